/*
 * Lists certificates as rows of a RecyclerView and opens details when a row is tapped. Binding
 * stores the certificate and the adapter's fragment on the holder. Config then fills the row
 * according to whether the certificate is a marriage, birth or death record, hiding the fields
 * that kind does not use. A tap puts the certificate on the shared CertificateInstance and then
 * either shows a details dialog or starts the details activity, depending on whether the
 * certificate data carries link information.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.CivilRDetailsActivity;
import am.aztre.ensitech.recaudacion.fragments.CertificateFragment;
import am.aztre.ensitech.recaudacion.fragments.dialogs.CivilRegistrationDetailsDialog;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.DialogHelper;
import am.aztre.ensitech.recaudacion.models.BirthCertificate;
import am.aztre.ensitech.recaudacion.models.Certificate;
import am.aztre.ensitech.recaudacion.models.DeathCertificate;
import am.aztre.ensitech.recaudacion.models.MarriageCertificate;
import am.aztre.ensitech.recaudacion.models.instances.CertificateInstance;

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

public class CivilRTypeRequestAdapter extends RecyclerView.Adapter<CivilRTypeRequestAdapter.ViewHolder> {

    private List<Certificate> certificatesDetails;
    public CertificateFragment fragment;
    Activity mainActivity;

    public CivilRTypeRequestAdapter(List<Certificate> certificates, CertificateFragment frag, Activity activity) {
        mainActivity = activity;
        fragment = frag;
        certificatesDetails = certificates;
    }

    /**
     * Replaces the contents of the list passed to the constructor and redraws all rows. Because
     * the list is cleared before copying, passing that same list instance leaves the adapter
     * empty.
     */
    public void updateItems(List<Certificate> items) {
        certificatesDetails.clear();
        certificatesDetails.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.civil_registration_type_request_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Certificate entity = certificatesDetails.get(position);
        holder.certificateItem = entity;
        // The holder keeps the fragment so that onClick has something to show the dialog from or
        // to take an activity from.
        holder.parentFragment = fragment;

        holder.config(entity);
    }

    @Override
    public int getItemCount() {
        return certificatesDetails.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View mView;
        public Certificate certificateItem;
        public Fragment parentFragment;

        // Reference to views
        @BindView(R.id.cvtr_name1)
        public TextView name1;
        @BindView(R.id.cvtr_name2)
        public TextView name2;
        @BindView(R.id.cvtr_label_place1)
        public TextView place1Label;
        @BindView(R.id.cvtr_place1)
        public TextView place1;
        @BindView(R.id.cvtr_label_place2)
        public TextView place2Label;
        @BindView(R.id.cvtr_place2)
        public TextView place2;
        @BindView(R.id.cvtr_label_date)
        public TextView dateLabel;
        @BindView(R.id.cvtr_date)
        public TextView date;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            mView = view;
        }

        /**
         * Visibility is reset first because holders are recycled. A row last used for a birth
         * record has name2 and its labels gone, and a marriage or death record bound to it would
         * otherwise keep them hidden.
         */
        public void config(Certificate certificateItem) {
            name2.setVisibility(View.VISIBLE);
            place1Label.setVisibility(View.VISIBLE);
            place2Label.setVisibility(View.VISIBLE);
            place2.setVisibility(View.VISIBLE);
            dateLabel.setVisibility(View.VISIBLE);
            if (certificateItem instanceof MarriageCertificate) {
                // Marriage rows put the groom's full name, prefixed with "#1 ", in name1 and the
                // bride's, prefixed with "#2 ", in name2. They hide the second place pair, since
                // only the marriage place is shown.
                name1.setText("#1 " + ((MarriageCertificate) certificateItem).getMarriageCertificateData().getGroom().getFullName());
                name2.setText("#2 " + ((MarriageCertificate) certificateItem).getMarriageCertificateData().getBride().getFullName());
                place1Label.setText(R.string.cvtr_place_marriage);
                place1.setText(((MarriageCertificate) certificateItem).getMarriageCertificateData().getMarriagePlace());
                place2Label.setVisibility(View.GONE);
                place2.setVisibility(View.GONE);
                dateLabel.setText(R.string.cvtr_date_marriage);
                date.setText(((MarriageCertificate) certificateItem).getMarriageCertificateData().getMarriageDate());
            } else if (certificateItem instanceof BirthCertificate) {
                // Birth rows show one name, the birth place and the birthday, all without labels.
                // name2, both place labels, place2 and dateLabel are hidden.
                name1.setText(certificateItem.getPerson().getFullName());
                name2.setVisibility(View.GONE);
                place1Label.setVisibility(View.GONE);
                place1.setText(certificateItem.getPerson().getBirthPlace());
                place2Label.setVisibility(View.GONE);
                place2.setVisibility(View.GONE);
                dateLabel.setVisibility(View.GONE);
                date.setText(certificateItem.getPerson().getBirthDay());
            } else if (certificateItem instanceof DeathCertificate) {
                // Death rows use every field except name2: the death place, the registry place
                // from the common certificate data, and the death date.
                name1.setText(certificateItem.getPerson().getFullName());
                name2.setVisibility(View.GONE);
                place1Label.setText(R.string.cvtr_place_death);
                place1.setText(((DeathCertificate) certificateItem).getDeathCertificateData().getPlace());
                place2Label.setText(R.string.cvtr_place_registry_death);
                place2.setText(certificateItem.getCertificateData().getRegistryPlace());
                dateLabel.setText(R.string.cvtr_date_death);
                date.setText(((DeathCertificate) certificateItem).getDeathCertificateData().getDate());
            }
        }

        @Override
        public void onClick(View v) {
            // The certificate is placed on the shared CertificateInstance before either screen
            // opens. Neither the dialog nor the activity launch receives it directly here.
            CertificateInstance.getInstance().setEntity(certificateItem);
            CivilRegistrationDetailsDialog detailDialog = CivilRegistrationDetailsDialog.getNewInstance();
            // Example: a certificate whose linkbook is null but whose linkText is set takes the
            // dialog branch. The details activity starts only when both are null.
            if (certificateItem.getCertificateData().getLinkbook() != null ||
                    certificateItem.getCertificateData().getLinkText() != null){
                DialogHelper.showDialog(parentFragment, detailDialog);
            } else {
                ActivityHelper.launchNewActivity(parentFragment.getActivity(), CivilRDetailsActivity.class, false);
            }
        }

        @Override
        public String toString() {
            return super.toString() + " '" + name1.getText() + "'";
        }
    }
}
