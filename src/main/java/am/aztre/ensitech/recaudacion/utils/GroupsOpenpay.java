package am.aztre.ensitech.recaudacion.utils;

import mx.openpay.android.Openpay;
import mx.openpay.android.services.TokenService;

/**
 * Openpay client whose card tokens are created under the merchant's group
 * (baseUrl/v1/groups/merchantId/tokens) through TokenGroupService.
 */
public class GroupsOpenpay extends Openpay {

    public GroupsOpenpay(String merchantId, String apiKey, Boolean productionMode) {
        super(merchantId, apiKey, productionMode);
    }

    /**
     * Arguments in TokenService's order: base URL, merchant id, API key.
     */
    @Override
    protected TokenService getTokenService() {
        return new TokenGroupService(baseUrl, merchantId, apiKey);
    }
}
