/*
 * Lets the user pick a validity period, insurance and home delivery for the express license held
 * in ExpressLicenseInstance. nextStep copies these choices into the shared ExpressLicenseReq, then
 * either opens an address screen or submits the request and starts payment. Without delivery,
 * GeneraSolicitud sends the request and ConsultaPaseCaja loads the payment folio named in the
 * reply. For a folio with status "0", continuePayment rebuilds the shared payment data, contract
 * and payment entity and opens payment selection. Each network step shows the loader and hides it
 * when its response arrives, and a SPEI transfer already in process needs the user's confirmation
 * first.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.ExpressLicenseAddressActivity;
import am.aztre.ensitech.recaudacion.activities.ValidityActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.ExpressLicense;
import am.aztre.ensitech.recaudacion.models.ExpressLicenseReq;
import am.aztre.ensitech.recaudacion.models.FolioPayment;
import am.aztre.ensitech.recaudacion.models.LicenseValidity;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.ExpressLicenseInstance;
import am.aztre.ensitech.recaudacion.models.instances.ExpressLicenseReqInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIFolioPayment;
import am.aztre.ensitech.recaudacion.services.APILicence;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.switchmaterial.SwitchMaterial;

import retrofit2.Call;
import retrofit2.Response;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectRequestListener;

public class LicenseValidityFragment extends Fragment {

    /**
     * Set only through newInstance; fillUI uses its application context to load the segment font.
     */
    ValidityActivity mActivity;
    View mView;

    //Data
    ExpressLicense license = ExpressLicenseInstance.getInstance().getEntity();
    /**
     * Assigned only inside the segment listener; nextStep copies whatever it holds at that moment,
     * including null, into the request.
     */
    LicenseValidity validitySelected;

    //Services
    APILicence apiLicence;
    APIFolioPayment apiFolioPayment;

    //UI
    @BindView(R.id.lv_tag_name) TextView nameLbl;
    @BindView(R.id.lv_rfc) TextView rfcLbl;
    @BindView(R.id.lv_validity) SegmentedControl<String> validitySC;
    @BindView(R.id.lv_validity_rate) TextView validityRateLbl;
    @BindView(R.id.lv_type) TextView typeLbl;
    @BindView(R.id.lv_address) TextView addressLbl;
    @BindView(R.id.lv_delivery_amount) TextView deliveryAmountLbl;
    @BindView(R.id.lv_delivery_sw) SwitchMaterial deliverySW;
    @BindView(R.id.lv_insurance_amount) TextView insuranceAmountLbl;
    @BindView(R.id.lv_insurance_sw) SwitchMaterial insuranceSW;



    public static LicenseValidityFragment newInstance(ValidityActivity activity) {

        LicenseValidityFragment fragment = new LicenseValidityFragment();
        fragment.mActivity = activity;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_license_validity, container, false);
        ButterKnife.bind(this, mView);
        //New Service
        apiLicence = APIService.getInstance().getPrivateRetrofit().create(APILicence.class);
        // Both clients are built before fillUI and are reused by the two chained requests.
        apiFolioPayment = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);

        fillUI();
        return mView;
    }

    private void fillUI() {

        nameLbl.setText(license.getPersonData().getFullName());
        rfcLbl.setText(license.getPersonData().getRfc());
        typeLbl.setText(license.getLicenseType());
        // The address line is a fixed prefix followed by whatever AddressData.toString produces.
        addressLbl.setText("Domicilio: " + license.getAddressData().toString());

        deliveryAmountLbl.setText(StringHelper.currencyFormat(license.getDeliveryAmount()));
        insuranceAmountLbl.setText(StringHelper.currencyFormat(license.getInsuranceAmount()));

        validityRateLbl.setMovementMethod(LinkMovementMethod.getInstance());

        // Clearing and refreshing first means segments from an earlier fillUI are not kept.
        validitySC.removeAllSegments();
        validitySC.notifyConfigIsChanged();

        // With an empty validity catalogue the control stays empty and no selection listener is
        // set.
        if(license.getCatalogoVigencia().size() > 0){
            validitySC.setTextVerticalPadding(15);
            validitySC.setTypeFace(ResourcesCompat.getFont(mActivity.getApplicationContext(), R.font.opensans_bold));
            // One column per catalogue entry puts every option in a single row, so a segment's
            // column equals its catalogue index; with three entries there are three columns,
            // numbered 0 to 2.
            validitySC.setColumnCount(license.getCatalogoVigencia().size());
            validitySC.addSegments(license.getCatalogoStrings());

            //Selection
            validitySC.setSelectedSegment(0);

            validitySC.setOnSegmentSelectRequestListener(new OnSegmentSelectRequestListener<String>() {

                @Override
                public boolean onSegmentSelectRequest(SegmentViewHolder<String> segmentView) {
                    // Tapping the third segment gives column 2, which selects catalogue entry 2.
                    validitySelected = (LicenseValidity) license.getCatalogoVigencia().get(segmentView.getColumn());
                    // Returning true lets the control accept the selection.
                    return true;
                }
            });

            validitySC.notifyConfigIsChanged();
        }
    }

    @OnClick(R.id.lv_next_btn)
    public void nextStep(View view){

        // The choices go into the shared request that GeneraSolicitud later sends.
        ExpressLicenseReqInstance.getInstance().getEntity().setValidity(validitySelected);
        ExpressLicenseReqInstance.getInstance().getEntity().setHasInsurance(insuranceSW.isChecked());
        ExpressLicenseReqInstance.getInstance().getEntity().getLicenseDelivery().setHomeDelivery(deliverySW.isChecked());

        // With home delivery nothing is sent here; the address activity is launched instead.
        if(deliverySW.isChecked()){
            ActivityHelper.launchNewActivity(getActivity(), ExpressLicenseAddressActivity.class, false);
        }else{
            GeneraSolicitud();
        }
    }

    @OnClick(R.id.back_btn)
    public void onBack(View view){
        this.getActivity().onBackPressed();
    }

    public void GeneraSolicitud() {
        ExpressLicenseReq req = ExpressLicenseReqInstance.getInstance().getEntity();

        requestStateUIElements();
        // The request body is the shared request's toJSON output.
        Call<ExpressLicense> call = apiLicence.GenerarLicenciaExpress(req.toJSON());
        call.enqueue(new CallBackResponse<ExpressLicense>(this) {
            @Override
            public void onResponse(Call<ExpressLicense> call, Response<ExpressLicense> response) {
                //End request
                responseStateUIElements();
                if (response.isSuccessful()) {
                    ExpressLicense orderObj = response.body();

                    // The second call is chained with the folio from this reply; ConsultaPaseCaja
                    // shows the loader hidden above again.
                    ConsultaPaseCaja(orderObj.getFolioPC());

                } else {
                    //Fail
                    super.onResponse(call, response);
                }
            }
        });
    }

    public void ConsultaPaseCaja(String folioPC){
        requestStateUIElements();
        Call<FolioPayment> call = apiFolioPayment.loadFolioPayment(folioPC);
        call.enqueue(new CallBackResponse<FolioPayment>(this)  {
            @Override
            public void onResponse(Call<FolioPayment> call, Response<FolioPayment> response) {
                //End request
                responseStateUIElements();
                if(response.isSuccessful()){
                    // A SPEI transfer already in process needs confirmation: accept continues the
                    // payment, while cancel only closes the dialog and nothing further happens.
                    if(response.body().isSpeiInProcess()){
                        AlertDialog.Builder builder = new AlertDialog.Builder(mView.getContext());
                        builder.setTitle(R.string.folio_payment_spei_title);
                        builder.setMessage(R.string.folio_payment_spei_message);
                        builder.setPositiveButton(R.string.folio_payment_accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // response is the callback's own parameter, so pressing the button
                                // reuses the same folio body.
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
                    }else{
                        continuePayment(response.body());
                    }
                }else{
                    //Fail
                    super.onResponse(call, response);
                }
            }

        });
    }

    public void continuePayment(FolioPayment body){
        // Only a folio with status "0" moves on; any other status ends the flow here with no
        // message.
        if(body.getStatus().equals("0")){ //Esta pendiente de pago.
            //Lanzamos Fragment correspondiente.
            body.setByFolio(true);
            // The folio's payment method is pointed at a fixed express-license payment endpoint
            // before the folio is stored as the shared PaymentData.
            body.getPaymentMethod().setPayEndpoint("https://payments.example/api/v1-2/Licencias/ObtenerDatosPagoExpress");
            PaymentData.setInstance(body);

            // A fresh Contract replaces whatever ContractInstance held, carrying only the folio's
            // description, payment method and contract type.
            ContractInstance.getInstance().setContract(new Contract());
            ContractInstance.getInstance().getContract().setDescription(body.getDescription());
            ContractInstance.getInstance().getContract().setPaymentMethod(body.getPaymentMethod());
            ContractInstance.getInstance().getContract().setContractType(body.getContractType());

            // Reset before setting, so the folio becomes the only current payment entity.
            PaymentEntityInstance.getInstance().reset();
            PaymentEntityInstance.getInstance().setPaymentEntity(body);
            ActivityHelper.launchNewFragmentInternalContainerActivity(this.getActivity(), FragmentType.SELECT_PAYMENT, false);
        }
    }

    private void requestStateUIElements() {
        // Needs mView, so the loader can only be shown after onCreateView.
        AzLoader.getInstance().showActivityIndicator(mView.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

}
