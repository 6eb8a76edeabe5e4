/*
 * Lets the user pick a concept of the current tax type, enter a quantity and get the total from
 * the server before moving on to OtherTaxPersonActivity. onCreateView binds the views, builds the
 * APIOtherTax client and loads the concept list for otherTaxTypeID into OtherConceptInstance. When
 * configSelectConcept receives the chosen concept, it shows the concept's description and enables
 * the quantity field. Amount requests write the concept, quantity, type and returned total into
 * the shared OtherTaxReq singleton. Continuing, from the next_to menu item or onContinue(), runs
 * the Saripaar validator; its success callback either fetches the amount first or navigates at
 * once.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.OtherTaxPersonActivity;
import am.aztre.ensitech.recaudacion.fragments.dialogs.SelectConceptDialog;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.OtherConcept;
import am.aztre.ensitech.recaudacion.models.OtherTaxReq;
import am.aztre.ensitech.recaudacion.models.OtherTaxType;
import am.aztre.ensitech.recaudacion.models.instances.OtherConceptInstance;
import am.aztre.ensitech.recaudacion.services.APIOtherTax;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OtherTaxFragment extends Fragment implements Validator.ValidationListener, NavigationInterface {

    @BindView(R.id.cp_select_concept_item_tv)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    TextView cpConceptTW;

    @BindView(R.id.cp_field_quantity_et)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cpQuantityET;

    @BindView(R.id.cp_field_amount_et)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    EditText cpTotalET;

    /**
     * Shown in place of cpConceptTW once a concept is chosen; clicking it reopens the concept
     * dialog, so the concept can still be changed.
     */
    @BindView(R.id.cp_layout_description)
    LinearLayout descriptionLayout;

    @BindView(R.id.cp_label_reference_tv)
    TextView referenceTV;

    @BindView(R.id.cp_label_description_tv)
    TextView descriptionLabel;

    /**
     * Touches on this scroll view clear the quantity field's focus, which fires the recalculation
     * installed by setQuantity.
     */
    @BindView(R.id.touch_outside)
    ScrollView disableFocus;

    private Validator validator;
    Activity otherTaxActivity;

    /**
     * Root view inflated in onCreateView; the loader and the toasts take its context, so those
     * calls need onCreateView to have run.
     */
    View view;
    APIOtherTax cpConceptsTypeData;
    /**
     * Sent with both the concept request and the amount request; both values stay empty strings
     * until their setters are called.
     */
    private String otherTaxTypeID = "";
    private String otherTaxTypeDescription = "";

    /**
     * Null until configSelectConcept runs; getAmount puts it into OtherTaxReq as it is.
     */
    OtherConcept currentConcept;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //  Validator is Saripaar lib
        validator = new Validator(this);
        // The fragment is its own listener, so every validate() call ends in onValidationSucceeded
        // or onValidationFailed.
        validator.setValidationListener(this);

        // Needed for onOptionsItemSelected to receive the next_to item.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // next_to only starts validation; any navigation happens later, from the validation
        // callback.
        if (id == R.id.next_to)
        {
            validator.validate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_other_tax, container, false);
        // Binding must come before fillUI, which uses the bound quantity field and scroll view.
        ButterKnife.bind(this, view);

        // Built on the public Retrofit instance each time the view is created, and shared by
        // reloadData and getAmount.
        cpConceptsTypeData = APIService.getInstance().getPublicRetrofit()
                .create(APIOtherTax.class);

        fillUI();

        return view;
    }

    /**
     * Both the placeholder label and the description layout open the concept dialog.
     */
    @OnClick(value= {R.id.cp_select_concept_item_tv, R.id.cp_layout_description})
    public void selectConcept(View v)
    {
        DialogHelper.showDialog(OtherTaxFragment.this, SelectConceptDialog.getNewInstance(this));

    }

    public void fillUI()
    {
        // The quantity stays disabled until a concept is chosen, because the amount request needs
        // one.
        cpQuantityET.setEnabled(false);
        reloadData();
        disableFocus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cpQuantityET.clearFocus();
                // Returning false lets the scroll view still handle the touch after the focus is
                // cleared.
                return false;
            }
        });
    }

    /**
     * Shows the loader and requests the concepts of the current otherTaxTypeID. On success the
     * list replaces the entities held by OtherConceptInstance.
     */
    public void reloadData() {
        requestStateUIElements();

        Call<List<OtherConcept>> data = cpConceptsTypeData.loadConcepts(otherTaxTypeID);
        data.enqueue(new CallBackResponse<List<OtherConcept>>(OtherTaxFragment.this){

            @Override
            public void onResponse(Call<List<OtherConcept>> call, Response<List<OtherConcept>> response) {
                // The loader is hidden here only on success; unsuccessful responses go to
                // CallBackResponse's own handling.
                if(response.isSuccessful()) {
                    responseStateUIElements();
                    List<OtherConcept> concepts = response.body();
                    OtherConceptInstance.getInstance().setEntities(concepts);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    public void configSelectConcept(OtherConcept concept)
    {
        // Swaps the placeholder for the description layout, enables the quantity field, refreshes
        // the total and installs the quantity focus listener.
        currentConcept = concept;

        cpConceptTW.setVisibility(View.GONE);
        descriptionLayout.setVisibility(View.VISIBLE);

        descriptionLabel.setText(currentConcept.getDescription());
        referenceTV.setText(currentConcept.getCode());

        cpQuantityET.setEnabled(true);

        selectNewItem();
        setQuantity();

    }
    public void selectNewItem()
    {
        // If either field is empty, the total is reset to the currency_zero string and no request
        // is sent. Otherwise the amount is fetched for the typed quantity without navigating:
        // quantity "3" with a total shown calls getAmount(3, false).
        if(cpTotalET.getText().toString().equals("") || cpQuantityET.getText().toString().equals(""))
            cpTotalET.setText(getResources().getString(R.string.currency_zero));
        else
        {
            int quantity = Integer.valueOf(cpQuantityET.getText().toString());
            getAmount(quantity, false);
        }
    }

    public void setQuantity()
    {
        // Replaces the quantity field's focus listener, keeping onFocus's error clearing and
        // adding a recalculation whenever the field loses focus.
        cpQuantityET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocus(v, hasFocus);
                if (!hasFocus) {
                    selectNewItem();
                    System.out.println("Focus lost");
                }
            }
        });
    }

    /**
     * Fills the shared OtherTaxReq with the concept, quantity and tax type, then posts the amount
     * request. On success it stores the returned amount as the total and the returned description
     * as the concept's resume, and shows the formatted amount. A step value of true asks to
     * continue to the next screen once the total arrives.
     */
    public void getAmount(Integer cant, final boolean step)
    {
        OtherTaxReq otherTaxReq = OtherTaxReq.getInstance();

        OtherTaxType type = new OtherTaxType(otherTaxTypeID, otherTaxTypeDescription);

        otherTaxReq.setConcept(currentConcept);
        otherTaxReq.setQuantity(cant);
        otherTaxReq.setTypeTax(type);

        requestStateUIElements();

        Call<OtherConcept> amountPaid = cpConceptsTypeData.getAmount(otherTaxReq.toAmountReq());
        amountPaid.enqueue(new CallBackResponse<OtherConcept>(this){

            @Override
            public void onResponse(Call<OtherConcept> call, Response<OtherConcept> response) {
                if(response.isSuccessful())
                {
                    responseStateUIElements();
                    OtherConcept concept = response.body();
                    OtherTaxReq.getInstance().setTotal(concept.getAmount());
                    OtherTaxReq.getInstance().getConcept().setResume(concept.getDescription());
                    cpTotalET.setText(String.valueOf(StringHelper.doubleFormat(Double.valueOf(concept.getAmount().doubleValue()))));

                    // Only the validation path passes true; the focus-loss recalculation passes
                    // false, so it never navigates.
                    if(step)
                        delayed();
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Shows the loader for 2000 ms, then hides it, restores the plain onFocus listener on the
     * quantity field and opens OtherTaxPersonActivity.
     */
    public void delayed() {
        requestStateUIElements();
        new Handler().postDelayed(new Runnable() {
            public void run() {

                responseStateUIElements();
                // With the plain listener back, losing focus no longer calls selectNewItem, so
                // leaving the screen starts no further amount request.
                cpQuantityET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        onFocus(v, hasFocus);
                    }
                });
                Activity currentActivity = getActivity();
                ActivityHelper.launchNewActivity(currentActivity, OtherTaxPersonActivity.class, false);
            }
        }, 2000);
    }

    @Override
    public void onValidationSucceeded() {
        // Passing validation only means the three fields are not empty; the quantity is checked
        // here again before being parsed as a number.
        if(!cpQuantityET.getText().toString().equals(""))
        {
            if(Integer.parseInt(cpQuantityET.getText().toString()) > 0)
            {

                // A total of exactly "$0.00" means no amount has been fetched yet, and a focused
                // quantity may not be reflected in the total; it is fetched first and navigation
                // follows in delayed().
                if(cpTotalET.getText().toString().equals("$0.00") || cpQuantityET.hasFocus())
                    getAmount(Integer.valueOf(cpQuantityET.getText().toString()), true);
                else {
                    // Same listener reset as in delayed(), so a later focus loss on the quantity
                    // field does not recalculate the total.
                    cpQuantityET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            onFocus(v, hasFocus);
                        }
                    });

                    Activity currentActivity = getActivity();
                    ActivityHelper.launchNewActivity(currentActivity, OtherTaxPersonActivity.class, false);
                }
            }
            else {
                // A quantity of zero or less is rejected before any request is sent.
                AlertHelper.error(getActivity(), "La cantidad no puede ser 0");
            }
        }
        else {
            // Strips the dollar sign and commas before parsing, so "$1,250.50" becomes 1250.5 and
            // then 1250, which selects the first message.
            int total = Double.valueOf(cpTotalET.getText().toString().replace("$", "").replace(",","")).intValue();
            if(total > 0)
                AlertHelper.error(getActivity(), "Seleccione una cantidad para el concepto");
            else
                AlertHelper.error(getActivity(), "El Total no puede ser 0");
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed field gets its own message: edit texts show it on their TextInputLayout, and
        // other views, such as the concept label, show a toast.
        for(ValidationError error :errors)
        {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                // Relies on each edit text sitting two levels below its TextInputLayout; the cast
                // fails if the layout nests it differently.
                TextInputLayout textInput = (TextInputLayout)view.getParent().getParent();
                textInput.setErrorEnabled(true);
                textInput.setError(message);
                // The hint is hidden while the error shows; onFocus restores it.
                textInput.setHintEnabled(false);
            } else {
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }

    }
    /**
     * Bound to the three validated views, but it acts only on edit texts and only when they gain
     * focus.
     */
    @OnFocusChange(value = { R.id.cp_field_quantity_et, R.id.cp_field_amount_et, R.id.cp_select_concept_item_tv})
    public void onFocus(View view, boolean hasFocus) {
        if(hasFocus) {
            if (view instanceof EditText) {
                TextInputLayout textInput = (TextInputLayout)view.getParent().getParent();
                // Acts only where an error was set, so the hint is re-enabled only where
                // onValidationFailed turned it off.
                if (textInput.isErrorEnabled()) {
                    textInput.setErrorEnabled(false);
                    textInput.setHintEnabled(true);
                }
            }
        }
    }

    @Override
    public void onContinue() {
        // Lets the host start the same validation as the next_to menu item.
        validator.validate();
    }

    /**
     * Stores the activity on the new fragment; the tax type ID and description must be set
     * separately through the setters.
     */
    public static OtherTaxFragment newInstance(Activity activity) {
        OtherTaxFragment fragment = new OtherTaxFragment();
        fragment.otherTaxActivity = activity;

        return fragment;
    }

    private void requestStateUIElements() {
        // Both loader helpers go through the AzLoader singleton; showing it needs the inflated
        // view for its context.
        AzLoader.getInstance().showActivityIndicator(this.view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

    public String getOtherTaxTypeID() {
        return otherTaxTypeID;
    }

    public void setOtherTaxTypeID(String otherTaxTypeID) {
        this.otherTaxTypeID = otherTaxTypeID;
    }
    public String getOtherTaxTypeDescription() {
        return otherTaxTypeDescription;
    }

    public void setOtherTaxTypeDescription(String otherTaxTypeDescription) {
        this.otherTaxTypeDescription = otherTaxTypeDescription;
    }
}
