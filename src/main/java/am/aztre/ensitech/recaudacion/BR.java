/*
 * Holds one integer constant, _all, fixed at zero.
 */
package am.aztre.ensitech.recaudacion;

public class BR {
  public static final int _all = 0;
}
