/*
 * Displays fishing contacts, one row per contact, with description, address, contact name, email
 * and phone. The adapter holds the caller's list and the contacts fragment. updateItems refills
 * that list and redraws every row. Each bind also records the contact and fragment on the holder;
 * no click handling is set up in this code.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.SportFishingContactsFragment;
import am.aztre.ensitech.recaudacion.models.FishingContact;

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

public class SportFishingContactsAdapter
        extends RecyclerView.Adapter<SportFishingContactsAdapter.ViewHolder> {
    /**
     * This is the caller's list by reference, not a copy, so updateItems and the caller share the
     * same object.
     */
    private List<FishingContact> fishingContacts;
    public SportFishingContactsFragment fragment;

    public SportFishingContactsAdapter(List<FishingContact> fishingContacts, SportFishingContactsFragment fragment, Activity mainActivity) {
        this.fragment = fragment;
        this.fishingContacts = fishingContacts;
    }

    /**
     * The list is emptied before the new contacts are added, so passing the adapter's own list
     * results in an empty adapter.
     */
    public void updateItems(List<FishingContact> fishingContacts) {
        this.fishingContacts.clear();
        this.fishingContacts.addAll(fishingContacts);
        notifyDataSetChanged();
    }

    @Override
    public SportFishingContactsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sport_fishing_contacts_item, parent, false);
        return new SportFishingContactsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SportFishingContactsAdapter.ViewHolder holder,
                                 int position) {
        // position comes from RecyclerView and must be below getItemCount, which reads the size of
        // this same list.
        FishingContact fishingContact = this.fishingContacts.get(position);
        holder.fishingContactItem = fishingContact;
        // The holder keeps the contact and fragment it was last bound to; a recycled holder
        // overwrites both on its next bind.
        holder.parentFragment = this.fragment;

        holder.sfiTitle.setText(fishingContact.getDescription());
        holder.sfiAddress.setText(fishingContact.getAddress());
        holder.sfiContact.setText(fishingContact.getContact());
        holder.sfiEmail.setText(fishingContact.getEmail());
        holder.sfiPhone.setText(fishingContact.getPhone());
    }

    @Override
    public int getItemCount() {
        return this.fishingContacts.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; anything they need is set on their
     * public fields during bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.sfi_title)
        public TextView sfiTitle;

        @BindView(R.id.sfi_address)
        public TextView sfiAddress;

        @BindView(R.id.sfi_contact)
        public TextView sfiContact;

        @BindView(R.id.sfi_email)
        public TextView sfiEmail;

        @BindView(R.id.sfi_phone)
        public TextView sfiPhone;

        View mView;

        public FishingContact fishingContactItem;
        public Fragment parentFragment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }

        @Override
        public String toString() {
            // Appends the contact text shown in the row, quoted, to the default holder
            // description.
            return super.toString() + " '" + sfiContact.getText() + "'";
        }
    }
}
