/*
 * Shows the validity details of the current license: header fields from the signed-in user and the
 * selected license, and a list of validity periods fetched from the API. onCreateView binds the
 * views, creates the API client, reads the contract and license from their singleton holders,
 * fills the UI, and then resets the payment entity holder. fillUI sets up the list before calling
 * reloadData, so the response has an adapter to fill. reloadData shows the loader, skips the
 * request when the user's API key is empty, and otherwise asks for the license detail using the
 * contract's account, its reference and the license's insurance flag.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.ValidityAdapter;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.ItemContract;
import am.aztre.ensitech.recaudacion.models.License;
import am.aztre.ensitech.recaudacion.models.LicenseDetail;
import am.aztre.ensitech.recaudacion.models.LicenseDetailValidity;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.LicenseInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIContract;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ValidityFragment extends Fragment {

    @BindView(R.id.lv_tag_name)
    TextView tagName;
    @BindView(R.id.lv_number)
    TextView tagNumber;
    @BindView(R.id.lv_type)
    TextView tagType;
    @BindView(R.id.lv_validity_start)
    TextView tagStart;
    @BindView(R.id.lv_validity_end)
    TextView tagEnd;
    @BindView(R.id.lv_delivery_sw)
    SwitchMaterial deliverySW;
    @BindView(R.id.lv_delivery_amount)
    TextView deliveryAmount;
    /**
     * Declared as a plain View; configRecyclerViewList sets it up, and creates validityAdapter,
     * only when the layout really holds a RecyclerView here.
     */
    @BindView(R.id.lv_validity_list)
    View listLicenseValidityRecyclerView;

    View view;

    ItemContract currentContract;
    License currentLicense;

    /**
     * Created in onCreateView from the private Retrofit instance; reloadData relies on it already
     * being set.
     */
    APIContract apiContract;

    ValidityAdapter validityAdapter;

    public ValidityFragment() {

    }

    public static ValidityFragment newInstance() {
        ValidityFragment fragment = new ValidityFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_validity, container, false);
        ButterKnife.bind(this, view);

        apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);

        // Both holders must already carry the selected contract and license, because setTagInfo
        // and reloadData read them without null checks.
        currentContract = ItemContractInstance.getInstance().getEntity();
        currentLicense = LicenseInstance.getInstance().getLicense();
        fillUI();

        // The payment entity holder is reset every time the view is created, after the request has
        // been started.
        PaymentEntityInstance.getInstance().reset();

        return view;
    }

    public void fillUI(){
        configRecyclerViewList();
        reloadData();
    }

    // RecyclerView
    private void configRecyclerViewList() {
        if (listLicenseValidityRecyclerView instanceof RecyclerView) {
            Context context = listLicenseValidityRecyclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) listLicenseValidityRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter starts with an empty list; the API response later fills it through
            // updateItems.
            validityAdapter = new ValidityAdapter(new ArrayList<LicenseDetailValidity>(), this);
            recyclerView.setAdapter(validityAdapter);
        }
    }

    @OnClick(R.id.back_btn)
    public void onBack(View sender) {
        // Goes through the host activity's back handling, so leaving this screen follows the same
        // path as the system back key.
        getActivity().onBackPressed();
    }

    public void reloadData(){
        // The header is filled before the API key check, so it shows even when no request is made.
        setTagInfo();

        requestStateUIElements();
        // Without an API key no request is made, and the indicator is hidden again.
        if("".equals(CurrentUserHelper.getCurrentUser().getApiKey())){
            responseStateUIElements();
            return;
        }
        String account = currentContract.getAccountCode();
        String reference = currentContract.getReference();
        boolean hasInsurance = currentLicense.isAplicaSeguro();

        Call<LicenseDetail> call = apiContract.detailLicenceContract(
                account,
                reference,
                hasInsurance
        );
        // onFailure is not overridden here, so network failures are handled entirely by
        // CallBackResponse, which is given this fragment.
        call.enqueue(new CallBackResponse<LicenseDetail>(this) {
            @Override
            public void onResponse(Call<LicenseDetail> call, Response<LicenseDetail> response) {
                // The loader is hidden first, so it disappears for both successful and error
                // responses.
                responseStateUIElements();

                if(response.isSuccessful()){
                    LicenseDetail licence = response.body();
                    List<LicenseDetailValidity> validities = licence.getLicenseValidities();
                    // The adapter gets the whole list, but the delivery amount below comes from
                    // the first entry only. The response therefore has to contain at least one
                    // validity.
                    validityAdapter.updateItems(validities);

                    deliveryAmount.setText(
                            StringHelper.currencyFormat(
                                    validities.get(0).getDeliveryAmount()
                            )
                    );
                } else {
                    // Unsuccessful responses fall back to CallBackResponse's own handling.
                    super.onResponse(call, response);
                }
            }
        });
    }

    private void requestStateUIElements() {
        // Uses the inflated view's context, so it works only after onCreateView has set view.
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }

    /**
     * The name comes from the current user; the other four fields come from the license read in
     * onCreateView.
     */
    public void setTagInfo(){
        tagName.setText(CurrentUserHelper.getCurrentUser().getName());
        tagNumber.setText(currentLicense.getNumber());
        tagType.setText(currentLicense.getType());
        tagStart.setText(currentLicense.getIssueDate());
        tagEnd.setText(currentLicense.getExpirationDate());
    }
}
