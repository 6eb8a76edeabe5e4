package am.aztre.ensitech.recaudacion.utils;

/**
 * Implemented by form fragments whose host moves to the next step.
 */
public interface NavigationInterface {
    void onContinue();
}
