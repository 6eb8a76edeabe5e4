/*
 * Shows the payment code just generated (validity date, amount and folio) from the shared
 * PaymentData singleton, and records it locally as a DigitalPass. onCreateView binds the views and
 * calls saveDigitalPass before fillUI. saveDigitalPass stores the pass as the current
 * DigitalPassInstance entity and starts background downloads of its PDF and barcode PNG into the
 * app's external downloads folder, both named by folio. The click handlers read that shared state:
 * share looks for the downloaded "<folio>.pdf", copy and fillUI read the folio from PaymentData,
 * and the other buttons open the mail dialog, the remote PDF or DigitalPassShowActivity.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DigitalPassShowActivity;
import am.aztre.ensitech.recaudacion.fragments.dialogs.SendMailDialog;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.helpers.DigitalPassHelper;
import am.aztre.ensitech.recaudacion.helpers.PDFViewerHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.DigitalPass;
import am.aztre.ensitech.recaudacion.models.DigitalPassInstance;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.services.APIConfig;
import am.aztre.ensitech.recaudacion.utils.FileUtils;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.OnDownloadListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;

import java.util.List;

public class PaymentCodeFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView from these layout ids, so they are null before
     * that call.
     */
    @BindView(R.id.gc_send_my_mail)     ImageButton sendMyMail;
    @BindView(R.id.gc_show_ticket)      ImageButton showTicket;
    @BindView(R.id.payment_to)          TextView dateTV;
    @BindView(R.id.payment_amount)      TextView amountTV;
    @BindView(R.id.payment_code)        TextView codeTV;

    /**
     * Taken from PaymentData.getInstance() when the fragment object is built; fillUI,
     * saveDigitalPass and copy read through this reference, while showTicket calls getInstance()
     * again.
     */
    PaymentData data = PaymentData.getInstance();
    View view;

    /**
     * Set only by newInstance; copy uses it to reach the clipboard service.
     */
    Activity generateCodeActivity;

    public PaymentCodeFragment() { }

    /**
     * Stores the activity directly in the field rather than in an arguments Bundle.
     */
    public static PaymentCodeFragment newInstance(Activity generateCodeActivity) {
        PaymentCodeFragment fragment = new PaymentCodeFragment();
        fragment.generateCodeActivity = generateCodeActivity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_payment_generate_code, container, false);
        ButterKnife.bind(this, view);

        // saveDigitalPass runs before fillUI and before any button can be pressed, so the
        // DigitalPassInstance entity that share reads is already set when the screen appears.
        saveDigitalPass();

        fillUI();
        return view;
    }

    public void fillUI(){

        if (data == null) return;

        dateTV.setText(data.getValityDate());
        amountTV.setText(StringHelper.currencyFormat(data.getAmount()));
        codeTV.setText(data.getFolio());

    }

    /**
     * Builds the DigitalPass from PaymentData plus the contract type of the current
     * ContractInstance contract. The download hash is the "data" query parameter of the PDF link:
     * a link ending in "?data=abc" gives "abc", and a link without that parameter gives null.
     */
    public void saveDigitalPass(){

        Uri uri = Uri.parse(data.getLinkPDF());
        DigitalPass digitalPass = new DigitalPass();
        digitalPass.setFolio(data.getFolio());
        digitalPass.setCaptureLine(data.getCaptureLine());
        digitalPass.setCaptureLineOXXO(data.getCaptureLineOXXO());
        digitalPass.setAmount(data.getAmount());
        digitalPass.setContractType(ContractInstance.getInstance().getContract().getContractType());
        digitalPass.setDownload_hash(uri.getQueryParameter("data"));
        digitalPass.setExpirationDate(data.getValityDate());
        digitalPass.setId(data.getDigitalPassId());

        // Becomes the shared current entity; share and the digital pass screen read the folio from
        // here.
        DigitalPassInstance.getInstance().setEntity(digitalPass);
        DigitalPassHelper.saveDigitalPass(digitalPass);

        // Local file names come from the folio, so folio "123" gives "123.pdf" and "123.png";
        // share looks the PDF up under the same name.
        String folioPdfName = digitalPass.getFolio()+".pdf";
        String folioPngName = digitalPass.getFolio()+".png";

        // App-specific external downloads folder; getActivity() is non-null here because this runs
        // from onCreateView.
        String folioDirectory = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        // Asynchronous: the method returns before the file exists. Completion and errors are only
        // logged, so nothing in the UI waits for or reflects the download result.
        PRDownloader.download(data.getLinkPDF(), folioDirectory, folioPdfName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.d("Download", "Finish pdf download!!!");
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d("DownloadError", String.valueOf(error.getServerErrorMessage()));
                    }
                });

        // The barcode image URL is built by APIConfig from the digital pass id and saved next to
        // the PDF.
        PRDownloader.download(APIConfig.barcodeURL(data.getDigitalPassId()), folioDirectory, folioPngName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.d("Download", "Finish barcode download!!!");
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d("DownloadError", String.valueOf(error.getServerErrorMessage()));
                    }
                });

    }

    /**
     * Shows the shared AzLoader indicator on the inflated view's context; responseStateUIElements
     * hides it again.
     */
    private void requestStateUIElements(){
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }

    /**
     * Opens SendMailDialog with this fragment set as its parent, through DialogHelper.
     */
    @OnClick(R.id.gc_send_my_mail)
    public void sendToMyMail(View view) {
        SendMailDialog dialog = SendMailDialog.getNewInstance();
        dialog.setParentFragment(this);
        DialogHelper.showDialog(this, dialog);
    }

    /**
     * Shows a success alert on the host activity with the given image resource and title.
     */
    public void showSuccess(int image, String title){
        AlertHelper.customSuccess(getActivity(), image, title);
    }

    @OnClick(R.id.gc_show_ticket)
    public void showTicket(View view) {
        // Opens the remote PDF link read fresh from the PaymentData singleton, not the downloaded
        // copy.
        PDFViewerHelper.openPdfFromUrl(getActivity(), PaymentData.getInstance().getLinkPDF());
    }

    @OnClick(R.id.gc_copy)
    public void copy(View view) {
        // Gets the clipboard through the attached activity, as the confirmation toast does.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Pase de caja", data.getFolio());
        cm.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Pase de Caja "+data.getFolio()+" copiado a portapapaeles", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.gc_share)
    public void share(View view) {

        // Resolves the PDF that saveDigitalPass downloaded, found by "<folio>.pdf"; a null result
        // takes the error branch.
        Uri pdfUri = FileUtils.getUriFromFileName(
                DigitalPassInstance.getInstance().getEntity().getFolio()+".pdf",
                getActivity()
        );

        if (pdfUri != null){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
            // These flags apply to apps receiving shareIntent directly; the loop below adds
            // explicit grants for every app the chooser can resolve.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Intent chooser =  Intent.createChooser(shareIntent, "Compartir");

            // Lists the activities that match the chooser intent so each package can be granted
            // read and write access to the file URI before the chooser starts.
            List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                getActivity().grantUriPermission(packageName, pdfUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION|Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            getActivity().startActivity(chooser);
        }else{
            // Shown whenever FileUtils returns no URI for the folio's PDF.
            AlertHelper.error(getActivity(), "Ocurrió un problema al compartir el pase de caja");
        }
    }

    @OnClick(R.id.gc_digital_pass)
    public void digital_pass(View view) {
        ActivityHelper.launchNewActivity(getActivity(), DigitalPassShowActivity.class, false);
    }

    /**
     * Shows the folio-failure error and hides only the email and ticket buttons; copy, share and
     * digital pass stay visible.
     */
    public void bannedButtons(){
        AlertHelper.error(getActivity(), "No se ha podido generar el folio.");
        sendMyMail.setVisibility(View.GONE);
        showTicket.setVisibility(View.GONE);
    }

}
