/*
 * Lists the events of the FishingDataInstance singleton's entity and hands a chosen FishingEvent
 * to a SportFishingRequestDetailFragment. It reuses the dialog_select_concept layout and its list
 * and dismiss ids. onCreateView binds the view, makes the dialog untitled and not closable by an
 * outside touch, and then builds and fills the list. setSelectEvent forwards an event to the
 * stored fragment, or to the fragment in fl_new_launch when none is stored. The dismiss button
 * closes the dialog.
 */
package am.aztre.ensitech.recaudacion.fragments.dialogs;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.adapters.SportFishingEventAdapter;
import am.aztre.ensitech.recaudacion.fragments.SportFishingRequestDetailFragment;
import am.aztre.ensitech.recaudacion.models.FishingEvent;
import am.aztre.ensitech.recaudacion.models.instances.FishingDataInstance;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class SelectSportFishingEventDialog extends DialogFragment {

    SportFishingRequestDetailFragment sportFishingRequestDetailFragment;
    SportFishingEventAdapter fishingEventAdapter;

    View view;

    @BindView(R.id.select_concept_list)
    View selectConceptRecyclerView;

    public SelectSportFishingEventDialog() {
    }

    /**
     * The target fragment is held in a field only; after recreation of the dialog the event goes
     * to the fragment that the activity shows.
     */
    public static SelectSportFishingEventDialog getNewInstance(SportFishingRequestDetailFragment sportFishingRequestDetailFragment){
        SelectSportFishingEventDialog selectSportFishingEventDialog = new SelectSportFishingEventDialog();
        selectSportFishingEventDialog.setFragment(sportFishingRequestDetailFragment);

        return selectSportFishingEventDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Because the concept-selection layout is shared, the view ids here are the same
        // select_concept_list and select_concept_dismiss ids.
        view = inflater.inflate(R.layout.dialog_select_concept, null);
        ButterKnife.bind(this, view);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.layout_square);
        // Outside touches do not close the dialog, so the user leaves it through the dismiss
        // button or a cancel.
        getDialog().setCanceledOnTouchOutside(false);

        fillUI();


        return view;
    }

    /**
     * The adapter is created before showConcepts fills it, since updateItems is called on that
     * field.
     */
    public void fillUI(){
        configRecyclerViewList();

        showConcepts();
    }

    private void configRecyclerViewList() {
        // Only a bound view that really is a RecyclerView gets a layout manager and adapter.
        if (selectConceptRecyclerView instanceof RecyclerView) {
            Context context = selectConceptRecyclerView.getContext();
            RecyclerView recyclerView = (RecyclerView) selectConceptRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter starts empty and receives this dialog as its way back to setSelectEvent.
            fishingEventAdapter = new SportFishingEventAdapter(new ArrayList<>(), this, getActivity());
            recyclerView.setAdapter(fishingEventAdapter);
        }
    }

    public void showConcepts(){
        // The singleton's entity must already be set when the dialog is built, because getEvents
        // is called on it directly.
        fishingEventAdapter.updateItems(FishingDataInstance.getInstance().getEntity().getEvents());
    }

    public void setSelectEvent(FishingEvent fishingEvent){
        // When no fragment was stored, the one in fl_new_launch is looked up and cached for later
        // selections.
        if (sportFishingRequestDetailFragment == null) sportFishingRequestDetailFragment = (SportFishingRequestDetailFragment) getFragmentManager().findFragmentById(R.id.fl_new_launch);
        sportFishingRequestDetailFragment.configSelectFishingEvent(fishingEvent);
    }

    @OnClick(R.id.select_concept_dismiss)
    public void cancel(View view){
        dismiss();
    }

    public void setFragment(SportFishingRequestDetailFragment sportFishingRequestDetailFragment){
        this.sportFishingRequestDetailFragment = sportFishingRequestDetailFragment;
    }

}
