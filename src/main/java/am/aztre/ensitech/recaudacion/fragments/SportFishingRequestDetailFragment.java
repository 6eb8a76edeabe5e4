/*
 * Builds one sport-fishing solicitation from spinners for destination, event and concept, plus a
 * picked start date from which the end date and cost are derived. The spinners read their lists
 * from the shared FishingDataInstance entity. When that entity is not yet flagged as loaded,
 * loadConfig fetches it once, inserts an extra "Otro" event, stores it and refills the spinners.
 * Pressing add runs Saripaar validation over the two annotated date fields. On success the
 * selection is written into the FishingSolicitation singleton, FishingSolicitation.clone of it is
 * appended to FishingReq's list, and SportFishingRequestActivity is launched; on failure errors
 * are shown on the surrounding TextInputLayout until the field regains focus.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.SportFishingRequestActivity;
import am.aztre.ensitech.recaudacion.fragments.dialogs.SelectSportFishingEventDialog;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.helpers.ResponseHandler;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.FishingConcept;
import am.aztre.ensitech.recaudacion.models.FishingData;
import am.aztre.ensitech.recaudacion.models.FishingDestination;
import am.aztre.ensitech.recaudacion.models.FishingEvent;
import am.aztre.ensitech.recaudacion.models.FishingReq;
import am.aztre.ensitech.recaudacion.models.FishingSolicitation;
import am.aztre.ensitech.recaudacion.models.instances.FishingDataInstance;
import am.aztre.ensitech.recaudacion.services.APIFishing;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.satsuware.usefulviews.LabelledSpinner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SportFishingRequestDetailFragment extends Fragment implements Validator.ValidationListener{

    @NotEmpty(messageResId = R.string.az_error_field_required)
    @BindView(R.id.sp_detail_date_start)
    EditText dateStart;

    @NotEmpty(messageResId = R.string.az_error_field_required)
    @BindView(R.id.sp_detail_date_end)
    EditText dateEnd;

    @BindView(R.id.sps_cost)
    EditText cost;

    @BindView(R.id.sps_event_to_participate)
    LabelledSpinner events;

    @BindView(R.id.sps_fishing_location)
    LabelledSpinner destinations;

    @BindView(R.id.sps_concept)
    LabelledSpinner concepts;

    /**
     * The adapters are rebuilt by every fillUI call, and the date callbacks and getEntityFromUI
     * read the current selections through them.
     */
    ArrayAdapter<FishingDestination> fishingDestinationAdapter;
   ArrayAdapter<FishingEvent> fishingEventsAdapter;
   ArrayAdapter<FishingConcept> fishingConceptAdapter;

    APIFishing apiFishing;

    Validator validator;
    View mView;
    /**
     * Base for the date picker: it opens on this day, and picked dates keep this value's time of
     * day, since it is never reassigned here.
     */
    Date date = new Date();
    /**
     * Set only in onDateSet; rawEndDate is recomputed from it whenever the date or the concept
     * changes, and the two EditTexts show them formatted.
     */
    Date rawStartDate;
    Date rawEndDate;

    public static SportFishingRequestDetailFragment newInstance(){
        return new SportFishingRequestDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The validator scans this fragment's annotated fields; validate() answers through
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        apiFishing = APIService.getInstance().getWebapiRetrofit().create(APIFishing.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_sport_fishing_request_detail, container, false);

        // Binding must precede fillUI, which uses the spinners.
        ButterKnife.bind(this, mView);

        // loadData is asynchronous, so fillUI below first runs with whatever the entity holds now
        // and runs again when the response arrives.
        if(!FishingDataInstance.getInstance().getEntity().getDataLoaded()){
            loadData();
        }

        fillUI();

        return mView;
    }

    public void fillUI(){

        LabelledSpinnerHelper.setDesing(getActivity(), destinations);
        LabelledSpinnerHelper.setDesing(getActivity(), events);
        LabelledSpinnerHelper.setDesing(getActivity(), concepts);

        showDestinations();
        showConcepts();
        showEvents();
    }

    public void loadData(){

        AzLoader.getInstance().showActivityIndicator(getActivity());
        // On a non-successful response the CallBackResponse base onResponse handles it instead.
        apiFishing.loadConfig().enqueue(new CallBackResponse<APIResponse>(this) {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                AzLoader.getInstance().hideActivityIndicator();

                if(response.isSuccessful()){
                    FishingData fishingData = ResponseHandler.parseResponse(response.body(), FishingData.class);

                    // "Otro" with id -1 goes in at index 0, so it is the first event in the
                    // spinner and every server event moves down one position.
                    fishingData.getEvents().add(0, new FishingEvent(-1, "Otro"));
                    // With the flag set, later creations of this fragment skip the request and
                    // reuse the stored entity.
                    fishingData.setDataLoaded(true);

                    FishingDataInstance.getInstance().setEntity(fishingData);
                    if(SportFishingRequestDetailFragment.this.isAdded()){
                        SportFishingRequestDetailFragment.this.fillUI();
                    }
                }else{

                    super.onResponse(call, response);
                }

            }
        });

    }

    public void showDestinations(){

        fishingDestinationAdapter = new ArrayAdapter<FishingDestination>(getActivity(), R.layout.spinner_text, FishingDataInstance.getInstance().getEntity().getDestinations());
        fishingDestinationAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        destinations.setCustomAdapter(fishingDestinationAdapter);
    }

    public void showEvents(){

        fishingEventsAdapter = new ArrayAdapter<FishingEvent>(getActivity(), R.layout.spinner_text, FishingDataInstance.getInstance().getEntity().getEvents());
        fishingEventsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        events.setCustomAdapter(fishingEventsAdapter);
    }

    @OnClick(R.id.sps_click_event)
    public void selectEvent(View v){

        // Passes this fragment to the dialog factory; configSelectFishingEvent takes an event and
        // selects it in the spinner.
        DialogHelper.showDialog(this, SelectSportFishingEventDialog.getNewInstance(this));
    }

    public void showConcepts(){

        fishingConceptAdapter = new ArrayAdapter<FishingConcept>(getActivity(), R.layout.spinner_text, FishingDataInstance.getInstance().getEntity().getConcepts());
        fishingConceptAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        concepts.setCustomAdapter(fishingConceptAdapter);

        // Choosing a concept always refreshes cost, and also the end date once a start date
        // exists.
        concepts.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                cost.setText(StringHelper.doubleFormat(fishingConceptAdapter.getItem(position).getCost()));
                // Empty start text means rawStartDate is still unset, so the end date is left for
                // onDateSet to compute. Example: start on the 30th of January with a duration of 3
                // gives the 2nd of February, since add rolls over the month.
                if(!dateStart.getText().toString().equals("")){

                    //Aqui se ajusta la fecha final en base a la configuracion actual
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(rawStartDate);
                    calendar.add(Calendar.DAY_OF_MONTH, fishingConceptAdapter.getItem(position).calculateDuration(rawStartDate));
                    rawEndDate = calendar.getTime();
                    dateEnd.setText(StringHelper.dateFormat(rawEndDate));
                }
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onValidationSucceeded() {

        // The solicitation is stored before the next activity is launched.
        getEntityFromUI();
        ActivityHelper.launchNewBaseActivity(getActivity(), SportFishingRequestActivity.class);

    }

    @OnClick(R.id.sp_detail_date_start)
    public void startDateCalendar(View view){

        // Calls onFocus directly to clear any error shown on this field before the picker opens.
        onFocus(view, true);
        pickDate();
    }

    private Calendar getCalendarWithEventDate(){

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public void pickDate() {

        // Every call builds a fresh Calendar from the same base date, so nothing picked earlier
        // carries over.
        Calendar calendar = getCalendarWithEventDate();
        int _year = calendar.get((Calendar.YEAR));
        int _month = calendar.get((Calendar.MONTH));
        int _day = calendar.get((Calendar.DAY_OF_MONTH));

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogThemeu, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Starts from the base date so hour and minute come from it, then overwrites year,
                // month (zero-based, as the picker delivers it) and day.
                Calendar calendar = getCalendarWithEventDate();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                rawStartDate = calendar.getTime();
                dateStart.setText(StringHelper.dateFormat(rawStartDate));

                //Aqui se ajusta la fecha final en base a la configuracion actual
                calendar.add(Calendar.DAY_OF_MONTH , fishingConceptAdapter.getItem(concepts.getSpinner().getSelectedItemPosition()).calculateDuration(rawStartDate));
                // The same calendar already holds the start, so the add above moves it forward by
                // the currently selected concept's duration.
                rawEndDate = calendar.getTime();
                dateEnd.setText(StringHelper.dateFormat(rawEndDate));

            }
        }, _year, _month, _day);

        // Minimum is one second before now, so today can still be picked but earlier days cannot.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    private void getEntityFromUI(){

        // Each choice is read by taking the spinner's selected position into its adapter.
        FishingConcept concept = fishingConceptAdapter.getItem(concepts.getSpinner().getSelectedItemPosition());
        FishingDestination destination = fishingDestinationAdapter.getItem(destinations.getSpinner().getSelectedItemPosition());
        FishingEvent event = fishingEventsAdapter.getItem(events.getSpinner().getSelectedItemPosition());

        // Only destination, concept, event and start date are written here; whatever else the
        // singleton holds is kept, and FishingSolicitation.clone(sol), not sol itself, goes into
        // the list.
        FishingSolicitation sol = FishingSolicitation.getInstance();
        sol.setDestination(destination.getId());
        sol.setConcept(concept.getConcept());
        sol.setEvent(event.getId().toString());
        sol.setDateStart(StringHelper.dateFormat(rawStartDate));
        FishingReq.getInstance().getSolicitationList().add(
                FishingSolicitation.clone(sol)
        );
    }

    public void configSelectFishingEvent(FishingEvent event){

        // The position comes from the adapter's lookup of the given event in its list.
        events.setSelection(fishingEventsAdapter.getPosition(event));
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {

            View view = error.getView();
            // Collates the messages of all rules that failed for this view into one string.
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Display error messages
            if (view instanceof EditText) {

                ((EditText) view).clearFocus();

                // Requires the EditText to sit two levels below a TextInputLayout; the error
                // replaces the hint until onFocus restores it.
                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                parent.setErrorEnabled(true);
                parent.setError(message);
                parent.setHintEnabled(false);
            } else {
                // Non-EditText views have no layout to show the error on, so a long toast is used.
                Toast.makeText(mView.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnFocusChange({R.id.sp_detail_date_start, R.id.sp_detail_date_end, R.id.sps_cost})
    public void onFocus(View view, boolean hasFocus){

        // Only gaining focus acts: it undoes the error state that onValidationFailed set.
        if(hasFocus){

            if(view instanceof EditText){

                TextInputLayout parent = (TextInputLayout) view.getParent().getParent();
                if(parent.isErrorEnabled()){
                    parent.setErrorEnabled(false);
                    parent.setHintEnabled(true);
                }
            }
        }
    }

    @OnClick(R.id.sps_add)
    public void addSolicitation(View view){

        // Results arrive through the validation listener callbacks.
        validator.validate();
    }
}
