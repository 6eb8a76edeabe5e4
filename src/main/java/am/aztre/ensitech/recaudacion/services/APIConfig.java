/*
 * Holds the base addresses and absolute endpoint URLs for payment, e-mail, voucher and digital
 * pass calls, plus two user-facing error messages in Spanish. Each constant is built once, when
 * the class loads, by joining a base address and a path. That makes it a full URL that can be
 * handed to Retrofit methods which take their address through @Url. The three helper methods build
 * query-string URLs the same way.
 */
package am.aztre.ensitech.recaudacion.services;

public class APIConfig {
  private static final String BASE_URL = "https://api-main.example/api/v1-2/";
  private static final String OPEN_BASE_URL = "https://api-open.example/api/v1-2/";
  private static final String WEBAPI_URL = "https://api-web.example/api/app/";

  public static final String STATUS_500_MESSAGE = "No se ha podido procesar la petici\u00f3n.";
  public static final String STATUS_400_MESSAGE = "No se ha podido generar el folio.";

  /**
   * This group is built on BASE_URL, except fishing, which uses WEBAPI_URL. The next group is
   * built on OPEN_BASE_URL.
   */
  public static final String PAYMENT_AGREEMENT_ENDPOINT = BASE_URL + "Convenios/ObtenerDatosPago";
  public static final String PAYMENT_ALCOHOL_ENDPOINT = BASE_URL + "Alcoholes/ObtenerDatosPago";
  public static final String PAYMENT_CARRIER_ENDPOINT = BASE_URL + "Transportistas/ObtenerDatosPago";
  public static final String PAYMENT_FINE_ENDPOINT = BASE_URL + "Multas/ObtenerDatosPago";
  public static final String PAYMENT_LICENCE_ENDPOINT = BASE_URL + "Licencias/ObtenerDatosPago";
  public static final String PAYMENT_LICENCE_EXPRESS_ENDPOINT = BASE_URL + "Licencias/ObtenerDatosPagoExpress";
  public static final String PAYMENT_VEHICLE_ENDPOINT = BASE_URL + "Vehiculos/ObtenerDatosPago";
  public static final String PAYMENT_VOUCHER_EMAIL = BASE_URL + "Pagos/SendRecibo";
  public static final String PAYMENT_FISHING_ENDPOINT = WEBAPI_URL + "Pesca/ObtenerDatosPago";

  public static final String PAYMENT_CIVIL_REGISTRY_ENDPOINT = OPEN_BASE_URL + "RegistroCivil/ObtenerDatosPago";
  public static final String PAYMENT_CRIMINAL_RECORD_AUTOMATIC_ENDPOINT = OPEN_BASE_URL + "AntecedentesPenales/ObtenerDatosPago";
  public static final String PAYMENT_CRIMINAL_RECORD_MANUAL_ENDPOINT = OPEN_BASE_URL + "AntecedentesPenales/CapturaDatosPago";
  public static final String PAYMENT_NO_PUBLIC_SERVANT_ENDPOINT = OPEN_BASE_URL + "ConsNoServidorPublico/ObtenerDatosPago";
  public static final String PAYMENT_OTHER_TAXES_ENDPOINT = OPEN_BASE_URL + "Otros/ObtenerDatosPago";
  public static final String PAYMENT_TENDER_ENDPOINT = OPEN_BASE_URL + "Licitacion/ObtenerDatosPago";
  public static final String PAYMENT_WILDLIFE_ENDPOINT = OPEN_BASE_URL + "VidaSilvestre/ObtenerDatosPago";

  /**
   * The public and private variants share the PaseCaja/Send path and differ only in host.
   */
  public static final String PUBLIC_PAYMENT_EMAIL_ENDPOINT = OPEN_BASE_URL + "PaseCaja/Send";
  public static final String PRIVATE_PAYMENT_EMAIL_ENDPOINT = BASE_URL + "PaseCaja/Send";
  public static final String EMAIL_EXPRESS_ENDPOINT = BASE_URL + "PaseCaja/SendExpress";

  /**
   * The argument is appended as-is, with no URL encoding, so characters such as & or spaces must
   * already be encoded by the caller.
   */
  public static String printCashPassURL(String data) {
    return BASE_URL + "PaseCaja?data=" + data;
  }

  public static String pdfVoucheURL(String ro) {
    return BASE_URL + "Pagos/ImprimirRecibo?ro=" + ro;
  }

  /**
   * For example, documentID 42 gives WEBAPI_URL followed by paseDigital/descargar?id=42.
   */
  public static String barcodeURL(int documentID) {
    return WEBAPI_URL + "paseDigital/descargar?id=" + documentID;
  }
}
