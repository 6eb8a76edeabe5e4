/*
 * Lets the user look up a vehicle payment by reference, plate or serial number and shows the
 * single result in a list. onCreateView binds views, builds the API client, fills the type spinner
 * and requests configuration that decides whether the plate-photo button appears and supplies the
 * recognition key. Search runs the field validator; on success the entered value is sent with the
 * selected type, the result is listed and a new Contract is placed in the shared ContractInstance.
 * Barcode scans and camera photos both return through onActivityResult, which fills the field and
 * presses search programmatically; photos first go to a plate-recognition service.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.VehicularExpressAdapter;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.helpers.ValidationHelper;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.OpenALPRResults;
import am.aztre.ensitech.recaudacion.models.ResponseOpenALPR;
import am.aztre.ensitech.recaudacion.models.VehicularExpressPayment;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIFolioPayment;
import am.aztre.ensitech.recaudacion.services.APIOpenALPR;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.satsuware.usefulviews.LabelledSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The validator built in onCreate reports back through onValidationSucceeded and
 * onValidationFailed.
 */
public class VehicularExpressFragment extends Fragment implements Validator.ValidationListener  {

    /**
     * Typed as View; configRV sets up a list only when the layout actually supplies a
     * RecyclerView.
     */
    @BindView(R.id.az_folio_list)
    View listEntitiesRV;

    @BindView(R.id.text_input_folio)
    TextInputLayout viewFolio;

    /**
     * NotEmpty is the only rule checked, so an empty field goes to onValidationFailed and no
     * request is sent.
     */
    @BindView(R.id.fp_folio_number)
    @NotEmpty(messageResId = R.string.az_error_field_required)
    public EditText agreementET;

    @BindView(R.id.fp_tag_name)
    TextView nameTV;

    @BindView(R.id.pf_search)
    Button searchBtn;

    @BindView(R.id.ve_type_verification)
    LabelledSpinner typeRecord;

    @BindView(R.id.imbscan)
    ImageButton imbscan;

    @BindView(R.id.imbplate)
    ImageButton imbplate;

    VehicularExpressAdapter folioPaymentAdapter;
    ArrayAdapter<GenericObject> showTypeRequestAdapter;
    /**
     * Search type; starts as the reference option, changes with the spinner, is sent with each
     * search and becomes the contract code.
     */
    Integer type = GenericObject.VEHICLE_EXPRESS_REFERENCE.getId();
	/**
	 * Set by createImageFile before the camera starts and read back in onActivityResult to decode
	 * the photo.
	 */
	private String cameraFilePath;
	APIFolioPayment apiFolioPayment;

    private String folio = "";
    private Validator validator;
	private VehicularExpressPayment folioPayment;
	View view;

	/**
	 * Request code compared in onActivityResult to pick the camera branch.
	 */
	int REQUEST_IMAGE = 1000;
	/**
	 * Filled from the configuration response and sent with each plate-recognition request.
	 */
	String SECRET_KEY = "";
	/**
	 * Set by loadData; the spinner listener shows the plate-photo button only while this is true.
	 */
	Boolean enablePlate = false;

	public static VehicularExpressFragment newInstance() {
        return new VehicularExpressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The validator reads this fragment's annotated fields; it must exist before the search
        // button can be used.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Init view and dependency injection
        view = inflater.inflate(R.layout.fragment_vehicular_express, container, false);
        ButterKnife.bind(this, view);
		// The client must exist before fillUI, because fillUI calls loadData, which uses it.
		apiFolioPayment = APIService.getInstance().getPrivateRetrofit().create(APIFolioPayment.class);
        fillUI();
        selectTypeRequest();
        // Clears the shared payment-entity state each time the view is created.
        PaymentEntityInstance.getInstance().reset();

        return view;
    }
    public void fillUI() {
        //Cambiar NamePayment por cadena vacida
   		nameTV.setText("");

        //Configuramos diseno de spinner
        LabelledSpinnerHelper.setDesing(getActivity(), typeRecord);

        //Adaptacion
        showTypeRequestAdapter = new ArrayAdapter<GenericObject>(getActivity(), R.layout.spinner_text, GenericObject.VEHICLE_EXPRESS_OPTIONS);
        showTypeRequestAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        typeRecord.setCustomAdapter(showTypeRequestAdapter);

        // configRV installs the adapter that onValidationSucceeded later fills.
        configRV();
        loadData();
    }

