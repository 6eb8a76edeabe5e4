package mx.openpay.android;

/**
 * Sets the Openpay stand-in's package-private test hook: a token id makes createToken answer
 * with that token (a card the tests treat as paid); null makes it decline again.
 */
public final class OpenpayTestToken {

    private OpenpayTestToken() {
    }

    public static void set(String tokenId) {
        Openpay.testTokenId = tokenId;
    }
}
