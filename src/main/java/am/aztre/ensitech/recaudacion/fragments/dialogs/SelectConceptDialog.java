/*
 * Lists the entries of the OtherConceptInstance singleton in a RecyclerView and hands a chosen
 * OtherConcept to an OtherTaxFragment. onCreateView binds the view and creates a Saripaar
 * Validator with this dialog as its listener. It makes the dialog untitled and not closable by an
 * outside touch, then builds and fills the list. The adapter is given this dialog.
 * setSelectConcept forwards a concept to the stored fragment, or to the fragment in fl_new_launch
 * when none is stored. The dismiss button closes the dialog.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.SelectConceptAdapter;
import am.aztre.ensitech.recaudacion.fragments.OtherTaxFragment;
import am.aztre.ensitech.recaudacion.models.OtherConcept;
import am.aztre.ensitech.recaudacion.models.instances.OtherConceptInstance;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.List;

public class SelectConceptDialog extends DialogFragment implements Validator.ValidationListener {

    OtherTaxFragment otherTaxFragment;
    Validator validator;
    SelectConceptAdapter selectConceptAdapter;

    View view;

    @BindView(R.id.select_concept_list)
    View selectConceptRecyclerView;

    public SelectConceptDialog() {
    }

    /**
     * The fragment is stored in a field and not in arguments; after recreation the selection goes
     * to the fragment that the activity shows.
     */
    public static SelectConceptDialog getNewInstance(OtherTaxFragment otherTaxFragment){
        SelectConceptDialog selectConceptDialog = new SelectConceptDialog();
        selectConceptDialog.setFragment(otherTaxFragment);

        return selectConceptDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_select_concept, null);
        ButterKnife.bind(this, view);

        validator = new Validator(this);
        // Validation outcomes come back to onValidationSucceeded and onValidationFailed below.
        validator.setValidationListener(this);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.layout_square);
        // Only outside touches are disabled here, so the dialog still closes through the dismiss
        // button or a cancel.
        getDialog().setCanceledOnTouchOutside(false);

        fillUI();


        return view;
    }

    /**
     * The adapter must exist before showConcepts hands it items, so configuration runs first.
     */
    public void fillUI(){
        configRecyclerViewList();

        showConcepts();
    }

    private void configRecyclerViewList() {
        // An adapter is created and attached only when the bound view really is a RecyclerView.
        if (selectConceptRecyclerView instanceof RecyclerView) {
            Context context = selectConceptRecyclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) selectConceptRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter starts with an empty list and receives this dialog, which gives it a way
            // back to setSelectConcept.
            selectConceptAdapter = new SelectConceptAdapter(new ArrayList<>(), this, getActivity());
            recyclerView.setAdapter(selectConceptAdapter);
        }
    }

    public void showConcepts(){
        // The list shown is whatever the singleton holds when the dialog is built; later changes
        // are not picked up until showConcepts runs again.
        selectConceptAdapter.updateItems(OtherConceptInstance.getInstance().getEntities());
    }

    public void setSelectConcept(OtherConcept otherConcept){
        // The fallback looks up the fragment in fl_new_launch and caches it in the field, so later
        // selections reuse it.
        if (otherTaxFragment == null) otherTaxFragment = (OtherTaxFragment) getFragmentManager().findFragmentById(R.id.fl_new_launch);
        otherTaxFragment.configSelectConcept(otherConcept);
    }

    @OnClick(R.id.select_concept_dismiss)
    public void cancel(View view){
        dismiss();
    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed field gets its own message: an EditText shows it inline, while any other
        // view falls back to a long Toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            // getView() returns the view built in onCreateView, whose context is used to collate
            // the message.
            String message = error.getCollatedErrorMessage(getView().getContext());

            if(view instanceof EditText){
                ((EditText) view).setError(message);

            }else{
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void setFragment(OtherTaxFragment otherTaxFragment){
        this.otherTaxFragment = otherTaxFragment;
    }

}
