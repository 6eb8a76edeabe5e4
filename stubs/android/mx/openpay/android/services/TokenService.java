/*
 * Stand-in for the Openpay SDK's TokenService (mx.openpay.android.services), which no registry
 * serves here: it names the URL a card is tokenized at. Subclasses override getGenericUrl for
 * other paths.
 */
package mx.openpay.android.services;

import com.google.api.client.http.GenericUrl;

public class TokenService {

    protected String baseUrl;
    protected String merchantId;
    protected String apiKey;

    public TokenService(String baseUrl, String merchantId, String apiKey) {
        this.baseUrl = baseUrl;
        this.merchantId = merchantId;
        this.apiKey = apiKey;
    }

    /**
     * baseUrl/v1/merchantId/operation.
     */
    public GenericUrl getGenericUrl(String operation) {
        return new GenericUrl(baseUrl + "/v1/" + merchantId + "/" + operation);
    }
}
