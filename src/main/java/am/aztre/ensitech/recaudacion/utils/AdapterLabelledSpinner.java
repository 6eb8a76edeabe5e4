package am.aztre.ensitech.recaudacion.utils;

import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.satsuware.usefulviews.LabelledSpinner;

/**
 * Lets Saripaar's @Select check a LabelledSpinner: the value is the inner spinner's selected
 * position.
 */
public class AdapterLabelledSpinner implements ViewDataAdapter<LabelledSpinner, Integer> {

    @Override
    public Integer getData(LabelledSpinner labelledSpinner) {
        return labelledSpinner.getSpinner().getSelectedItemPosition();
    }
}