    public void selectTypeRequest(){
        typeRecord.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                // Stored type comes from the adapter item at the chosen position.
                type = showTypeRequestAdapter.getItem(position).getId();
				imbplate.setVisibility(View.INVISIBLE);
				imbscan.setVisibility(View.INVISIBLE);
                // These defaults are replaced in both branches below.
                int inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                int maxLenth = 7;
                String label = "Número de Placa";

                // Plate gives capitalised text, max 7, and shows the scan button (plus the photo
                // button if enabled). Any other type gives numeric, max 20. The serial check runs
                // afterwards and overrides those numeric settings with capitalised text, max 17.
                if(showTypeRequestAdapter.getItem(position).getId().equals(GenericObject.VEHICLE_EXPRESS_PLATE.getId())){
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                    maxLenth = 7;
                    label = "Número de Placa";
					if (enablePlate) imbplate.setVisibility(View.VISIBLE);
					imbscan.setVisibility(View.VISIBLE);
                }else{
                    inputType = InputType.TYPE_CLASS_NUMBER;
                    maxLenth = 20;
                    label = "Número de Referencia";
                }

                if (showTypeRequestAdapter.getItem(position).getId().equals(GenericObject.VEHICLE_EXPRESS_SERIE.getId())) {
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                    maxLenth=17;
                    label = "Número de Serie";
                }

                viewFolio.setHint(label);
                // Text is cleared on each change so a value entered for one type is not searched
                // under another. The length limit and ValidationHelper's alphanumeric filter are
                // then applied together.
                agreementET.setText("");
                agreementET.setInputType(inputType);
                agreementET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenth), ValidationHelper.getAlphanumericFilter(true, false)});
            }
            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
            }
        });
    }

	public void loadData(){
		requestStateUIElements();
		// Search stays disabled and the loader shows until this configuration response arrives.
		apiFolioPayment.VehicularExpressConfig().enqueue(new CallBackResponse<ResponseBody>(this) {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				responseStateUIElements();
				if(response.isSuccessful()) {
					JsonObject resp = null;
					try {
						 resp = new Gson().fromJson(response.body().string(), JsonObject.class);
					} catch (IOException e) {
						e.printStackTrace();
					}

					// The photo button is visible only when the flag is true and plate is the
					// current type. Otherwise enablePlate is false, so later spinner changes keep
					// it hidden.
					if(resp!= null && resp.get("plate_reading_enabled").getAsBoolean()) {
						enablePlate = true;
						if (type.equals(GenericObject.VEHICLE_EXPRESS_PLATE.getId())) imbplate.setVisibility(View.VISIBLE);
					}else {
						enablePlate = false;
						imbplate.setVisibility(View.INVISIBLE);
					}

					if(resp != null){
						// A missing or empty key hides the photo button; otherwise the key is kept
						// for uploadPlate.
						if(resp.get("openalpr_secret_key") == null || resp.get("openalpr_secret_key").getAsString().equals("")) {
							imbplate.setVisibility(View.INVISIBLE);
						} else {
							SECRET_KEY = resp.get("openalpr_secret_key").getAsString();
						}
					}
				} else {
					// Unsuccessful responses fall back to CallBackResponse's default handling.
					super.onResponse(call, response);
				}
			}
		});
	}

    private void configRV() {
        if (listEntitiesRV instanceof RecyclerView) {
            Context context = listEntitiesRV.getContext();
            RecyclerView recyclerView = (RecyclerView) listEntitiesRV;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            List<VehicularExpressPayment> folioPayments = new ArrayList<>();
            // The adapter starts empty; each successful search replaces its items.
            folioPaymentAdapter = new VehicularExpressAdapter(folioPayments, this);
            recyclerView.setAdapter(folioPaymentAdapter);
        }
    }

    @OnClick(R.id.pf_back)
    public void onBack(View view) {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.pf_search)
    public void search(View view) {
        // Validate fields
        validator.validate();
        // The previous result is hidden here; the success path shows the list again.
        listEntitiesRV.setVisibility(View.GONE);
    }

    // Validator
    @Override
    public void onValidationSucceeded() {
        // Copies the field text into folio before it is sent.
        loadEntityUI();
        requestStateUIElements();
        apiFolioPayment.loadVehicularExpressDetail(folio, type).enqueue(new CallBackResponse<VehicularExpressPayment>(VehicularExpressFragment.this) {
            @Override
            public void onResponse(Call<VehicularExpressPayment> call, Response<VehicularExpressPayment> response) {
                responseStateUIElements();
                if (response.isSuccessful()) {
                    folioPayment = response.body();
                    folioPayment.getFolioPaymet().setAdittionalInfo(folio);
                    // The list holds exactly one item, and updateItems replaces whatever was shown
                    // before.
                    List<VehicularExpressPayment> folioPayments = new ArrayList<>();

                    nameTV.setText(folioPayment.getFolioPaymet().getName());
                    folioPayments.add(folioPayment);
                    folioPaymentAdapter.updateItems(folioPayments);
                    listEntitiesRV.setVisibility(View.VISIBLE);

                    //CREAR CONTRATO
                    ContractInstance.getInstance().setContract(new Contract());
                    ContractInstance.getInstance().getContract().setDescription(folioPayment.getFolioPaymet().getDescription());
                    ContractInstance.getInstance().getContract().setCode(String.valueOf(type));
                    ContractInstance.getInstance().getContract().setContractType(folioPayment.getFolioPaymet().getContractType());
                    ContractInstance.getInstance().getContract().setPaymentMethod(folioPayment.getFolioPaymet().getPaymentMethod());

					ScrollView scroll = view.findViewById(R.id.scroll);
					// Posting defers the scroll until after layout, so the newly visible list is
					// included when scrolling to the bottom.
					scroll.post(new Runnable() {
						@Override
						public void run() {
							scroll.fullScroll(View.FOCUS_DOWN);
						}});

                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    // Helpers
    private void loadEntityUI() {
        folio = agreementET.getText().toString();
    }

    /**
     * Paired with responseStateUIElements; each request disables search and shows the loader until
     * its response re-enables it.
     */
    private void requestStateUIElements() {
        searchBtn.setEnabled(false);
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements() {
        searchBtn.setEnabled(true);
        AzLoader.getInstance().hideActivityIndicator();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText errors are shown on the surrounding TextInputLayout with its hint hidden; any
        // other view's error is shown as a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                // The cast expects the EditText's grandparent to be a TextInputLayout, matching
                // how the folio field is nested in the layout.
                TextInputLayout tilParent =  (TextInputLayout) view.getParent().getParent();
                tilParent.setErrorEnabled(true);
                tilParent.setError(message);
                tilParent.setHintEnabled(false);
            } else {
                Toast.makeText(this.view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Undoes onValidationFailed: when the field gains focus, the error is removed and the hint
     * restored.
     */
    @OnFocusChange(R.id.fp_folio_number)
    public void onFocus(View v, boolean hasFocus) {
        if (hasFocus && v instanceof EditText) {
            TextInputLayout tilParent =  (TextInputLayout) v.getParent().getParent();
            if (tilParent.isErrorEnabled()) {
                tilParent.setErrorEnabled(false);
                tilParent.setHintEnabled(true);
            }
        }
    }

    @OnClick(R.id.imbscan)
    public void imbscanclick(View vie) {
		// Clears the field and hides the old result before the scanner opens.
		agreementET.setText("");
		listEntitiesRV.setVisibility(View.GONE);
        Log.d("Sonora","Click");
        IntentIntegrator intentIntegrator = IntentIntegrator.forFragment(this);
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.initiateScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Barcode-scanner branch, taken only when the scan finished with RESULT_OK.
		if(requestCode ==  IntentIntegrator.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
			String result2 = (String) result.getContents();

			agreementET.setText(result2);
			// performClick goes through search, so the scanned value is validated and sent just
			// like typed input.
			searchBtn.performClick();
			Log.d("Sonora", result2);
		}

    	if(requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK){
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// inSampleSize 4 decodes at a quarter of each dimension, e.g. a 4000x3000 photo
			// becomes 1000x750, a sixteenth of the pixels.
			bmOptions.inSampleSize = 4;
			Bitmap bitmap = BitmapFactory.decodeFile(cameraFilePath, bmOptions);
			if (bitmap == null) return;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 70 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG,70,baos);

			// NO_WRAP yields one unbroken Base64 line with no line breaks.
			String encoded = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
			Log.d("Sonora","Imagen capturada");
			uploadPlate(encoded);
		}
	}

	@OnClick(R.id.imbplate)
	public void imbplateclick(View vie) {
		Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		try {
			// The camera writes the full-size image into the file from createImageFile, shared
			// through a FileProvider URI for that authority.
			takePicture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "am.aztre.ensitech.recaudacion.provider", createImageFile()));
		} catch (IOException e) {
			e.printStackTrace();
		}

		startActivityForResult(takePicture, REQUEST_IMAGE);
	}

	private void uploadPlate(String encoded){
		requestStateUIElements();
		Gson gson = new GsonBuilder().create();

		// A separate Retrofit client for the recognition service, with its base URL passed through
		// APIService.redirect. Callbacks are posted to the main looper so handlers can update
		// views.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(APIService.redirect("https://api.openalpr.com/v2/"))
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.build();

		APIOpenALPR apiOpenALPR = retrofit.create(APIOpenALPR.class);

		// Sends the encoded image, the key from configuration and the country code "mx".
		apiOpenALPR.FindPlate(encoded,SECRET_KEY,"mx").enqueue(new Callback<ResponseOpenALPR>() {
			@Override
			public void onResponse(Call<ResponseOpenALPR> call, Response<ResponseOpenALPR> response) {
				responseStateUIElements();
				if(response.code() == 200)
				{
					ResponseOpenALPR resp = response.body();
					// Only the first result's plate is used, and it is searched through the same
					// validated path as typed input.
					if(resp.getResults().size()>0) {
						agreementET.setText(((OpenALPRResults) resp.getResults().get(0)).getPlate());
						searchBtn.performClick();
					} else {
						AlertHelper.error(getActivity(), getString(R.string.ve_plate_not_found));
					}
				}
			}

			@Override
			public void onFailure(Call<ResponseOpenALPR> call, Throwable t) {
				// On failure the controls are re-enabled and the error is only logged.
				responseStateUIElements();
				Log.e("error",t.toString());
			}
		});
	}

	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";

		File image = File.createTempFile(
				imageFileName,  /* prefix */
				".jpg",         /* suffix */
				getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
		);

		// Keep the path to decode the captured photo later
		cameraFilePath = image.getAbsolutePath();
		return image;
	}


}
