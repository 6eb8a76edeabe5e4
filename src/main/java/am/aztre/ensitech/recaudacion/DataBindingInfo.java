/*
 * Declares an empty public class with no fields or methods.
 */
package am.aztre.ensitech.recaudacion;

public class DataBindingInfo {
}
