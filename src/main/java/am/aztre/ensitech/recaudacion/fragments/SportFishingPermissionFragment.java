/*
 * Drives a two-tab screen that looks up or generates sport-fishing permissions through the
 * APIFishing web service, with both tabs sharing one RecyclerView for results. Tab 0 shows the
 * search section, where search sends the name and permission-id fields to searchPermissions. Tab 1
 * shows the generate section, where generate runs Saripaar validation and only
 * onValidationSucceeded calls generatePermissions. Both requests show the loader before enqueueing
 * and hide it in the callback, then hand the parsed list to the adapter. The validator and API
 * client are created in onCreate and the views are bound in onCreateView; onFocus clears the field
 * errors that onValidationFailed sets.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.SportFishingPermissionActivity;
import am.aztre.ensitech.recaudacion.adapters.SportFishPermissionAdapter;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.ResponseHandler;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.FishingPermission;
import am.aztre.ensitech.recaudacion.services.APIFishing;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SportFishingPermissionFragment extends Fragment implements NavigationInterface, Validator.ValidationListener {
    Activity mActivity;
    View mView;
    @BindView(R.id.sf_search_name) EditText searchNameEditText;
    @BindView(R.id.sf_search_id_permission) EditText idPermissionEditText;
    @BindView(R.id.sf_search_folio_pc)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    EditText folioPcEditText;

    @BindView(R.id.sf_title_list) TextView titleListTextView;
    @BindView(R.id.sf_permission_recyclerview) RecyclerView permissionRecyclerView;

    @BindView(R.id.sf_tab_permission) TabLayout permissionTabLayout;
    @BindView(R.id.sf_section_search) LinearLayout permissionSearchSection;
    @BindView(R.id.sf_section_generate) LinearLayout permissionGenerateSection;

    /**
     * This list is replaced by a new empty one on every tab change, while search and generate
     * results go straight to the adapter and never land here.
     */
    ArrayList<FishingPermission> permissionArrayList = new ArrayList<>(0);
    SportFishPermissionAdapter sportFishPermissionAdapter;

    APIFishing apiFishing;
    /**
     * Built with this fragment as both the annotated source and the listener, so validate() reads
     * the annotations on this fragment's fields and reports back to the two callbacks below.
     */
    Validator validator;

    /**
     * mActivity is set here and again from the host in onCreate, so a fragment recreated by the
     * framework without this factory still has one. The loader and adapter both receive it.
     */
    public static SportFishingPermissionFragment newInstance(SportFishingPermissionActivity activity){
        SportFishingPermissionFragment ttFragment = new SportFishingPermissionFragment();
        ttFragment.mActivity = activity;
        return ttFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // A Retrofit proxy for APIFishing, built from the shared APIService's web API Retrofit
        // instance.
        apiFishing = APIService.getInstance().getWebapiRetrofit().create(APIFishing.class);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_sport_fishing_permission, container, false);
        // Binding must come before the two config calls, because they dereference the bound
        // permissionTabLayout and permissionRecyclerView.
        ButterKnife.bind(this, mView);
        addOnTabSelectedListener();
        configRecyclerViewList();
        return mView;
    }

    /**
     * Required by NavigationInterface; this screen takes no action on it.
     */
    @Override
    public void onContinue() {

    }

    @OnClick(R.id.sf_btn_search)
    public void search(View view) {
        // Both criteria are sent untrimmed, and the second one comes from the permission-id field.
        final String name = searchNameEditText.getText().toString();
        final String folioPc = idPermissionEditText.getText().toString();

        // The request goes out when either field is non-empty; for example, name "" with id "A1"
        // searches with an empty name. A space counts as non-empty here.
        if(name.equals("") && folioPc.equals("")){
            AlertHelper.error(getActivity(), "Proporciona al menos un criterio de búsqueda");
        }else{
            // The loader is hidden as the first step of onResponse.
            AzLoader.getInstance().showActivityIndicator(mActivity);
            apiFishing.searchPermissions(name, folioPc).enqueue(new CallBackResponse<APIResponse>(this) {
                @Override
                public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                    AzLoader.getInstance().hideActivityIndicator();
                    if (response.isSuccessful()) {
                        // The anonymous TypeToken subclass keeps the generic
                        // List<FishingPermission> type, which a class literal would erase. It is
                        // passed to ResponseHandler.parseResponse, whose result is cast without a
                        // check.
                        Type type = new TypeToken<List<FishingPermission>>(){}.getType();
                        List<FishingPermission> permissions =
                                (List<FishingPermission>) ResponseHandler.parseResponse(response.body(), type);
                        sportFishPermissionAdapter.updateItems(permissions);
                    } else super.onResponse(call, response);

                }
            });
        }
    }

    @OnClick(R.id.sf_btn_generate)
    public void generate(View view) {
        // No request is made here: validate() ends in onValidationSucceeded or onValidationFailed.
        validator.validate();
    }


    private void configRecyclerViewList(){
        RecyclerView recyclerView = permissionRecyclerView;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with its own empty list, not permissionArrayList. Because this runs
        // in onCreateView, the mActivity it receives is the one set in onCreate.
        this.sportFishPermissionAdapter = new SportFishPermissionAdapter(new ArrayList<FishingPermission>(), mActivity, this);
        permissionRecyclerView.setAdapter(sportFishPermissionAdapter);
    }

    public void addOnTabSelectedListener(){
        permissionTabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Positions other than 0 and 1 change neither the section nor the title,
                        // but they still run the reset below.
                        switch (tab.getPosition()){
                            case 0:
                                permissionSearchSection.setVisibility(View.VISIBLE);
                                permissionGenerateSection.setVisibility(View.GONE);
                                titleListTextView.setText("ENCONTRADOS");
                                break;
                            case 1:
                                permissionSearchSection.setVisibility(View.GONE);
                                permissionGenerateSection.setVisibility(View.VISIBLE);
                                titleListTextView.setText("GENERADOS");
                                break;
                        }

                        // Each tab switch empties the shared list, so results from one tab never
                        // show under the other tab's title.
                        permissionArrayList = new ArrayList<>(0);
                        sportFishPermissionAdapter.updateItems(permissionArrayList);

                        // onFocus is called directly, not through a focus change, to drop any
                        // validation error on the field and restore its hint before the text is
                        // cleared. Each of the three fields is reset the same way.
                        onFocus(folioPcEditText, true);
                        folioPcEditText.setText("");

                        onFocus(searchNameEditText, true);
                        searchNameEditText.setText("");

                        onFocus(idPermissionEditText, true);
                        idPermissionEditText.setText("");
                    }

                    // Unselect and reselect do nothing, so tapping the current tab keeps its
                    // results and inputs.
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                }
        );
    }

    @Override
    public void onValidationSucceeded() {
        AzLoader.getInstance().showActivityIndicator(mActivity);
        final String folioPc = folioPcEditText.getText().toString();


        HashMap<String, Object> parameters = new HashMap<>();
        // linea_captura is always sent empty, and only the folio varies. For example, folio "123"
        // sends {linea_captura: "", folio_pase_caja: "123"}. Validation trimmed the text, but the
        // untrimmed text is what gets sent.
        parameters.put("linea_captura", "");
        parameters.put("folio_pase_caja", folioPc);


        apiFishing.generatePermissions(parameters).enqueue(new CallBackResponse<APIResponse>(this) {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                AzLoader.getInstance().hideActivityIndicator();

                if(response.isSuccessful()){
                    Type type = new TypeToken<List<FishingPermission>>(){}.getType();
                    List<FishingPermission> permissions =
                            (List<FishingPermission>) ResponseHandler.parseResponse(response.body(), type);
                    // Generated permissions replace whatever the adapter was showing.
                    sportFishPermissionAdapter.updateItems(permissions);
                }else{
                    super.onResponse(call, response);
                }
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // The messages for this view are collated using the fragment's view context, so
            // getView() must be non-null, meaning the view still exists.
            String message = error.getCollatedErrorMessage(getView().getContext());

            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                // Focus is cleared so that the next time the user focuses the field, onFocus fires
                // and removes this error.
                editText.clearFocus();
                // The cast requires the EditText's grandparent to be a TextInputLayout; with any
                // other layout it throws ClassCastException.
                TextInputLayout textInputLayout = (TextInputLayout)editText.getParent().getParent();
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(message);
                // The hint is hidden while the error shows, and onFocus turns both back.
                textInputLayout.setHintEnabled(false);
            } else {
                Toast.makeText(mView.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * All three input fields route here, but only a gain of focus has any effect.
     */
    @OnFocusChange({
            R.id.sf_search_id_permission,
            R.id.sf_search_name,
            R.id.sf_search_folio_pc
    })
    public void onFocus(View view, boolean focused) {
        if (focused && view instanceof EditText) {
            TextInputLayout textInputLayout = (TextInputLayout)((EditText)view).getParent().getParent();

            // It acts only when an error is shown, for example after a failed generate; otherwise
            // the layout is left unchanged.
            if(textInputLayout.isErrorEnabled()){
                textInputLayout.setErrorEnabled(false);
                textInputLayout.setHintEnabled(true);
            }
        }
    }
}
