package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.OtherTaxFragment;

import android.app.Fragment;

/**
 * Concepts of one other-tax type. ContractAdapter passes the type's id and description in the
 * String extras OTHER_TAX_TYPE_ID and OTHER_TAX_TYPE_DESCP; the fragment gets them before its
 * view loads the concepts.
 */
public class OtherTaxActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return getIntent().getStringExtra("OTHER_TAX_TYPE_DESCP");
    }

    @Override
    protected boolean hasNextMenu() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        OtherTaxFragment otherTaxFragment = OtherTaxFragment.newInstance(this);
        otherTaxFragment.setOtherTaxTypeID(getIntent().getStringExtra("OTHER_TAX_TYPE_ID"));
        otherTaxFragment.setOtherTaxTypeDescription(getIntent().getStringExtra("OTHER_TAX_TYPE_DESCP"));
        return otherTaxFragment;
    }
}
