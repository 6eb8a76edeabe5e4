/*
 * Gson model for an error reply with the keys typeMsg and mensaje; when mensaje is absent, the
 * field keeps its generic default text.
 */
package am.aztre.ensitech.recaudacion.models;

import com.google.gson.annotations.SerializedName;

public class ErrorMessage {

  @SerializedName("typeMsg")
  private String type;
  @SerializedName("mensaje")
  private String message = "No se ha podido procesar la petición.";

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
