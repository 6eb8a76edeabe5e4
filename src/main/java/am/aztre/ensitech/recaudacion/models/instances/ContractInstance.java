/*
 * Keeps one shared Contract in a ContractInstance that getInstance creates on its first call, so
 * different parts of the program read and replace the same contract.
 */
package am.aztre.ensitech.recaudacion.models.instances;

import am.aztre.ensitech.recaudacion.models.Contract;

public class ContractInstance {
    
    private static ContractInstance instance;
    /**
     * Null until setContract is called; nothing here clears it.
     */
    private Contract contract;
    
    protected ContractInstance() {

    }

    public static ContractInstance getInstance() {
        if (instance == null) {
            instance = new ContractInstance();
        }
        return instance;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }
    
    
}
