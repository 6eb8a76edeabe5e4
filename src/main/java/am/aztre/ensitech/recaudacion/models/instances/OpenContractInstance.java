package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.Contract;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last public contract list of the dashboard; the list starts empty, not null.
 */
public class OpenContractInstance {

    private static OpenContractInstance instance;
    private List<Contract> contracts;

    protected OpenContractInstance() {
        contracts = new ArrayList<>();
    }

    public static OpenContractInstance getInstance() {
        if (instance == null) {
            instance = new OpenContractInstance();
        }
        return instance;
    }

    public List<Contract> getContracts() {
        return contracts;
    }

    public void setContracts(List<Contract> contracts) {
        this.contracts = contracts;
    }
}
