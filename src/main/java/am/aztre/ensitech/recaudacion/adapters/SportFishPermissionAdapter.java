/*
 * Shows fishing permissions, one row each with its folio and holder, and lets the user ask the
 * server to send a permission by tapping the row's button. The adapter keeps the list it was
 * given, the activity and fragment used for the loader, alerts and the response callback, and one
 * API client. onBindViewHolder hands the permission at a position to the holder's configVH, which
 * fills the row and installs the click handler. A tap calls the fishing API with the folio. A
 * successful reply shows one success alert per parsed message, and any other reply goes to
 * CallBackResponse's own handling.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.ResponseHandler;
import am.aztre.ensitech.recaudacion.models.APIMessage;
import am.aztre.ensitech.recaudacion.models.APIResponse;
import am.aztre.ensitech.recaudacion.models.FishingPermission;
import am.aztre.ensitech.recaudacion.services.APIFishing;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SportFishPermissionAdapter
        extends RecyclerView.Adapter<SportFishPermissionAdapter.ViewHolder> {

    private Activity mActivity;
    private Fragment mFragment;
    private APIFishing apiFishing;
    /**
     * This is the caller's list itself, not a copy, so updateItems changes it in place and the
     * caller sees those changes too.
     */
    private List<FishingPermission> mFishingPermissions;

    public SportFishPermissionAdapter(List<FishingPermission> fishingPermissions,
                                      Activity activity,
                                      Fragment fragment) {

        // A single Retrofit client for the fishing endpoints, built once per adapter from the
        // shared APIService and reused by every row's button.
        apiFishing = APIService.getInstance()
                .getWebapiRetrofit()
                .create(APIFishing.class);

        mActivity = activity;
        mFragment = fragment;
        mFishingPermissions = fishingPermissions;
    }

    /**
     * It clears first and then adds, so passing the very list the adapter already holds leaves it
     * empty. notifyDataSetChanged makes every visible row bind again.
     */
    public void updateItems(List<FishingPermission> fishingPermissions) {
        mFishingPermissions.clear();
        mFishingPermissions.addAll(fishingPermissions);
        notifyDataSetChanged();
    }

    @Override
    public SportFishPermissionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sport_fishing_permission_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SportFishPermissionAdapter.ViewHolder holder,
                                 int position) {

        // position is read against the current list, so the list must not have changed since the
        // last notify call.
        holder.configVH(mFishingPermissions.get(position));
    }

    @Override
    public int getItemCount() {
        return mFishingPermissions.size();
    }

    /**
     * Not static, so each holder's click handler can reach the adapter's activity, fragment and
     * API client.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sf_permission_id)
        TextView permissionIdTextView;

        @BindView(R.id.sf_permission_name)
        TextView permissionNameTextView;

        @BindView(R.id.sf_btn_send_email)
        ImageButton sendButton;

        FishingPermission fishingPermission;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void configVH(FishingPermission fishingPermission) {
            this.fishingPermission = fishingPermission;
            permissionIdTextView.setText(fishingPermission.getFolio());
            permissionNameTextView.setText(fishingPermission.getHolder());

            // Every bind installs a new listener in place of the old one. It captures the
            // permission passed in, so a recycled row sends the folio it shows now, not one from
            // an earlier bind.
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loader is shown before the request is queued and hidden at the top of
                    // onResponse, whether or not the reply is successful.
                    AzLoader.getInstance().showActivityIndicator(mActivity);
                    // Only the folio goes into the request; the holder name shown in the row is
                    // not sent.
                    apiFishing.sendPermission(fishingPermission.getFolio()).enqueue(new CallBackResponse<APIResponse>(mFragment) {
                        @Override
                        public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                            AzLoader.getInstance().hideActivityIndicator();
                            if (response.isSuccessful()) {
                                // The body is parsed as an APIMessage array. A reply with three
                                // messages shows three success alerts in order, and a reply with
                                // none shows nothing.
                                for (APIMessage message : ResponseHandler.parseResponse(response.body(), APIMessage[].class)) {
                                    AlertHelper.success(mActivity, message.getMessage());
                                }
                            } else {
                                // Non-success codes are left to CallBackResponse, which was given
                                // the fragment when this callback was built.
                                super.onResponse(call, response);
                            }
                        }
                    });
                }
            });
        }
    }
}
