/*
 * Shows the debt of a vehicle contract taken from the shared item-contract singleton, fetches its
 * detail from the API and sends the user on to payment or to a pass reprint. onCreateView builds
 * the Retrofit services and draws whatever detail is already cached, then loadData fetches fresh
 * detail, stores it on the contract and redraws it through fillUI. fillUI sets section visibility
 * through displayDetails and wires the delivery spinner. The spinner and two mutually exclusive
 * checkboxes write home-delivery and national-delivery flags onto the contract's delivery object.
 * payment reads those flags and chooses between a folio payment request, the address screen and
 * the payment selection screen. The detail and payment buttons stay disabled until the first
 * successful detail response, so their handlers assume the detail is present.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.VehicleAddressActivity;
import am.aztre.ensitech.recaudacion.activities.VehicleDetailsActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.helpers.PDFViewerHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.FolioPayment;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.ItemContract;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.VehicleContract;
import am.aztre.ensitech.recaudacion.models.VehicularDetail;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIContract;
import am.aztre.ensitech.recaudacion.services.APIFolioPayment;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.satsuware.usefulviews.LabelledSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The handlers cast the shared contract to VehicleContract, so this fragment only works when the
 * singleton holds that subtype.
 */
public class VehicularDebitFragment extends Fragment {

    /**
     * Root view kept so the loader and the SPEI dialog can get a Context from it; it is null until
     * onCreateView runs.
     */
    View view;

    @BindView(R.id.vd_folio_details)
    TextView folioDetails;

    @BindView(R.id.vd_details)
    Button detailsBtn;

    @BindView(R.id.vd_payment)
    Button paymentBtn;

    @BindView(R.id.vd_title)
    TextView titleTV;

    @BindView(R.id.vd_amount)
    public TextView amountTV;

    @BindView(R.id.vd_amount_layout)
    LinearLayout amount;

    @BindView(R.id.vd_account_section)
    LinearLayout sectionFolioAccount;

    @BindView(R.id.vd_folio_resume_section)
    LinearLayout sectionFolioResume;

    @BindView(R.id.vd_payment_section)
    LinearLayout sectionPayment;

    @BindView(R.id.dc_type_delivery)
    LabelledSpinner deliveryType;

    @BindView(R.id.vd_instruction_msg)
    TextView instruccionDetail;

    @BindView(R.id.vd_delivery)
    LinearLayout delivery;

    @BindView(R.id.vd_delivery_state)
    LinearLayout delivaryState;

    @BindView(R.id.vd_delivery_national)
    LinearLayout delivaryNational;

    ArrayAdapter<GenericObject> showTypeDeliveryAdapter;
    ArrayAdapter<GenericObject> showTypeDeliveryAdapterSend;

    @BindView(R.id.vd_agency)
    LinearLayout agency;

    @BindView(R.id.vd_tracking_link)
    TextView trackingLink;

    @BindView(R.id.vd_agency_link)
    TextView agencyLink;

    @BindView(R.id.vd_delivery_price)
    TextView deliveryPrice;

    @BindView(R.id.vd_delivery_price_national)
    TextView deliveryPriceNational;

    @BindView(R.id.checkBox)
    public CheckBox chkstate;

    @BindView(R.id.checkBoxNational)
    public CheckBox chkNational;

    /*** Account Section **/

    @BindView(R.id.vd_account_address)
    LinearLayout layoutAddress;

    @BindView(R.id.vd_account_state)
    public TextView state;

    @BindView(R.id.vd_account_municipality)
    public TextView municipality;

    @BindView(R.id.vd_account_street)
    public TextView street;

    @BindView(R.id.vd_account_extNum)
    public TextView extNum;

    @BindView(R.id.vd_account_intNum)
    public TextView intNum;

    @BindView(R.id.vd_account_locality)
    public TextView locality;

    @BindView(R.id.vd_account_neighborhood)
    public TextView neighborhood;

    @BindView(R.id.vd_account_between)
    public TextView between;

    @BindView(R.id.vd_account_postal_code)
    public TextView postalCode;

    @BindView(R.id.vd_account_folio)
    TextView accountFolio;

    /**
     * Read once when the fragment object is created, so the singleton must already hold the
     * selected contract before newInstance is called; later changes to the singleton are not seen
     * here.
     */
    ItemContract currentItemContract = ItemContractInstance.getInstance().getEntity();

    /**
     * Both services are created in onCreateView, so loadData and payment must not run before the
     * view exists.
     */
    APIContract apiContract;
    APIFolioPayment apiFolioPayment;

    /**
     * Takes no arguments; the fragment gets its data from the singletons instead.
     */
    public static VehicularDebitFragment newInstance() {
        return new VehicularDebitFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_vehicular_debit, container, false);
        ButterKnife.bind(this, view);

        apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);
        apiFolioPayment = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);

        // Disabled until loadData gets a successful response, because show and payment read the
        // vehicular detail without a null check.
        paymentBtn.setEnabled(false);
        detailsBtn.setEnabled(false);

        // LinkMovementMethod makes the links in these text views tappable.
        trackingLink.setMovementMethod(LinkMovementMethod.getInstance());
        agencyLink.setMovementMethod(LinkMovementMethod.getInstance());

        LabelledSpinnerHelper.setDesing(getActivity(), deliveryType);
        // Draws any detail already cached on the contract; on a first visit the detail is null and
        // fillUI returns at once.
        fillUI();

        loadData();
        return view;
    }

    public void fillUI() {
        // Returns early while the detail is not yet loaded, so calling this before the response
        // leaves the view as inflated.
        if (currentItemContract == null || ((VehicleContract) currentItemContract).getVehicularDetail() == null)
            return;

        VehicularDetail vd = ((VehicleContract) currentItemContract).getVehicularDetail();
        amountTV.setText(StringHelper.currencyFormat(vd.getTotal()));

        displayDetails(vd);

        // Without a license the delivery concept is cleared, which makes showTypeDelivery drop the
        // second spinner entry.
        if (!vd.getHasLicense())
            vd.setDeliveryConcept(null);

        // Begin bind delivery type
        showTypeDelivery(vd.getDeliveryConcept());
        // The listener reads showTypeDeliveryAdapter, so it is registered after showTypeDelivery
        // has built that adapter.
        selectTypeDelivery();
        // End

        if (!vd.getHasFolio())
            return;

        // Everything below applies only to contracts that already have a folio; the details button
        // then reprints the pass PDF (see show).
        detailsBtn.setText("Reimprimir Pase");

        if (!vd.getHasAccount()) {
            // With no account, displayDetails hides the payment and delivery parts, so the amount
            // and title get top margins of 50 and 20 pixels above the folio summary.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) amount.getLayoutParams();
            layoutParams.setMargins(0, 50, 0, 0);
            amount.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutTitleParams = (LinearLayout.LayoutParams) titleTV.getLayoutParams();
            layoutTitleParams.setMargins(0, 20, 0, 0);
            titleTV.setLayoutParams(layoutTitleParams);

            folioDetails.setText(vd.getFolioResume().getResumeString());
        } else {
            // Address lines are filled only for a current folio resume; for a non-current one
            // displayDetails hid layoutAddress. The folio number is written in either case.
            if (vd.getFolioResume().getCurrent()) {
                state.setText("Estado: " + vd.getFolioResume().getAddress().getState());
                street.setText("Calle: " + vd.getFolioResume().getAddress().getStreet());
                municipality.setText("Municipio: " + vd.getFolioResume().getAddress().getMunicipality());
                extNum.setText("No. Ext: " + vd.getFolioResume().getAddress().getExtNum());
                intNum.setText("No. Int: " + vd.getFolioResume().getAddress().getIntNum());
                locality.setText("Localidad: " + vd.getFolioResume().getAddress().getLocality());
                neighborhood.setText("Colonia: " + vd.getFolioResume().getAddress().getNeighborhood());
                between.setText("Entre: " + vd.getFolioResume().getAddress().getAdditionalInfo());
                postalCode.setText("C.P: " + vd.getFolioResume().getAddress().getPostalCode());
                accountFolio.setText("Folio: " + vd.getFolioResume().getFolio());
            }
            accountFolio.setText("Folio: " + vd.getFolioResume().getFolio());
        }
    }

    public void loadData() {
        // The loader shown here is hidden at the start of onResponse.
        requestStateUIElements();
        // The request is keyed by the contract's account code and reference.
        apiContract.detailVehicularContract(currentItemContract.getAccountCode(), currentItemContract.getReference())
                .enqueue(new CallBackResponse<VehicularDetail>(this) {
                    @Override
                    public void onResponse(Call<VehicularDetail> call, Response<VehicularDetail> response) {
                        // Hidden before the success check so the indicator also goes away on error
                        // responses.
                        responseStateUIElements();
                        if (response.isSuccessful()) {
                            ((VehicleContract) currentItemContract).setVehicularDetail(response.body());

                            paymentBtn.setEnabled(true);
                            detailsBtn.setEnabled(true);

                            // Redraws now that the detail is set; this also rebuilds the spinner
                            // adapter from the new delivery concept.
                            fillUI();

                            // Accounts get an informational dialog whose text is dc_body_detail
                            // formatted with the current calendar year as a string.
                            if (response.body().getHasAccount()) {
                                // Show alert
                                String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                                DialogHelper.showAlertDialog(getActivity(), "Información", getString(R.string.dc_body_detail, year));
                            }
                        } else
                            super.onResponse(call, response);
                    }
                });
    }

    @OnClick(R.id.vd_details)
    public void show(View view) {
        // With a folio, the details button opens the folio's PDF link; without one it opens the
        // vehicle detail screen.
        if (((VehicleContract) currentItemContract).getVehicularDetail().getHasFolio()) {
            PDFViewerHelper.openPdfFromUrl(getActivity(), ((VehicleContract) currentItemContract).getVehicularDetail().getFolioResume().getLink());
        } else
            ActivityHelper.launchNewActivity(getActivity(), VehicleDetailsActivity.class, false);
    }

    @OnClick(R.id.vd_payment)
    public void payment(View view) {
        // Sets the vehicle contract as payment entity first; continuePayment replaces it with the
        // folio payment when the folio path is taken.
        PaymentEntityInstance.getInstance().setPaymentEntity((VehicleContract) currentItemContract);

        VehicleContract vehicleContract = (VehicleContract) currentItemContract;
        // The state checkbox picks the state delivery concept. Unchecked means national delivery
        // and uses the national concept. Without a concept on the chosen side none is set.
        vehicleContract.getVehicularDelivery().setNationalDelivery(!chkstate.isChecked());
        vehicleContract.getVehicularDelivery().setDeliveryConcept(Objects.toString(chkstate.isChecked() ?
                vehicleContract.getVehicularDetail().getDeliveryConceptObject() : vehicleContract.getVehicularDetail().getDeliveryNationalConceptObject(), null));

        // Only a folio without an account needs the folio payment lookup; every other case goes
        // straight on by delivery type.
        if (vehicleContract.getVehicularDetail().getHasFolio() && !vehicleContract.getVehicularDetail().getHasAccount())
            apiFolioPayment.loadFolioPayment(((VehicleContract) currentItemContract).getVehicularDetail().getFolioResume().getFolio())
                    .enqueue(new CallBackResponse<FolioPayment>(this) {
                        @Override
                        public void onResponse(Call<FolioPayment> call, Response<FolioPayment> response) {
                            // Hides the loader indicator before the result is handled.
                            responseStateUIElements();

                            if (response.isSuccessful()) {
                                // When an SPEI transfer is already in process the user must
                                // confirm before paying; the negative button only closes the
                                // dialog and nothing continues.
                                if (response.body().isSpeiInProcess()) {
                                    // The dialog's Context comes from the stored root view.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(VehicularDebitFragment.this.view.getContext());
                                    builder.setTitle(R.string.folio_payment_spei_title);
                                    builder.setMessage(R.string.folio_payment_spei_message);
                                    builder.setPositiveButton(R.string.folio_payment_accept, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            continuePayment(response.body());
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.setNegativeButton(R.string.folio_payment_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                } else {
                                    continuePayment(response.body());
                                }
                            } else
                                super.onResponse(call, response);
                        }
                    });
        else {
            // homeDelivery is set by the spinner listener when the chosen option has id 2; that
            // path asks for a delivery address before payment selection.
            if (vehicleContract.getVehicularDelivery().getHomeDelivery())
                ActivityHelper.launchNewActivity(getActivity(), VehicleAddressActivity.class, false);
            else
                ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
        }
    }

    /**
     * Rebuilds the payment singletons from the folio payment before opening the payment selection
     * screen.
     */
    public void continuePayment(FolioPayment folioPayment) {
        // A fresh Contract replaces the shared one, so it must be set before the following
        // getContract calls write into it.
        ContractInstance.getInstance().setContract(new Contract());
        ContractInstance.getInstance().getContract().setDescription(folioPayment.getDescription());
        ContractInstance.getInstance().getContract().setContractType(folioPayment.getContractType());

        PaymentData.setInstance(folioPayment);
        // The entity holder is reset and then given the folio payment, so it no longer points at
        // the vehicle contract set in payment.
        PaymentEntityInstance.getInstance().reset();
        PaymentEntityInstance.getInstance().setPaymentEntity(folioPayment);
        ContractInstance.getInstance().getContract().setPaymentMethod(folioPayment.getPaymentMethod());

        ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
    }

    /**
     * Shows the loader over the root view's context; responseStateUIElements hides it again.
     */
    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

    /**
     * Builds the delivery-type spinner adapter; a null concept id removes the option at index 1.
     */
    public void showTypeDelivery(String conceptId) {
        ArrayList<GenericObject> array;
        // array is the shared static list itself, not a copy, so the removal below changes
        // GenericObject.deliveryTypes for later calls too; the size check guarantees at least one
        // entry remains.
        array = GenericObject.deliveryTypes;

        if (conceptId == null && array.size() > 1)
            array.remove(1);

        showTypeDeliveryAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text, array);
        showTypeDeliveryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);

        deliveryType.setCustomAdapter(showTypeDeliveryAdapter);
    }

    /**
     * Registers the listener that maps the chosen option to delivery flags and visible sections;
     * id 2 means home delivery throughout.
     */
    public void selectTypeDelivery() {
        deliveryType.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                // The item is looked up in the adapter built by the last showTypeDelivery call, so
                // positions follow that possibly shortened list.
                GenericObject obj = showTypeDeliveryAdapter.getItem(position);

                // Init set type delivery ********************* //

                VehicleContract vehicleContract = (VehicleContract) currentItemContract;
                // payment reads this flag to decide whether the address screen opens before
                // payment selection.
                vehicleContract.getVehicularDelivery().setHomeDelivery(obj.getId() == 2);

                // End *************************************** //
                agency.setVisibility(obj.getId() == 2 ? View.GONE : View.VISIBLE);
                // For id 2 the agency block is hidden and the tracking link, delivery section and
                // dc_body_2 instructions are shown; any other id shows the agency and dc_body.
                instruccionDetail.setText(obj.getId() == 2 ? R.string.dc_body_2 : R.string.dc_body);
                trackingLink.setVisibility(obj.getId() == 2 ? View.VISIBLE : View.GONE);
                delivery.setVisibility(obj.getId() == 2 ? View.VISIBLE : View.GONE);

                // The state row is set up only if a state concept exists. Checking chkstate fires
                // onShipmentSelected, which unchecks chkNational and clears the national flag.
                if (vehicleContract.getVehicularDetail().getDeliveryConceptObject() != null) {
                    delivaryState.setVisibility(obj.getId() == 2 ? View.VISIBLE : View.GONE);
                    deliveryPrice.setText(obj.getId() == 2 ? StringHelper.doubleFormat(vehicleContract.getVehicularDetail().getDeliveryConceptObject().getAmount()) : "");
                    chkstate.setChecked(true);
                    // Clickable only when a national concept also exists, so with a state concept
                    // alone the state option stays checked and fixed.
                    chkstate.setClickable(vehicleContract.getVehicularDetail().getDeliveryNationalConceptObject() != null);
                }

                // Example: with only a national concept, chkNational is checked and not clickable,
                // and its change callback unchecks chkstate; with both concepts, chkNational is
                // set unchecked and stays clickable while chkstate was checked above.
                if (vehicleContract.getVehicularDetail().getDeliveryNationalConceptObject() != null) {
                    delivaryNational.setVisibility(obj.getId() == 2 ? View.VISIBLE : View.GONE);
                    deliveryPriceNational.setText(obj.getId() == 2 ? StringHelper.doubleFormat(vehicleContract.getVehicularDetail().getDeliveryNationalConceptObject().getAmount()) : "");
                    chkNational.setChecked(vehicleContract.getVehicularDetail().getDeliveryConceptObject() == null);
                    chkNational.setClickable(!(vehicleContract.getVehicularDetail().getDeliveryConceptObject() == null));
                }
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Sets section visibility from the folio and account flags; contracts without a folio keep the
     * layout as inflated.
     */
    public void displayDetails(VehicularDetail vd) {
        if (!vd.getHasFolio())
            return;

        // A folio without an account shows only the folio summary and hides the payment, delivery
        // and agency parts.
        if (!vd.getHasAccount()) {
            sectionPayment.setVisibility(View.GONE);
            deliveryType.setVisibility(View.GONE);
            agency.setVisibility(View.GONE);
            instruccionDetail.setVisibility(View.GONE);
            sectionFolioResume.setVisibility(View.VISIBLE);
            folioDetails.setVisibility(View.VISIBLE);
        } else {
            // With an account the delivery spinner is hidden and the account section shown, with
            // its address only when the folio resume is current.
            deliveryType.setVisibility(View.GONE);
            sectionFolioAccount.setVisibility(View.VISIBLE);
            if (!vd.getFolioResume().getCurrent())
                layoutAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the two checkboxes opposite. CompoundButton.setChecked notifies only when the state
     * changes, so the cross-calls stop after one round.
     */
    @OnCheckedChanged({R.id.checkBox, R.id.checkBoxNational})
    public void onShipmentSelected(CompoundButton button, boolean isChecked) {
        VehicleContract vehicleContract = (VehicleContract) currentItemContract;

        // Only the state checkbox writes nationalDelivery; a national checkbox change reaches it
        // through chkstate.setChecked, which fires this method again for checkBox. Example:
        // checking chkNational unchecks chkstate, whose callback sets nationalDelivery to true.
        if (button.getId() == R.id.checkBox) {
            chkNational.setChecked(!isChecked);
            vehicleContract.getVehicularDelivery().setNationalDelivery(!isChecked);
        } else {
            chkstate.setChecked(!isChecked);
        }
        Log.d("HDA", "Click");
    }
}
