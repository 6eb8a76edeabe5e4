/*
 * Shows the dashboard's list of contracts. After the view is inflated and bound, it sets up a
 * RecyclerView with a ContractAdapter and fetches contracts through the public Retrofit client,
 * keeping those whose tab view matches the mainTaxes flag. When a stored user has a non-empty API
 * key and mainTaxes is true, it then fetches that user's contracts through the private client and
 * shows them as a group above the open ones. The filtered open list is kept in
 * OpenContractInstance, a 403 on either request signs the user out, and the profile and sign-in
 * panels are toggled to match.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DashActivity;
import am.aztre.ensitech.recaudacion.activities.LoginActivity;
import am.aztre.ensitech.recaudacion.adapters.ContractAdapter;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.instances.OpenContractInstance;
import am.aztre.ensitech.recaudacion.services.APIContract;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.ContractType;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DashFragment extends Fragment {
    /**
     * Root of the inflated layout. requestStateUIElements takes its context, so it must be set in
     * onCreateView before any request starts.
     */
    private View view;
    @BindView(R.id.az_btn_login)
    Button btnLogin;
    @BindView(R.id.az_profile_name)
    TextView profileName;
    @BindView(R.id.az_profile_rfc)
    TextView profileRFC;
    @BindView(R.id.az_profile)
    LinearLayout profileTag;
    @BindView(R.id.az_sing_in)
    LinearLayout loginTag;
    /**
     * Declared as a plain View. configRecyclerViewList only creates the adapter when the bound
     * view is a RecyclerView; otherwise contractAdapter stays null.
     */
    @BindView(R.id.az_contract_list)
    View listContractsRecyclerView;
    /**
     * Client on the private Retrofit instance, used by reloadData for the signed-in user's
     * contracts. loadDefaultData builds its own public client on each call instead.
     */
    APIContract apiContract;

    /**
     * Open contracts shown to every user. It starts as the list held by OpenContractInstance and
     * is replaced by each successful default load.
     */
    List<Contract> openContracts;
    ContractAdapter contractAdapter;
    /**
     * Set only by newInstance. A fragment the system recreates through the no-arg constructor
     * leaves this null.
     */
    public DashActivity mainActivity;
    /**
     * Selects the contracts whose tab view equals this value, and picks between the NORMAL and
     * OTHERS headers.
     */
    Boolean mainTaxes;

    private static final String ARG_MAIN_TAXES = "mainTaxes";

    /**
     * Puts the flag both in the field and in the argument bundle, so onCreateView can restore it
     * when the fragment is recreated through the no-arg constructor.
     */
    public static DashFragment newInstance(DashActivity mainActivity, Boolean mainTaxes){
        DashFragment fragment = new DashFragment();
        fragment.mainActivity = mainActivity;
        fragment.mainTaxes = mainTaxes;
        Bundle args = new Bundle();
        args.putBoolean(ARG_MAIN_TAXES, mainTaxes);
        fragment.setArguments(args);
        return  fragment;
    }

    public DashFragment() {
        view = null;
        // Seeds openContracts from the shared instance, so reloadData has a list to show even
        // before loadDefaultData succeeds.
        openContracts = OpenContractInstance.getInstance().getContracts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null when the fragment was not built through newInstance; the flag then comes from the
        // arguments bundle.
        if (mainTaxes == null) mainTaxes = getArguments().getBoolean(ARG_MAIN_TAXES);
        view = inflater.inflate(R.layout.content_dash, container, false);
        // Binding must happen before fillUI, which reads the bound views and the adapter.
        ButterKnife.bind(this, view);
        ActivityHelper.changeTitleActivity(getActivity(), this.getString(R.string.dash));
        // Must exist before fillUI, whose first successful response calls reloadData, and
        // reloadData uses this client.
        this.apiContract = APIService.getInstance().getPrivateRetrofit().create(APIContract.class);
        this.fillUI();
        return view;
    }

    @OnClick(R.id.az_btn_login)
    public void login(View sender){
        ActivityHelper.launchNewActivity(getActivity(), LoginActivity.class, false);
    }

    @OnClick(R.id.az_btn_ld)
    public void AppLicenciaDigital(View sender){
        String idAppPackage = "com.newlicense.digital";

        if(this.isAppInstalled(idAppPackage,getActivity().getApplicationContext())){
            Intent sendIntent = getActivity().getPackageManager().getLaunchIntentForPackage(
                    idAppPackage);
            sendIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(sendIntent);
        }else{
            String url = getString(R.string.nav_taxes_url_licenciadigital);
            Uri urlI =  Uri.parse(url);
            Intent urlIntent = new Intent(Intent.ACTION_VIEW, urlI);
            startActivity(urlIntent);
        }
    }

    /**
     * The adapter is configured first because the callbacks started by loadDefaultData update it.
     */
    public void fillUI(){
        this.configRecyclerViewList();
        this.loadDefaultData();
    }

    private void configRecyclerViewList(){
        if (listContractsRecyclerView instanceof RecyclerView) {
            Context context = listContractsRecyclerView.getContext();
            RecyclerView rv = (RecyclerView) listContractsRecyclerView;
            rv.setLayoutManager(new LinearLayoutManager(context));
            // Starts with no groups and the not-logged header until a response arrives.
            List<List<Contract>> items = new ArrayList<>();
            contractAdapter = new ContractAdapter(items, this,getActivity());
            contractAdapter.type = ContractAdapter.HeaderType.NOT_LOGGED;
            rv.setAdapter(contractAdapter);
        }
    }

    /**
     * Shows the loader, then requests the public contract list. It keeps contracts whose tab view
     * matches mainTaxes; for a user with a non-empty API key it also drops the vehicular and
     * license express-payment types. For example, with mainTaxes true and a signed-in user, a
     * matching express-payment contract is skipped and a matching contract of any other type is
     * kept.
     */
    public void loadDefaultData(){
        this.requestStateUIElements();
        APIContract apiContractTemp = APIService.getInstance().getPublicRetrofit().create(APIContract.class);
        apiContractTemp.loadContracts().enqueue(new CallBackResponse<List<Contract>>(this) {
            @Override
            public void onResponse(Call<List<Contract>> call, Response<List<Contract>> response) {
                responseStateUIElements();
                // A 403 signs the user out; any other unsuccessful code goes to the base
                // CallBackResponse handling.
                if(response.isSuccessful()){
                    List<List<Contract>> items = new ArrayList<>();
                    List<Contract> contracts = response.body();

                    List<Contract> tempContracts = new ArrayList<Contract>();

                    for (Contract contract: contracts) {
                        if(contract.getTabView() == mainTaxes){

                            if(!CurrentUserHelper.getCurrentUser().getApiKey().equals("")){
                                ContractType typeContract = ContractType.getContractTypeByKey(contract.getContractType());

                                // Express payments are hidden for logged-in users
                                switch (typeContract){
                                    case VEHICULAR_EXPRESS_PAYMENT:
                                    case LICENCIA_EXPRESS_PAYMENT:
                                        break;
                                    default:
                                        tempContracts.add(contract);
                                        break;
                                }
                            }else
                                tempContracts.add(contract);

                        }
                    }

                    openContracts = tempContracts;

                    items.add(openContracts);
                    // The header follows mainTaxes here, but reloadData may replace both the items
                    // and the type right after.
                    contractAdapter.type = (mainTaxes ? ContractAdapter.HeaderType.NORMAL : ContractAdapter.HeaderType.OTHERS);
                    contractAdapter.updateItems(items);

                    // Stored for later fragment instances, whose constructors read it back.
                    OpenContractInstance.getInstance().setContracts(openContracts);
                    // Called only after openContracts is ready, because reloadData shows it either
                    // as the second group or as the only group.
                    reloadData();

                }else if (response.code() == 403)
                    signOut();
                else
                    super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<List<Contract>> call, Throwable t) {
                responseStateUIElements();
                // A no-connection failure raises no alert and keeps the user signed in; any other
                // failure shows an error and signs out. In both cases the sign-in panel replaces
                // the profile panel.
                if(!(t instanceof APIService.NoConnectionException)){
                    AlertHelper.error(getActivity(), "No se ha podido procesar la petición.");
                    signOut();
                }
                profileTag.setVisibility(View.GONE);
                loginTag.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Handles three cases. A user with an API key and mainTaxes true fetches that user's
     * contracts. No key with mainTaxes true shows only the open list under the not-logged header.
     * With mainTaxes false, nothing here changes.
     */
    public void reloadData(){
        if(!CurrentUserHelper.getCurrentUser().getApiKey().equals("") && mainTaxes){
            requestStateUIElements();
            profileTag.setVisibility(View.VISIBLE);
            loginTag.setVisibility(View.GONE);

        // Uses the private client, unlike the public request in loadDefaultData.
        apiContract.loadContracts().enqueue(new CallBackResponse<List<Contract>>(this) {
            @Override
            public void onResponse(Call<List<Contract>> call, Response<List<Contract>> response) {
                responseStateUIElements();
                if(response.isSuccessful()){
                    List<List<Contract>> items = new ArrayList<>();

                    List<Contract> profileContract = new ArrayList<>();

                        for(Contract contract : response.body()){
                            // Contracts with a null tab view are kept whichever tab is shown.
                            if(contract.getTabView() == mainTaxes || contract.getTabView() == null)
                                profileContract.add(contract);
                        }
                        items.add(profileContract);

                        // The user's contracts form the first group and the open contracts the
                        // second, so the adapter gets two sections.
                        items.add(openContracts);

                    contractAdapter.type = (mainTaxes ? ContractAdapter.HeaderType.NORMAL : ContractAdapter.HeaderType.OTHERS);
                    contractAdapter.updateItems(items);
                }else if (response.code() == 403)
                    signOut();
                else
                    super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<List<Contract>> call, Throwable t) {
                // After the base failure handling, the user is signed out and the list falls back
                // to the open contracts alone.
                super.onFailure(call, t);
                profileTag.setVisibility(View.GONE);
                loginTag.setVisibility(View.VISIBLE);

                signOut();
                //items for not logged
                List<List<Contract>> items = new ArrayList<>();
                items.add(openContracts);
                contractAdapter.type = ContractAdapter.HeaderType.NOT_LOGGED;
                contractAdapter.updateItems(items);
            }
        });

            // Profile text is filled from the stored user right away, while the request is still
            // running.
            profileName.setText(CurrentUserHelper.getCurrentUser().getName());
            profileRFC.setText(CurrentUserHelper.getCurrentUser().getRfc());

        } else if(mainTaxes)
        {
            //Login Tag
            profileTag.setVisibility(View.GONE);
            loginTag.setVisibility(View.VISIBLE);

            //items for not logged
            List<List<Contract>> items = new ArrayList<>();

            items.add(openContracts);

            contractAdapter.type = ContractAdapter.HeaderType.NOT_LOGGED;
            contractAdapter.updateItems(items);

        }

    }

    /**
     * Delegates to the hosting DashActivity when the host is one; otherwise it only clears the
     * stored user.
     */
    private void signOut(){
        if(getActivity() instanceof DashActivity){
            ((DashActivity)getActivity()).signOut();
        }else
            CurrentUserHelper.destroyCurrentUser();
    }

    private void requestStateUIElements(){
        AzLoader.getInstance().showActivityIndicator(view.getContext());
    }

    private void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }

    /**
     * Treats the package as installed when PackageManager returns info for it, and as missing when
     * that lookup throws NameNotFoundException.
     */
    private boolean isAppInstalled(String url, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) { }
        return false;
    }
}
