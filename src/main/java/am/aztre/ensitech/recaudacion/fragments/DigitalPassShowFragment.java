/*
 * Shows the digital pass held by DigitalPassInstance: a barcode image, the capture line, the
 * amount, the expiration date and the contract type. The barcode PNG is cached in the app's
 * external Downloads directory under the pass folio. When the file is missing, fillUI starts
 * downloadBarcode, and that download calls fillUI again once it finishes. share() draws the
 * fragment's root view into a bitmap, writes it as a PNG and offers it to other apps through a
 * FileProvider content Uri. A loader is shown while the download runs.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.SonoraApplication;
import am.aztre.ensitech.recaudacion.activities.DigitalPassShowActivity;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.DigitalPass;
import am.aztre.ensitech.recaudacion.models.DigitalPassInstance;
import am.aztre.ensitech.recaudacion.services.APIConfig;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.ContractType;
import am.aztre.ensitech.recaudacion.utils.FileUtils;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.downloader.OnDownloadListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class DigitalPassShowFragment extends Fragment {

    /**
     * The pass reference is read once, when the fragment is constructed, so an entity set on the
     * singleton later does not reach this fragment.
     */
    DigitalPass digitalPass = DigitalPassInstance.getInstance().getEntity();

    /**
     * mActivity is set only here, so an instance created any other way leaves it null.
     */
    public static DigitalPassShowFragment newInstance(DigitalPassShowActivity activity) {
        DigitalPassShowFragment fragment = new DigitalPassShowFragment();
        fragment.mActivity = activity;
        return fragment;
    }

    /**
     * The bound view fields stay null until ButterKnife.bind runs in onCreateView, so fillUI must
     * not run before then.
     */
    @BindView(R.id.dps_barcode)
    ImageView barcodeIV;

    @BindView(R.id.dps_folio)
    TextView folioTV;

    @BindView(R.id.dps_amount)
    TextView amountTV;

    @BindView(R.id.dps_date)
    TextView dateTV;

    @BindView(R.id.dps_contract_type)
    TextView contractTV;

    @BindView(R.id.dps_sonora_logo)
    ImageView logoIV;

    DigitalPassShowActivity mActivity;

    View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept because the loader helpers use its context and generateBimap uses
        // its size and drawing.
        mView=inflater.inflate(R.layout.fragment_digital_pass_show, container, false);
        ButterKnife.bind(this, mView);
        fillUI();
        return mView;
    }

    /**
     * The target directory and file name are the same ones fillUI checks, so a finished download
     * is found and decoded on the next fillUI. Start or resume shows the loader, and both
     * completion and error hide it. The getActivity checks are there because these callbacks can
     * arrive after the fragment has been detached.
     */
    public void downloadBarcode(){
        PRDownloader.download(APIConfig.barcodeURL(digitalPass.getId()), getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), digitalPass.getFolio() + ".png")
        .build()
        .setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                requestStateUIElements();
            }
        })
        .start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.d("Download", "Finish barcode download!!!");
                responseStateUIElements();
                if (getActivity() == null) {
                    return;
                }
                // On this second pass the file exists, so the barcode is decoded; the logo and the
                // text fields are also set again.
                fillUI();
            }
            @Override
            public void onError(com.downloader.Error error) {
                Log.d("DownloadError", String.valueOf(error.getServerErrorMessage()));
                responseStateUIElements();
                if (getActivity() == null) {
                    return;
                }
                AlertHelper.error(getActivity(), "Error al generar codigo de barras, verique su conexión a internet.");
            }
        });
    }

    public void fillUI(){
        // For example, folio "A1" maps to the file A1.png in the app's external Downloads
        // directory.
        File barcode = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), digitalPass.getFolio() + ".png");
        if(barcode.exists()) {
            // BitmapFactory.decodeFile returns null for a file it cannot decode, and the ImageView
            // then shows nothing.
            Bitmap myBitmap = BitmapFactory.decodeFile(barcode.getAbsolutePath());
            barcodeIV.setImageBitmap(myBitmap);
        }
        else {
            // The download runs asynchronously, so the rest of the UI is filled without the
            // barcode for now.
            downloadBarcode();
        }

        Picasso.get().load(APIService.redirect("https://cuentaunica.siiafhacienda.gob.mx/Content/img/logo-sonora.png"))
                .into(logoIV);

        // The folio field shows getCaptureLineoxxo, while the barcode file name is built from
        // getFolio.
        folioTV.setText(digitalPass.getCaptureLineoxxo());
        amountTV.setText(StringHelper.currencyFormat(digitalPass.getAmount()));
        dateTV.setText(digitalPass.getExpirationDate());

        String contractS = ContractType.getContractTypeByKey(digitalPass.getContractType()).toString();

        contractTV.setText(contractS);
    }

    public void share() {
        // Posting runs the capture on the UI thread after messages already queued, such as a
        // pending layout pass.
        mView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = generateBimap();
                    // The image is shared through the app's file provider as a content Uri; the
                    // Uri is null only when the image could not be written.
                    String path = saveImage(bitmap);
                    Uri uri = path != null ? FileProvider.getUriForFile(getActivity(), SonoraApplication.FILE_PROVIDER_NAME, new File(path)) : null;

                    if (uri != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Intent openInChooser = Intent.createChooser(shareIntent, "Compartir");
                        // Besides the flags on the intent, every activity that can handle the
                        // chooser is granted read and write access to the Uri explicitly.
                        List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(openInChooser, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            getActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        getActivity().startActivity(openInChooser);
                    } else {
                        AlertHelper.error(getActivity(), "Ocurrió un problema al compartir el pase digital");
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                    AlertHelper.error(getActivity(), "Ocurrió un problema al compartir el pase digital");
                }
            }
        });
    }

    /**
     * The bitmap has the root view's current size, and Bitmap.createBitmap throws if the width or
     * height is 0, which is caught in share. The background drawable is drawn first, or plain
     * white when there is none, so transparent areas are filled before the view is drawn on top.
     */
    private Bitmap generateBimap() {
        Bitmap returnedBitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = mView.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        mView.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Returns the path of the written file, or null when writing fails.
     */
    private String saveImage(Bitmap bitmap) {
        // The file name is "PaseDigital_" followed by the folio; for example, folio "A1" gives
        // "PaseDigital_A1".
        File f = FileUtils.createImageFile("PaseDigital_" + digitalPass.getFolio(), getActivity());
        try (FileOutputStream stream = new FileOutputStream(f)) {
            // compress returns false when encoding fails. The quality value of 100 has no effect
            // for PNG, which is lossless.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                return null;
            }
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // The try-with-resources closes the stream on every path, including these early
            // returns.
            return null;
        }
        return f.getAbsolutePath();
    }

    private void requestStateUIElements() {
        // The loader is tied to the root view's context, so this needs mView to be set.
        AzLoader.getInstance().showActivityIndicator(mView.getContext());
    }

    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
}
