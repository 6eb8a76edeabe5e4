/*
 * Feeds a sectioned RecyclerView with contract tiles. The data is a list of sections, each a list
 * of Contract, and the base adapter asks for the section count, the item count of each section,
 * header holders and item holders. The public type field picks the header style and which row
 * layout is built: button rows for NOT_LOGGED and icon-plus-title rows otherwise. Each item holder
 * keeps the Contract it shows. A tap stores that contract in the ContractInstance singleton and
 * then opens the screen matching its contract-type key through ActivityHelper, from the activity
 * given to the constructor.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.AlcoholActivity;
import am.aztre.ensitech.recaudacion.activities.CarrierActivity;
import am.aztre.ensitech.recaudacion.activities.CivilRegistrationActivity;
import am.aztre.ensitech.recaudacion.activities.CriminalRecordActivity;
import am.aztre.ensitech.recaudacion.activities.ExpressLicenseActivity;
import am.aztre.ensitech.recaudacion.activities.FineActivity;
import am.aztre.ensitech.recaudacion.activities.InspectorValidationActivity;
import am.aztre.ensitech.recaudacion.activities.LicenceValidationActivity;
import am.aztre.ensitech.recaudacion.activities.LicenseActivity;
import am.aztre.ensitech.recaudacion.activities.NonPublicServerActivity;
import am.aztre.ensitech.recaudacion.activities.OtherTaxActivity;
import am.aztre.ensitech.recaudacion.activities.SportFishingActivity;
import am.aztre.ensitech.recaudacion.activities.TenderActivity;
import am.aztre.ensitech.recaudacion.activities.VehicleActivity;
import am.aztre.ensitech.recaudacion.activities.WildLifeActivity;
import am.aztre.ensitech.recaudacion.fragments.DashFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.models.AlcoholContract;
import am.aztre.ensitech.recaudacion.models.Contract;
import am.aztre.ensitech.recaudacion.models.OtherTaxType;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.utils.ContractType;
import am.aztre.ensitech.recaudacion.utils.FragmentType;
import am.aztre.ensitech.recaudacion.utils.SectionedRecyclerViewAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ContractAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {


    /**
     * Chooses the header wording and styling in onBindHeaderViewHolder and, for NOT_LOGGED, the
     * button row layout in onCreateViewHolder.
     */
    public enum HeaderType {
        NORMAL,
        OTHERS,
        NOT_LOGGED
    }

    /**
     * The adapter owns and replaces this outer list wholesale in updateItems, but the inner
     * section lists are the caller's own objects, since addAll copies only references.
     */
    private List<List<Contract>> contractsSets = new ArrayList<>();
    /**
     * Starts null and is never set in this class. While it is null, onCreateViewHolder builds
     * ContractVH rows, but the switch in onBindHeaderViewHolder throws NullPointerException, so it
     * must be assigned before headers are bound. It must also stay the same while holders exist,
     * because onBindViewHolder casts each holder to the class that matches the current value.
     */
    public HeaderType type;
    /**
     * Supplies the context for colors and drawables and is the activity that every tap launches
     * from.
     */
    Activity mainActivity;
    public DashFragment fragment;


    /**
     * Copies the given sections into the adapter's own list, so later changes to the caller's
     * outer list are not seen until updateItems is called.
     */
    public ContractAdapter(List<List<Contract>> sets, DashFragment fragment, Activity actitvity) {
        this.mainActivity = actitvity;
        this.fragment = fragment;
        contractsSets.addAll(sets);
    }


    /**
     * Replaces every section and redraws the whole list; an empty argument leaves zero sections
     * and therefore an empty view.
     */
    public void updateItems(List<List<Contract>> contracts) {
        contractsSets.clear();
        contractsSets.addAll(contracts);
        notifyDataSetChanged();
    }

    /**
     * Each inner list counts as one section, even when that inner list is empty.
     */
    @Override
    public int getSectionCount() {
        return contractsSets.size();
    }

    /**
     * Indexes straight into the sections, so a section outside 0..getSectionCount()-1 throws
     * IndexOutOfBoundsException; an empty inner list gives a section with a header and no rows.
     */
    @Override
    public int getItemCount(int section) {
        return contractsSets.get(section).size();
    }

    /**
     * The header flag comes from the sectioned base adapter. Headers always use the same layout
     * and are restyled at bind time, while the item layout is fixed by type at creation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, boolean header) {
        if (header) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_custom_header_section_item, parent, false);
            return new CustomHeaderSectionRVH(view);
        } else if (type == HeaderType.NOT_LOGGED) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contract_item_main, parent, false);
            return new ContractAdapter.ContractVHMain(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contract_item, parent, false);
            return new ContractAdapter.ContractVH(view);
        }
    }

    /**
     * Every section gets a header, and its text and styling depend on type rather than on what the
     * section contains.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        CustomHeaderSectionRVH header = (CustomHeaderSectionRVH) holder;
        // Default title. NORMAL keeps it except in the blank case below, while OTHERS and
        // NOT_LOGGED pass their own fixed text.
        String title = "SERVICIOS EXPRESS";
        switch (type) {
            case NORMAL:
                // Sets a single-space title, not an empty one, on the first of exactly two
                // sections. With sections [A, B], section 0 shows " " and section 1 shows
                // SERVICIOS EXPRESS; with one or three sections every header shows SERVICIOS
                // EXPRESS.
                if (contractsSets.size() == 2 && section == 0) {
                    title = " ";
                }
                header.configVH(title);
                break;
            case OTHERS:
                header.configOthersVH("OTROS SERVICIOS");
                break;
            case NOT_LOGGED:
                header.configNotLoggedVH("SERVICIOS EXPRESS");
                break;
        }
    }

    /**
     * Looks the contract up by section and by index within that section, then hands it to the
     * holder class that matches type. If type changed after the holder was created, the cast
     * throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        Contract contract = (contractsSets.get(section)).get(relativePosition);
        if (type == HeaderType.NOT_LOGGED) {
            ContractAdapter.ContractVHMain itemHolder = (ContractAdapter.ContractVHMain) holder;
            itemHolder.configVH(contract);
        } else {
            ContractAdapter.ContractVH itemHolder = (ContractAdapter.ContractVH) holder;
            itemHolder.configVH(contract);
        }
    }

    /**
     * Row for the NOT_LOGGED style: one large button that shows the contract description and is
     * coloured and given an icon according to the contract type.
     */
    class ContractVHMain extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.btncontract)
        Button contractBtn;
        private Contract contractItem;

        private ContractVHMain(View itemView) {
            super(itemView);
            // Both the row and its button send clicks to onClick, because configVH also registers
            // this holder on the button, so a tap on either goes to the same handler.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, so contractItem always refers to the contract currently shown. Only
         * four contract-type keys change the background and put the icon above the text; other
         * types get the text alone. getIconName is used as a drawable resource id.
         */
        private void configVH(Contract contract) {
            contractItem = contract;
            contractBtn.setText(contract.getDescription());
            contractBtn.setOnClickListener(this);
            if (contractItem.getContractType().equals(ContractType.CIVIL_REGISTRY.getKey())) {
                contractBtn.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.green_main_btn));
                Drawable drawable = ContextCompat.getDrawable(mainActivity, contract.getIconName());
                contractBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
            if (contractItem.getContractType().equals(ContractType.VEHICULAR_EXPRESS_PAYMENT.getKey())) {
                contractBtn.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.yellow_main_btn));
                Drawable drawable = ContextCompat.getDrawable(mainActivity, contract.getIconName());
                contractBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
            if (contractItem.getContractType().equals(ContractType.PAYCASHPASS.getKey())) {
                contractBtn.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.purple_main_btn));
                Drawable drawable = ContextCompat.getDrawable(mainActivity, contract.getIconName());
                contractBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
            if (contractItem.getContractType().equals(ContractType.LICENCIA_EXPRESS_PAYMENT.getKey())) {
                contractBtn.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.green_main_btn));
                // mutate gives this row its own drawable state, so the color filter does not
                // spread to other users of the same icon resource. LightingColorFilter multiplies
                // each channel by 255/255 and then adds 255, which clamps every RGB channel to 255
                // and leaves alpha alone, so the icon keeps its shape but turns white.
                Drawable drawable = ContextCompat.getDrawable(mainActivity, contract.getIconName()).mutate();
                // tint the icon white
                drawable.setColorFilter(new LightingColorFilter(Color.WHITE, Color.WHITE));
                contractBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }

        }

        @Override
        public String toString() {
            return super.toString() + " '" + contractBtn.getText() + "'";
        }

        /**
         * Compares the contract-type key with each known key through equals in turn; the key must
         * be non-null, or the first comparison throws NullPointerException.
         */
        @Override
        public void onClick(View view) {
            // The contract is stored before any launch, so the shared selection is updated even
            // when the key matches no screen.
            ContractInstance.getInstance().setContract(contractItem);
            if (contractItem.getContractType().equals(ContractType.VEHICULAR_EXPRESS_PAYMENT.getKey())) {
                ActivityHelper.launchNewFragmentContainerActivity(mainActivity, FragmentType.VEHICULAR_EXPRESS, false);
            }
            if (contractItem.getContractType().equals(ContractType.CIVIL_REGISTRY.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, CivilRegistrationActivity.class, false);
            }
            if (contractItem.getContractType().equals(ContractType.PAYCASHPASS.getKey())) {
                ActivityHelper.launchNewFragmentContainerActivity(mainActivity, FragmentType.FOLIO_PAYMENT, false);
            }
            if (contractItem.getContractType().equals(ContractType.LICENCIA_EXPRESS_PAYMENT.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, ExpressLicenseActivity.class, false);
            } else {
                System.out.println("Not implemented yet");
            }
        }
    }


    /**
     * Row for the NORMAL and OTHERS styles: an icon and a title, where a tap opens the screen for
     * the contract type.
     */
    class ContractVH extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.az_contract_icon)
        ImageView iconIV;
        @BindView(R.id.az_contract_title)
        TextView titleTV;

        private Contract contractItem;


        private ContractVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets both views on every bind, so a recycled row never keeps the previous contract's
         * icon or text.
         */
        private void configVH(Contract contract) {
            this.contractItem = contract;
            iconIV.setImageResource(contractItem.getIconName());
            titleTV.setText(contractItem.getDescription());
        }

        @Override
        public String toString() {
            return super.toString() + " '" + titleTV.getText() + "'";
        }

        /**
         * Uses the same kind of dispatch as ContractVHMain.onClick over a larger set of keys; the
         * key must be non-null for the first equals to succeed.
         */
        @Override
        public void onClick(View view) {
            // Written before the dispatch, so the selected contract is in the singleton whichever
            // branch runs.
            ContractInstance.getInstance().setContract(contractItem);
            if (contractItem.getContractType().equals(ContractType.VEHICLE.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, VehicleActivity.class, false);
            }
            if (contractItem.getContractType().equals(ContractType.LICENCE.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, LicenseActivity.class, false);
            }
            if (contractItem.getContractType().equals(ContractType.FINE.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, FineActivity.class, false);
            }
            if (contractItem.getContractType().equals(ContractType.CARRIER.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, CarrierActivity.class, false);
            }
            // ALCOHOL and PORTAGE share AlcoholActivity and differ only in the ACTIVITY_TITLE
            // extra taken from AlcoholContract.
            if (contractItem.getContractType().equals(ContractType.ALCOHOL.getKey())) {
                Bundle extras = new Bundle();
                extras.putString("ACTIVITY_TITLE", AlcoholContract.ALCOHOL_TILTE);
                ActivityHelper.launchNewActivity(mainActivity, AlcoholActivity.class, extras, false);
            }
            if (contractItem.getContractType().equals(ContractType.PORTAGE.getKey())) {
                Bundle extras = new Bundle();
                extras.putString("ACTIVITY_TITLE", AlcoholContract.PORTAGE_TILTE);
                ActivityHelper.launchNewActivity(mainActivity, AlcoholActivity.class, extras, false);
            }
            if (contractItem.getContractType().equals(ContractType.CRIMINAL_RECORD.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, CriminalRecordActivity.class, false);
            }
            // AGREEMENT, VEHICULAR_EXPRESS_PAYMENT and PAYCASHPASS open a fragment container
            // activity chosen by FragmentType rather than a dedicated activity.
            if (contractItem.getContractType().equals(ContractType.AGREEMENT.getKey())) {
                ActivityHelper.launchNewFragmentContainerActivity(mainActivity, FragmentType.AGREEMENT, false);
            }
            if (contractItem.getContractType().equals(ContractType.VEHICULAR_EXPRESS_PAYMENT.getKey())) {
                ActivityHelper.launchNewFragmentContainerActivity(mainActivity, FragmentType.VEHICULAR_EXPRESS, false);
            }
            if (contractItem.getContractType().equals(ContractType.FISHING_REQUEST.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, SportFishingActivity.class, false);
            }
            if (contractItem.getContractType().equals(ContractType.NODEBTLETTER.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, TenderActivity.class, false);
            }
            if (contractItem.getContractType().equals(ContractType.CIVIL_REGISTRY.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, CivilRegistrationActivity.class, false);
            }
            if (contractItem.getContractType().equals(ContractType.WILDLIFE_REQUEST.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, WildLifeActivity.class, false);
            }
            if (contractItem.getContractType().equals(ContractType.NON_PUBLIC_SERVER.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, NonPublicServerActivity.class, false);
            }

            // These five keys all open OtherTaxActivity; the OtherTaxType id and description
            // placed in the extras are what tell them apart.
            if (contractItem.getContractType().equals(ContractType.CIVIL_PROTECTION.getKey())) {
                Bundle extras = new Bundle();
                extras.putString("OTHER_TAX_TYPE_ID", OtherTaxType.PC.getId());
                extras.putString("OTHER_TAX_TYPE_DESCP", OtherTaxType.PC.getDescription());
                ActivityHelper.launchNewActivity(mainActivity, OtherTaxActivity.class, extras, false);
            }
            if (contractItem.getContractType().equals(ContractType.SEC.getKey())) {
                Bundle extras = new Bundle();
                extras.putString("OTHER_TAX_TYPE_ID", OtherTaxType.SE.getId());
                extras.putString("OTHER_TAX_TYPE_DESCP", OtherTaxType.SE.getDescription());
                ActivityHelper.launchNewActivity(mainActivity, OtherTaxActivity.class, extras, false);
            }
            if (contractItem.getContractType().equals(ContractType.HEALT_SECRETARY.getKey())) {
                Bundle extras = new Bundle();
                extras.putString("OTHER_TAX_TYPE_ID", OtherTaxType.SS.getId());
                extras.putString("OTHER_TAX_TYPE_DESCP", OtherTaxType.SS.getDescription());
                ActivityHelper.launchNewActivity(mainActivity, OtherTaxActivity.class, extras, false);
            }
            if (contractItem.getContractType().equals(ContractType.CEDES.getKey())) {
                Bundle extras = new Bundle();
                extras.putString("OTHER_TAX_TYPE_ID", OtherTaxType.CD.getId());
                extras.putString("OTHER_TAX_TYPE_DESCP", OtherTaxType.CD.getDescription());
                ActivityHelper.launchNewActivity(mainActivity, OtherTaxActivity.class, extras, false);
            }
            if (contractItem.getContractType().equals(ContractType.TENDER.getKey())) {
                Bundle extras = new Bundle();
                extras.putString("OTHER_TAX_TYPE_ID", OtherTaxType.LE.getId());
                extras.putString("OTHER_TAX_TYPE_DESCP", OtherTaxType.LE.getDescription());
                ActivityHelper.launchNewActivity(mainActivity, OtherTaxActivity.class, extras, false);
            }
            if (contractItem.getContractType().equals(ContractType.PAYCASHPASS.getKey())) {
                ActivityHelper.launchNewFragmentContainerActivity(mainActivity, FragmentType.FOLIO_PAYMENT, false);
            }
            if (contractItem.getContractType().equals(ContractType.LICENCEVALIDATION.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, LicenceValidationActivity.class, false);
            }
            if (contractItem.getContractType().equals(ContractType.LICENCIA_EXPRESS_PAYMENT.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, ExpressLicenseActivity.class, false);
            }
            if (contractItem.getContractType().equals(ContractType.INSPECTORVALIDATION.getKey())) {
                ActivityHelper.launchNewActivity(mainActivity, InspectorValidationActivity.class, false);
            } else {
                System.out.println("Not implemented yet");
            }
        }
    }
}
