/*
 * Shows pending fishing solicitations, one row per solicitation with RFC, name, email, cost and
 * concept description, plus a delete button. The cost and the description are not stored on the
 * solicitation. Both are looked up by concept in the entity held by FishingDataInstance, so that
 * instance must be loaded before any row binds. Deleting removes an entry from FishingReq's
 * solicitation list and then asks the fragment to update, which is how this adapter's own list is
 * expected to be refreshed.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.SportFishingRequestFragment;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.FishingReq;
import am.aztre.ensitech.recaudacion.models.FishingSolicitation;
import am.aztre.ensitech.recaudacion.models.instances.FishingDataInstance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SportFishingRequestAdapter
        extends RecyclerView.Adapter<SportFishingRequestAdapter.ViewHolder> {
    /**
     * This is the caller's list by reference; updateItems refills it in place.
     */
    private List<FishingSolicitation> solicitationItems;
    public SportFishingRequestFragment fragment;

    public SportFishingRequestAdapter(List<FishingSolicitation> solicitationItems, SportFishingRequestFragment fragment) {
        this.fragment = fragment;
        this.solicitationItems = solicitationItems;
    }

    /**
     * clear runs before addAll, so passing the adapter's own list leaves it empty.
     */
    public void updateItems(List<FishingSolicitation> solicitationItems) {
        this.solicitationItems.clear();
        this.solicitationItems.addAll(solicitationItems);
        notifyDataSetChanged();
    }

    @Override
    public SportFishingRequestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sport_fishing_request_item, parent, false);
        return new SportFishingRequestAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SportFishingRequestAdapter.ViewHolder holder,
                                 int position) {
        FishingSolicitation fishingSolicitation = this.solicitationItems.get(position);

        holder.rfcTV.setText(fishingSolicitation.getRfc());
        // The amount for the solicitation's concept is read from the shared entity and turned into
        // text by StringHelper.doubleFormat.
        holder.costTV.setText(StringHelper.doubleFormat(
                FishingDataInstance.getInstance().getEntity().getAmountByConcept(fishingSolicitation.getConcept())));
        holder.nameTV.setText(fishingSolicitation.getFullName());
        holder.emailTV.setText(fishingSolicitation.getEmail());

        // findConcept's result is used directly, so the concept of every solicitation must be
        // known to the entity.
        holder.descriptionTV.setText(FishingDataInstance.getInstance().getEntity().findConcept(fishingSolicitation.getConcept()).getDescription());
        // A new listener is set on every bind; it captures the holder, not the bind-time position,
        // so it sees the row's position at the moment of the tap.
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion removes by the holder's current adapter position, from FishingReq's list
                // rather than this adapter's. The fragment is then asked to refresh the view.
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a row in the adapter. Skipping
                // the tap avoids calling remove with an index of -1. Otherwise, with three rows,
                // tapping the second gives index 1.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The index points into FishingReq's list, so it matches the tapped row only while
                // solicitationItems mirrors that list in the same order.
                FishingReq.getInstance().getSolicitationList().remove(currentPosition);
                fragment.updateData();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.solicitationItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.sps_rfc)
        TextView rfcTV;

        @BindView(R.id.sps_name)
        TextView nameTV;

        @BindView(R.id.sps_cost)
        TextView costTV;

        @BindView(R.id.sps_email)
        TextView emailTV;

        @BindView(R.id.sps_description)
        TextView descriptionTV;

        @BindView(R.id.sps_delete)
        ImageButton deleteBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
