package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.R;

/**
 * Payment methods a contract can offer (its "tipos_pago" flags). The key is stored as the
 * PaymentData payment type; the bank page keys are the ones it expects as tipoPago (PaymentData.CC
 * and PaymentData.DC). toString is the label shown to the user.
 */
public enum PaymentType {
    BANK("BANK", "Pago en Ventanilla", R.drawable.ic_payment_bank),
    BBVA_CARD(PaymentData.CC, "Tarjeta de Crédito o Débito BBVA", R.drawable.ic_payment_bbva_card),
    BBVA_CHECK(PaymentData.DC, "Cheque en Línea BBVA", R.drawable.ic_payment_bbva_check),
    OPENPAY_CARD("OPENPAY_CARD", "Tarjeta de Crédito o Débito", R.drawable.ic_payment_openpay_card),
    OPENPAY_SPEI("OPENPAY_SPEI", "Transferencia SPEI", R.drawable.ic_payment_openpay_spei);

    private final String key;
    private final String description;
    private final Integer icReference;

    PaymentType(String key, String description, Integer icReference) {
        this.key = key;
        this.description = description;
        this.icReference = icReference;
    }

    public String getKey() {
        return key;
    }

    /**
     * Drawable resource id of the method's icon.
     */
    public Integer getIcReference() {
        return icReference;
    }

    /**
     * Option for the payment list: id by position, the label and the key.
     */
    public GenericObject asGenericObject() {
        return new GenericObject(ordinal() + 1, description, key);
    }

    /**
     * Returns null for a key no constant has.
     */
    public static PaymentType getContractTypeByKey(String key) {
        for (PaymentType type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return description;
    }
}
