package am.aztre.ensitech.recaudacion.models;

/**
 * Tax agency listed in a vehicle's detail ("agencias_fiscales"); the app reads none of its fields.
 */
public class Agency {
}
