/*
 * Scans an inspector's QR code with the camera, sends its numeric text to the CMS API, and shows
 * the inspector's card details and photo when the status is active. One square area switches
 * between two states through hideShowScanning: the photo image view, or the barcode scanner frame
 * with the camera running. A decoded result hides the scanner and calls searchInspector, whose
 * callback either fills the labels or shows an alert. The floating buttons restart or cancel
 * scanning. The owning activity must be set through newInstance before onCreate, since the camera
 * checks and the alerts use it.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.InspectorValidationActivity;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.PhotoImageHelper;
import am.aztre.ensitech.recaudacion.models.Inspector;
import am.aztre.ensitech.recaudacion.services.APICms;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.ImageViewExt;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InspectorValidationFragment extends Fragment {
    /**
     * Owning activity, set only by newInstance; used for the camera checks, the application
     * context and the alert dialogs.
     */
    InspectorValidationActivity mActivity;
    /**
     * Root view from onCreateView; the loader uses its context, so searchInspector must not run
     * before the view exists.
     */
    View mView;
    APICms apiCms;
    /**
     * Last inspector returned by a successful lookup; each successful response replaces it.
     */
    Inspector inspector;

    @BindView(R.id.fl_scan) FrameLayout frameLayoutScaner;
    @BindView(R.id.iv_scan) ImageViewExt imageViewScaner;
    @BindView(R.id.bv_escaner) DecoratedBarcodeView barcodeView;
    @BindView(R.id.instruction_lbl) TextView instructionLbL;

    @BindView(R.id.info_inspector_ll) LinearLayout informationLL;
    @BindView(R.id.inspector_name) TextView nameLbl;
    @BindView(R.id.inspector_number_lbl) TextView numberLbl;
    @BindView(R.id.inspector_ocupation_lbl) TextView ocupationLbl;
    @BindView(R.id.inspector_subdirection_lbl) TextView subdirectionLbl;
    @BindView(R.id.inspector_start_date_lbl) TextView startValidityLbl;
    @BindView(R.id.inspector_end_date_lbl) TextView endValidityLbl;

    /**
     * Built during field initialization, so it already exists when onCreateView starts continuous
     * decoding with it.
     */
    private BarcodeCallback callback = newBarcodeCallback();

    public static InspectorValidationFragment newInstance(InspectorValidationActivity inspectorValidationActivity){
        InspectorValidationFragment f = new InspectorValidationFragment();
        f.mActivity = inspectorValidationActivity;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API proxy is created once per fragment instance, before any lookup can run.
        apiCms = APIService.getInstance().getCMSWebapiRetrofit().create(APICms.class);

        // When the camera check fails, the activity is asked to obtain the camera; scanning itself
        // starts only when the user taps the scan button.
        if (!PhotoImageHelper.checkCameraHardware(mActivity.getApplicationContext())) {
            PhotoImageHelper.requestCameraHardware(mActivity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_inspectores_validation, container, false);
        ButterKnife.bind(this,mView);

        // Restricting decoding to QR codes keeps the scanner from reporting other barcode types
        // seen in the frame.
        List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        barcodeView.setStatusText("Coloque el código QR en el interior del cuadrado para escanear");
        // Continuous decoding calls the callback for every code decoded while the camera runs; the
        // callback pauses the camera after the first hit.
        barcodeView.decodeContinuous(callback);

        // Starts in the photo state with the camera paused until the user asks to scan.
        hideShowScanning(false);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera restarts only if the scanner frame was showing when the fragment paused, so
        // resuming in the photo state does not open it.
        if (frameLayoutScaner.getVisibility() == View.VISIBLE) {
            barcodeView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pausing before super releases the camera whether or not scanning was active.
        barcodeView.pause();
        super.onPause();
    }

    @OnClick(R.id.back_btn)
    public void onBack(View v){
        getActivity().onBackPressed();
    }

    /**
     * Parses value with Integer.valueOf, so "1024" becomes 1024, while text with letters or spaces
     * throws NumberFormatException before any request is sent; the loader is already showing by
     * then, so the caller must hide it.
     */
    public void searchInspector(String value){
        requestStateUIElements();
        apiCms
                .validarInspectores(Integer.valueOf(value))
                .enqueue(new CallBackResponse<Inspector>(this){
                    @Override
                    public void onResponse( Call<Inspector> call,  Response<Inspector> response) {
                        // The loader is hidden before branching, so every response path leaves it
                        // closed.
                        responseStateUIElements();
                        if(response.isSuccessful()){
                            inspector = response.body();
                            // Only the exact string "Activo" fills the card; any other status
                            // fills no labels and shows only an alert.
                            if(inspector.getStatus().equals("Activo")){
                                informationLL.setVisibility(View.VISIBLE);
                                nameLbl.setVisibility(View.VISIBLE);
                                nameLbl.setText(inspector.getName());
                                numberLbl.setText(inspector.getEmployeeNumber());
                                ocupationLbl.setText(inspector.getOccupation());
                                subdirectionLbl.setText(inspector.getSubdirection());
                                startValidityLbl.setText(inspector.getCardValidityStart());
                                endValidityLbl.setText(inspector.getCardValidityEnd());
                                instructionLbL.setVisibility(View.GONE);
                                // Picasso puts the photo into the same image view the scanner
                                // replaced, showing the loading drawable meanwhile and the default
                                // inspector drawable if the load fails.
                                Picasso
                                        .get()
                                        .load(inspector.getPhotoUrl())
                                        .placeholder(R.drawable.loading)
                                        .error(R.drawable.ic_inspector_image)
                                        .into(imageViewScaner);
                            }
                            else
                                AlertHelper.error(mActivity,"Inspector no vigente.");
                        }else{
                            // A 404 means the scanned folio is unknown and gets its own message;
                            // any other error code goes to CallBackResponse's own handling.
                            if(response.code() == 404)
                                AlertHelper.error(mActivity,"No se encontró el folio del inspector.");
                            else
                                super.onResponse(call,response);
                        }
                    }
                });
    }

    @OnClick(R.id.fab_other_scan)
    public void initScan(View v) {
        // Resets the screen to the instruction text before scanning and hides the previous
        // inspector's details.
        instructionLbL.setVisibility(View.VISIBLE);
        informationLL.setVisibility(View.GONE);
        nameLbl.setVisibility(View.GONE);

        if (!PhotoImageHelper.checkCameraHardware(mActivity.getApplicationContext())) {
            PhotoImageHelper.requestCameraHardware(mActivity);
        }

        // The camera is checked again after the request, and the scanner is shown only if this
        // second check passes; otherwise the photo state stays.
        hideShowScanning(PhotoImageHelper.checkCameraHardware(mActivity.getApplicationContext()));
    }

    @OnClick(R.id.fab_cancel_scan)
    public void cancelScan(View v) {
        // Restores the default image, replacing any loaded inspector photo, before returning to
        // the photo state.
        imageViewScaner.setImageResource(R.drawable.ic_inspector_image);
        hideShowScanning(false);
    }

    private void hideShowScanning(Boolean set) {
        // The scanner frame is sized to a square as wide as the image view, so both states take
        // the same area; for example, a 600-pixel-wide image gives a 600 by 600 frame.
        int ivWidth     = imageViewScaner.getMeasuredWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ivWidth, ivWidth);
        frameLayoutScaner.setLayoutParams(params);

        // false shows the image and pauses the camera; true shows the scanner and resumes it.
        if (!set) {
            imageViewScaner.setVisibility(View.VISIBLE);
            frameLayoutScaner.setVisibility(View.GONE);
            barcodeView.pause();
        } else {
            imageViewScaner.setVisibility(View.GONE);
            frameLayoutScaner.setVisibility(View.VISIBLE);
            barcodeView.resume();
        }
    }

    private BarcodeCallback newBarcodeCallback() {
        return new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // Scanning is paused before the lookup so that continuous decoding does not fire
                // again for the same code and send duplicate requests.
                try {
                    //Folio
                    hideShowScanning(false);
                    searchInspector(result.getText());
                } catch (Exception ex) {
                    // Mainly catches the number parse failure of a non-numeric QR text; the
                    // scanner is paused either way. The loader searchInspector showed is hidden.
                    responseStateUIElements();
                    AlertHelper.error(mActivity, "Error al escanear QR");
                    hideShowScanning(false);
                }
            }

            // Candidate points are ignored; only full decode results trigger a lookup.
            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        };
    }

    /**
     * Shows the shared loader with the fragment view's context, so it needs onCreateView to have
     * run.
     */
    private void requestStateUIElements(){
        AzLoader.getInstance().showActivityIndicator(mView.getContext());
    }

    private void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }

}
