/*
 * Fixed catalogue of dashboard services, each constant holding the server key, a short name, a
 * user-facing label and an icon resource. getContractTypeByKey turns the server's contract "tipo"
 * back into a constant by scanning values(), and toString supplies the label, so the enum can be
 * handed straight to list adapters. Every shown key is spelled exactly like its constant's name.
 */
package am.aztre.ensitech.recaudacion.utils;

import am.aztre.ensitech.recaudacion.R;

/**
 * Service types offered on the dashboard. The key is the contract's "tipo" as the server sends it
 * (also sent as "padron"); the short description names the screen for analytics and toString is
 * the label shown to the user.
 */
public enum ContractType {
    /**
     * Declaration order is the order values() returns, so it is also the order the key lookup
     * scans.
     */
    AGREEMENT("AGREEMENT", "Convenios", "Convenios de Pago", R.drawable.ic_service_agreement),
    ALCOHOL("ALCOHOL", "Alcoholes", "Alcoholes", R.drawable.ic_service_alcohol),
    CARRIER("CARRIER", "Transportistas", "Transportistas", R.drawable.ic_service_carrier),
    CEDES("CEDES", "CEDES", "CEDES", R.drawable.ic_service_cedes),
    CIVIL_PROTECTION("CIVIL_PROTECTION", "Protección Civil", "Protección Civil", R.drawable.ic_service_civil_protection),
    CIVIL_REGISTRY("CIVIL_REGISTRY", "Registro Civil", "Actas del Registro Civil", R.drawable.ic_service_civil_registry),
    CRIMINAL_RECORD("CRIMINAL_RECORD", "Antecedentes Penales", "Carta de Antecedentes Penales", R.drawable.ic_service_criminal_record),
    FINE("FINE", "Multas", "Multas", R.drawable.ic_service_fine),
    FISHING_REQUEST("FISHING_REQUEST", "Pesca Deportiva", "Permisos de Pesca Deportiva", R.drawable.ic_service_fishing_request),
    HEALT_SECRETARY("HEALT_SECRETARY", "Secretaría de Salud", "Secretaría de Salud", R.drawable.ic_service_healt_secretary),
    ICRESON("ICRESON", "ICRESON", "ICRESON", R.drawable.ic_service_icreson),
    INSPECTORVALIDATION("INSPECTORVALIDATION", "Validación de Inspectores", "Validación de Inspectores", R.drawable.ic_service_inspectorvalidation),
    LICENCE("LICENCE", "Licencias", "Licencias de Conducir", R.drawable.ic_service_licence),
    LICENCEVALIDATION("LICENCEVALIDATION", "Validación de Licencias", "Validación de Licencias", R.drawable.ic_service_licencevalidation),
    LICENCIA_EXPRESS_PAYMENT("LICENCIA_EXPRESS_PAYMENT", "Licencia Express", "Licencia Express", R.drawable.ic_service_licencia_express_payment),
    NODEBTLETTER("NODEBTLETTER", "Licitaciones", "Carta para Licitaciones", R.drawable.ic_service_nodebtletter),
    NON_PUBLIC_SERVER("NON_PUBLIC_SERVER", "No Servidor Público", "Constancia de No Servidor Público", R.drawable.ic_service_non_public_server),
    PAYCASHPASS("PAYCASHPASS", "Pase de Caja", "Pago de Pase de Caja", R.drawable.ic_service_paycashpass),
    PORTAGE("PORTAGE", "Porteo", "Porteo", R.drawable.ic_service_portage),
    SEC("SEC", "SEC", "Secretaría de Educación y Cultura", R.drawable.ic_service_sec),
    /**
     * TENDER and NODEBTLETTER both concern tenders but carry different keys, so the server's
     * "tipo" tells them apart.
     */
    TENDER("TENDER", "Situación Fiscal", "Situación Fiscal. Licitaciones", R.drawable.ic_service_tender),
    VEHICLE("VEHICLE", "Vehículos", "Vehículos", R.drawable.ic_service_vehicle),
    VEHICULAR_EXPRESS_PAYMENT("VEHICULAR_EXPRESS_PAYMENT", "Vehicular Express", "Pago Vehicular Express", R.drawable.ic_service_vehicular_express_payment),
    WILDLIFE_REQUEST("WILDLIFE_REQUEST", "Vida Silvestre", "Licencia de Vida Silvestre", R.drawable.ic_service_wildlife_request);

    /**
     * Keys must stay unique, because the lookup returns the first constant in declaration order
     * whose key matches and a duplicate would hide the later one.
     */
    private final String key;
    private final String shortDescription;
    private final String description;
    /**
     * Boxed drawable id, autoboxed from the R.drawable int passed to the constructor.
     */
    private final Integer icReference;

    ContractType(String key, String shortDescription, String description, Integer icReference) {
        this.key = key;
        this.shortDescription = shortDescription;
        this.description = description;
        this.icReference = icReference;
    }

    public String getKey() {
        return key;
    }

    /**
     * Differs from the label where the label is longer: CRIMINAL_RECORD has the short name
     * "Antecedentes Penales" but shows "Carta de Antecedentes Penales".
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Drawable resource id of the service icon.
     */
    public Integer getIcReference() {
        return icReference;
    }

    /**
     * Returns null for a key no constant has.
     */
    public static ContractType getContractTypeByKey(String key) {
        // A hand-written scan rather than valueOf, so an unknown key yields null instead of
        // throwing.
        for (ContractType type : values()) {
            // Case-sensitive match. "FINE" returns FINE, while "fine" matches nothing and ends in
            // null. A null key also returns null, since each type.key is a non-null literal and
            // equals(null) is false.
            if (type.key.equals(key)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Adapters that call toString show the long label, e.g. LICENCE appears as "Licencias de
        // Conducir".
        return description;
    }
}
