/*
 * Shows a list of Cards as image tiles in a RecyclerView, using a row layout chosen by the caller.
 * At bind time each row's ImageView takes its card's drawable and scale type, and rows have no
 * click handling.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.models.Cards;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ViewHolder> {

    private List<Cards> mItems;
    private int mLayout;
    private Activity mActivity;

    public CardsAdapter(Activity activity, List<Cards> items, int layout) {
        this.mActivity = activity;
        // The list is stored as given, not copied, and getItemCount and binding read it directly,
        // so its contents stay with the caller.
        this.mItems    = items;
        this.mLayout   = layout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(mLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Cards item = mItems.get(position);

        holder.icon.setImageResource(item.getIconDrawable());
        holder.icon.setScaleType(item.getScaleType());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_card)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
