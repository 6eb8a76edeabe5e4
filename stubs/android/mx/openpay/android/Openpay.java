/*
 * Stand-in for the Openpay Android SDK (mx.openpay.android), which no registry serves here: a plain
 * replacement with only the members this app calls. Card tokenization is billing, so it answers
 * unpaid: createToken always reports a declined card (error 3001) and makes no request. Only a test
 * in this package can make it answer with a token, through testTokenId.
 */
package mx.openpay.android;

import android.os.Handler;
import android.os.Looper;

import mx.openpay.android.exceptions.OpenpayServiceException;
import mx.openpay.android.model.Card;
import mx.openpay.android.model.Token;
import mx.openpay.android.services.TokenService;

public class Openpay {

    static final int CARD_DECLINED = 3001;

    private static final String PRODUCTION_URL = "https://openpay-api.example";
    private static final String SANDBOX_URL = "https://openpay-sandbox.example";

    /**
     * Test hook, set only by tests in this package: when not null, createToken answers with a token
     * of this id instead of the declined card. Nothing in the app sets it.
     */
    static String testTokenId;

    protected final String merchantId;
    protected final String apiKey;
    protected final String baseUrl;
    private final DeviceCollectorDefaultImpl deviceCollector = new DeviceCollectorDefaultImpl();

    public Openpay(String merchantId, String apiKey, Boolean productionMode) {
        this.merchantId = merchantId;
        this.apiKey = apiKey;
        this.baseUrl = Boolean.TRUE.equals(productionMode) ? PRODUCTION_URL : SANDBOX_URL;
    }

    /**
     * The service that names the tokens URL; a subclass overrides it to supply its own (e.g. one
     * built on baseUrl, merchantId and apiKey with other paths).
     */
    protected TokenService getTokenService() {
        return new TokenService(baseUrl, merchantId, apiKey);
    }

    public DeviceCollectorDefaultImpl getDeviceCollectorDefaultImpl() {
        return deviceCollector;
    }

    /**
     * Answers later on the main thread, as the SDK does after its request.
     */
    public void createToken(final Card card, final OperationCallBack<Token> callBack) {
        final String url = getTokenService().getGenericUrl("tokens").build();
        final String tokenId = testTokenId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tokenId == null) {
                    callBack.onError(new OpenpayServiceException(
                            "The card was declined (POST " + url + ")", CARD_DECLINED));
                } else {
                    callBack.onSuccess(new OperationResult<>(new Token(tokenId, card)));
                }
            }
        });
    }
}
