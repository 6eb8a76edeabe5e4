/*
 * Lists the digital passes stored on the device and keeps them in step with the server. On view
 * creation it binds the layout and builds the adapter. updateDigitalPass then sends the stored ids
 * to the web API and deletes each stored pass the reply no longer contains, while
 * validateExistDigitalPass toggles the list, the buttons and the empty message. The send-all
 * button hands the current entities to a SendMailDialog, and delete-all clears storage after
 * confirmation. The entities field is shared by these paths and is reread from DigitalPassHelper
 * after each server sync.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DigitalPassActivity;
import am.aztre.ensitech.recaudacion.adapters.DigitalPassAdapter;
import am.aztre.ensitech.recaudacion.fragments.dialogs.SendMailDialog;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.helpers.DigitalPassHelper;
import am.aztre.ensitech.recaudacion.helpers.ResponseHandler;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.DigitalPass;
import am.aztre.ensitech.recaudacion.services.APIDigitalPass;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DigitalPassFragment extends Fragment {

    /**
     * Set only by newInstance. updateDigitalPass uses it as the loader's context.
     */
    DigitalPassActivity mActivity;


    /**
     * Bound as a plain View; configRV only sets it up when it is a RecyclerView.
     */
    @BindView(R.id.dp_digital_list)
    View listEntitiesRV;

    DigitalPassAdapter digitalPassAdapter;
    /**
     * Current passes. OnClickSendAll reads this list, so it reflects the last sync or delete.
     */
    List<DigitalPass> entities;

    @BindView(R.id.dp_send_all)
    Button sendBtn;

    @BindView(R.id.dp_delete_all)
    Button deleteBtn;

    @BindView(R.id.dp_none_info)
    TextView noneInfoTV;

    APIDigitalPass apiDigitalPass;

    View mView;


    public DigitalPassFragment() {
        // Required empty public constructor
    }

    public static DigitalPassFragment newInstance(DigitalPassActivity mActivity) {
        DigitalPassFragment fragment = new DigitalPassFragment();
        fragment.mActivity = mActivity;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_digital_pass, container, false);

        ButterKnife.bind(this,mView);
        this.apiDigitalPass = APIService.getInstance().getWebapiRetrofit().create(APIDigitalPass.class);
        // The adapter must exist before fillUI, which updates it.
        this.configRV();
        this.fillUI();

        return mView;
    }

    /**
     * The visibility check runs at once on stored data; the server sync finishes later and checks
     * again.
     */
    public void fillUI(){
        this.updateDigitalPass();
        this.validateExistDigitalPass();
    }

    private void configRV(){
        if (listEntitiesRV instanceof RecyclerView) {
            Context context = listEntitiesRV.getContext();
            RecyclerView rv = (RecyclerView) listEntitiesRV;
            rv.setLayoutManager(new LinearLayoutManager(context));

            digitalPassAdapter = new DigitalPassAdapter(new ArrayList<DigitalPass>(),this);

            rv.setAdapter(digitalPassAdapter);
        }
    }

    /**
     * Zero stored passes hides the list and both buttons and shows the empty message; any stored
     * pass reverses this.
     */
    public void validateExistDigitalPass(){
        entities = DigitalPassHelper.getCurrentDigitalPasses();
        if(entities.size() == 0){
            sendBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
            listEntitiesRV.setVisibility(View.GONE);
            noneInfoTV.setVisibility(View.VISIBLE);
        }
        else {
            sendBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
            listEntitiesRV.setVisibility(View.VISIBLE);
            noneInfoTV.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when storage is empty. Otherwise it shows the stored passes at once and then
     * posts their ids. The same ids go into listIds, which the reply handler uses, and into the
     * int array that is sent.
     */
    private void updateDigitalPass(){

        entities = DigitalPassHelper.getCurrentDigitalPasses();
        if(entities.size() > 0) {

            digitalPassAdapter.updateItems(entities);

            final List<Integer> listIds = new ArrayList<>();
            int[] listIdsArray = new int[entities.size()];
            for (int i = 0; i < entities.size(); i++) {
                listIds.add(entities.get(i).getId());
                listIdsArray[i] = entities.get(i).getId();
            }

            AzLoader.getInstance().showActivityIndicator(mActivity);
            apiDigitalPass.paseDigital(listIdsArray).enqueue(new CallBackResponse<APIResponse>(this) {
                @Override
                public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                    AzLoader.getInstance().hideActivityIndicator();
                    if (response.isSuccessful()) {
                        Type listType = new TypeToken<List<DigitalPass>>() {
                        }.getType();
                        // If the parsed list is null or empty, the else branch below deletes every
                        // stored pass.
                        List<DigitalPass> dps = (List<DigitalPass>) ResponseHandler.parseResponse(response.body(), listType);
                        List<Integer> listNewIds = new ArrayList<>();

                        // Remove locally stored passes the server no longer returns
                        if(dps != null && dps.size() > 0) {
                            for (int i = 0; i < dps.size(); i++)
                                listNewIds.add(dps.get(i).getId());
                            // Leaves only the ids missing from the reply. For example, stored ids
                            // 1, 2 and 3 with a reply of 2 and 3 delete pass 1.
                            listIds.removeAll(listNewIds);

                            for (int i = 0; i < listIds.size(); i++)
                                DigitalPassHelper.deleteDigitalPass(listIds.get(i));
                        }else
                            DigitalPassHelper.deleteAll();


                        // Storage is reread after the deletions, so the adapter and the visibility
                        // reflect what remains.
                        entities = DigitalPassHelper.getCurrentDigitalPasses();
                        digitalPassAdapter.updateItems(entities);
                        validateExistDigitalPass();

                    } else {
                        // The stored passes stay unchanged when the response is unsuccessful.
                        super.onResponse(call, response);
                    }

                }
            });
        }
    }





    @OnClick(R.id.dp_send_all)
    public void OnClickSendAll(View sender){
        // The dialog gets the entities list as it stands at click time.
        SendMailDialog newFragment = SendMailDialog.getNewInstance();
        newFragment.setParentFragment(this);
        newFragment.setDigitalPasses(entities);
        DialogHelper.showDialog(this, newFragment);
    }

    @OnClick(R.id.dp_delete_all)
    public void OnClickDeleteAll(View sender){
        AlertDialog.Builder dialogBuilderDelete = new AlertDialog.Builder(mView.getContext());
        dialogBuilderDelete.setTitle(R.string.dp_title);
        dialogBuilderDelete.setMessage(R.string.dp_confirm_delete_all);
        dialogBuilderDelete.setPositiveButton(R.string.dp_delete_menu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface alertDialog, int which) {
                // Clears storage without any server call, then empties the adapter and lets
                // validateExistDigitalPass hide the list.
                DigitalPassHelper.deleteAll();
                entities = new ArrayList<>();
                digitalPassAdapter.updateItems(entities);
                listEntitiesRV.setVisibility(View.VISIBLE);
                validateExistDigitalPass();
                alertDialog.dismiss();
            }
        });
        dialogBuilderDelete.setNegativeButton(R.string.dp_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface alertDialog, int which) {
                alertDialog.dismiss();
            }
        });

        AlertDialog alertDialog = dialogBuilderDelete.create();
        alertDialog.show();
    }


    public void showSuccess(int title,String message){
        AlertHelper.customSuccess(getActivity(), title, message);
    }

    /**
     * Uses the inflated root view's context, so it works only after onCreateView.
     */
    public void requestStateUIElements(){
        AzLoader.getInstance().showActivityIndicator(mView.getContext());
    }

    public void responseStateUIElements(){
        AzLoader.getInstance().hideActivityIndicator();
    }

}
