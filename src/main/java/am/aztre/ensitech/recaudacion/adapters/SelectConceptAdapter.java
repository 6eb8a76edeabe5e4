/*
 * Lists OtherConcept entries inside a SelectConceptDialog, with one select_concept_item row per
 * concept showing its description and code. A tap passes the row's concept back to the dialog
 * through setSelectConcept and then dismisses the dialog.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.dialogs.SelectConceptDialog;
import am.aztre.ensitech.recaudacion.models.OtherConcept;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SelectConceptAdapter extends RecyclerView.Adapter<SelectConceptAdapter.ViewHolder> {
    Activity mainActivity;
    public SelectConceptDialog fragment;
    /**
     * This is the caller's list, kept by reference and changed in place by updateItems.
     */
    private List<OtherConcept> otherConceptsItems;

    public SelectConceptAdapter(List<OtherConcept> otherConcepts, SelectConceptDialog fragment, Activity mainActivity) {
        this.mainActivity = mainActivity;
        this.fragment = fragment;
        this.otherConceptsItems = otherConcepts;
    }

    /**
     * Clears and then copies, so the argument must not be the held list itself, or the result is
     * empty.
     */
    public void updateItems(List<OtherConcept> otherConceptsItems) {
        this.otherConceptsItems.clear();
        this.otherConceptsItems.addAll(otherConceptsItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectConceptAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.select_concept_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectConceptAdapter.ViewHolder viewHolder, int position) {
        OtherConcept o = otherConceptsItems.get(position);
        // Set on each bind because holders are reused; onClick reads otherConcept, so a stale
        // value would select another row's concept.
        viewHolder.otherConcept = o;
        viewHolder.parentFragment = fragment;
        viewHolder.concept.setText(o.getDescription());
        viewHolder.code.setText(o.getCode());
    }

    @Override
    public int getItemCount() {
        return otherConceptsItems.size();
    }

    /**
     * Non-static, so its click handler reaches the adapter's fragment field directly through the
     * enclosing instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.select_concept_item)
        public TextView concept;

        @BindView(R.id.select_concept_item_code)
        public TextView code;

        View mView;
        public OtherConcept otherConcept;
        public Fragment parentFragment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
            this.mView = view;
        }

        @Override
        public String toString() {
            // Unlike the other holders, this string carries no row text, only empty quotes.
            return super.toString() + " ''";
        }

        @Override
        public void onClick(View v) {
            // The selection is handed over before dismiss, so the dialog records the concept
            // before it closes.
            fragment.setSelectConcept(otherConcept);
            fragment.dismiss();
        }
    }
}
