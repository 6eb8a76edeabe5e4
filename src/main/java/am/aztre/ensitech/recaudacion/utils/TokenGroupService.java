/*
 * Builds token request URLs under a groups path, with the merchant ID as the group segment.
 */
package am.aztre.ensitech.recaudacion.utils;

import com.google.api.client.http.GenericUrl;

import mx.openpay.android.services.TokenService;

public class TokenGroupService extends TokenService {

    public TokenGroupService(String key, String id, String endpoint) {
        super(key, id, endpoint);
    }

    @Override
    public GenericUrl getGenericUrl(String operation) {
        // For example, merchantId "m1" and operation "tokens" give baseUrl followed by
        // "/v1/groups/m1/tokens".
        StringBuilder url = new StringBuilder(this.baseUrl)
                .append("/").append("v1").append("/")
                .append("groups").append("/").append(this.merchantId)
                .append("/").append(operation);
        return new GenericUrl(url.toString());
    }
}
