/*
 * Shows the agency, reason and status of the fine held by Fine.getInstance() and lets the user
 * continue to payment. Continuing first stores the fine as the shared payment entity and then
 * checks the fine's pay flag. If the flag is true, SELECT_PAYMENT opens; if false, an error shows
 * the fine's status.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.models.Fine;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FineResumeFragment extends Fragment {

    @BindView(R.id.fine_detail_agency_tv)
    TextView agencyTV;
    @BindView(R.id.fine_detail_reason_tv)
    TextView reasonTV;
    @BindView(R.id.fine_detail_description_status_tv)
    TextView descriptionStatusTV;
    @BindView(R.id.fd_btn_continue)
    Button continueBtn;

    /**
     * Read from the Fine singleton in onCreateView, so it shows whichever fine was stored there
     * before this view was created.
     */
    Fine currentFineItem;

    public View view;

    public static FineResumeFragment newInstance() {
        return new FineResumeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_fine_resume, container, false);

        ButterKnife.bind(this, this.view);

        currentFineItem = Fine.getInstance();

        fillUI();

        return view;
    }

    public void fillUI() {
        agencyTV.setText(currentFineItem.getAgency());
        reasonTV.setText(currentFineItem.getReason());
        descriptionStatusTV.setText(currentFineItem.getStatus());
    }

    /**
     * loadPaymentData runs before the check, so even a fine that cannot be paid replaces the
     * shared payment entity.
     */
    @OnClick(R.id.fd_btn_continue)
    public void loadData(View v) {
        loadPaymentData();
        if (validatePayment()) {
            ActivityHelper.launchNewFragmentInternalContainerActivity(getActivity(), FragmentType.SELECT_PAYMENT, false);
        } else {
            AlertHelper.error(getActivity(), getString(R.string.az_error_fine_status, currentFineItem.getStatus()));
        }
    }

    public void loadPaymentData() {
        PaymentEntityInstance.getInstance().reset();
        PaymentEntityInstance.getInstance().setPaymentEntity(currentFineItem);
    }

    /**
     * Payment is allowed or refused by the fine's own flag; no request is made here.
     */
    public boolean validatePayment() {
        return currentFineItem.getPay();
    }

}
