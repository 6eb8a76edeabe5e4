/*
 * Lazily creates one shared holder on the first getInstance call, so every caller stores and reads
 * the same DigitalPass through setEntity and getEntity.
 */
package am.aztre.ensitech.recaudacion.models;

public class DigitalPassInstance {

  private static DigitalPassInstance instance;
  private DigitalPass entity;

  protected DigitalPassInstance(){}

  public static DigitalPassInstance getInstance() {
    if (instance == null) {
      instance = new DigitalPassInstance();
    }

    return instance;
  }

  public DigitalPass getEntity() {
    return entity;
  }

  public void setEntity(DigitalPass entity) {
    this.entity = entity;
  }
}
