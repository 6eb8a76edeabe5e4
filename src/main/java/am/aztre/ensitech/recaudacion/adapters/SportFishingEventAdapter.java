/*
 * Lists fishing events inside the selection dialog, one row per event showing its description.
 * Tapping a row passes that row's event back to the dialog through setSelectEvent and then
 * dismisses the dialog. The adapter keeps the caller's list, the dialog and an activity. Each bind
 * stores the event on the holder, so the click handler always uses the event currently shown in
 * that row.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.dialogs.SelectSportFishingEventDialog;
import am.aztre.ensitech.recaudacion.models.FishingEvent;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SportFishingEventAdapter
        extends RecyclerView.Adapter<SportFishingEventAdapter.ViewHolder> {
    private List<FishingEvent> fishingEventItems;
    public SelectSportFishingEventDialog fragment;
    Activity mainActivity;

    public SportFishingEventAdapter(List<FishingEvent> fishingEventItems, SelectSportFishingEventDialog fragment, Activity mainActivity) {
        this.mainActivity = mainActivity;
        this.fragment = fragment;
        this.fishingEventItems = fishingEventItems;
    }

    /**
     * It clears before adding, so calling it with the list the adapter already holds empties it.
     */
    public void updateItems(List<FishingEvent> fishingEventItems) {
        this.fishingEventItems.clear();
        this.fishingEventItems.addAll(fishingEventItems);
        notifyDataSetChanged();
    }

    @Override
    public SportFishingEventAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_event_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SportFishingEventAdapter.ViewHolder holder,
                                 int position) {
        FishingEvent fishingEvent = this.fishingEventItems.get(position);
        holder.fishingEvent = fishingEvent;
        // The event is stored on the holder, not captured in a listener, because the listener is
        // set only once in the constructor and must see the latest bind.
        holder.parentFragment = this.fragment;

        holder.concept.setText(fishingEvent.getDescription());
    }

    @Override
    public int getItemCount() {
        return this.fishingEventItems.size();
    }

    /**
     * Not static, so onClick can reach the adapter's fragment field directly instead of the
     * holder's parentFragment.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.event_item)
        public TextView concept;

        View mView;

        public FishingEvent fishingEvent;
        public Fragment parentFragment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target, and the listener is attached once per holder
            // rather than on every bind.
            view.setOnClickListener(this);
            mView = view;
        }

        @Override
        public void onClick(View v) {
            // The selection is handed over before dismiss, so the dialog has the event when it
            // closes.
            fragment.setSelectEvent(fishingEvent);
            fragment.dismiss();
        }
    }
}
