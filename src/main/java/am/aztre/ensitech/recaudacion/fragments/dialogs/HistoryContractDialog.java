/*
 * Offers two choices for the contract held in the ItemContractInstance singleton: its debts or its
 * payment history. debts first checks getPay on that contract. When getPay is true, it opens the
 * activity that matches the contract's runtime class. When it is false, it shows an error text
 * built from the contract's status. payments opens HistoryVehicleActivity. Both handlers close the
 * dialog afterwards. onResume sets the window to the full display width each time the dialog
 * resumes.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.AlcoholConceptActivity;
import am.aztre.ensitech.recaudacion.activities.CarrierConceptsActivity;
import am.aztre.ensitech.recaudacion.activities.HistoryVehicleActivity;
import am.aztre.ensitech.recaudacion.activities.VehicularDebitActivity;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.models.AlcoholContract;
import am.aztre.ensitech.recaudacion.models.CarrierContract;
import am.aztre.ensitech.recaudacion.models.ItemContract;
import am.aztre.ensitech.recaudacion.models.VehicleContract;
import am.aztre.ensitech.recaudacion.models.instances.ItemContractInstance;

import android.app.DialogFragment;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HistoryContractDialog extends DialogFragment {

    View view, parentView;

    @BindView(R.id.az_dialog_history_debts)
    Button historyDepts;

    @BindView(R.id.az_dialog_history_payments)
    Button historyPayments;

    public HistoryContractDialog() {
    }

    /**
     * The view is kept in a plain field, not in the fragment's arguments, so a dialog that the
     * system recreates has parentView null.
     */
    public static HistoryContractDialog getNewInstance(View v){
        HistoryContractDialog historyContractDialog = new HistoryContractDialog();
        historyContractDialog.parentView = v;

        return historyContractDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_history_vehicle, null);
        ButterKnife.bind(this, view);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.layout_square);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        Point size = new Point();

        // getSize reports the display width in pixels. For example, on a display 1080 pixels wide,
        // the window gets width 1080 and a height that wraps its content.
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        int width  = size.x;

        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        // Center gravity places the resized window in the middle of the screen on both axes.
        window.setGravity(Gravity.CENTER);
    }

    @OnClick(R.id.az_dialog_history_debts)
    public void debts(View view){
        ItemContract contract = ItemContractInstance.getInstance().getEntity();
        if(contract.getPay()){
            // Only the first matching class opens an activity. If the contract is none of the
            // three classes, nothing opens, but the dialog is still dismissed below.
            if(ItemContractInstance.getInstance().getEntity() instanceof VehicleContract){
                ActivityHelper.launchNewActivity(getActivity(), VehicularDebitActivity.class, false);

            }else if(ItemContractInstance.getInstance().getEntity() instanceof CarrierContract){
                ActivityHelper.launchNewActivity(getActivity(), CarrierConceptsActivity.class, false);

            }else if(ItemContractInstance.getInstance().getEntity() instanceof AlcoholContract){
                ActivityHelper.launchNewActivity(getActivity(), AlcoholConceptActivity.class, false);
            }

        }else{
            // The contract's status is passed as the format argument of the aclaration_msg string.
            AlertHelper.error(getActivity(), getString(R.string.aclaration_msg, contract.getStatus()));
        }

        // Dismissal runs on both branches, so the dialog closes whether an activity opened or an
        // error was shown.
        dismiss();

    }

    @OnClick(R.id.az_dialog_history_payments)
    public void payments(View view){
        ActivityHelper.launchNewActivity(getActivity(), HistoryVehicleActivity.class, false);
        dismiss();
    }

}
