package am.aztre.ensitech.recaudacion.utils;

import java.io.Serializable;

/**
 * Names the fragment a container activity hosts; travels as the FRAGMENT_TYPE extra.
 */
public enum FragmentType implements Serializable {
    AGREEMENT,
    CC_PAYMENT,
    CONFIRMATION_PAYMENT,
    CONFIRMATION_SPEI_PAYMENT,
    FOLIO_PAYMENT,
    SELECT_PAYMENT,
    VEHICULAR_EXPRESS,
    VEHICULAR_EXPRESS_ADDRESS
}
