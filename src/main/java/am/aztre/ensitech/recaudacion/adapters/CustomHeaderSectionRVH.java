/*
 * Header holder for the sectioned contract list. It binds a title TextView and its LinearLayout
 * container, then offers one method per header style that rewrites text, size, gravity, typeface,
 * colors, margins or layout params in code. Each method sets only what it touches, so a holder
 * styled by one method and then by another keeps whatever the second leaves alone. Sizes in dp
 * pass through DimensionHelper.getDPtoPixels before they reach layout params, margins or padding.
 */
package am.aztre.ensitech.recaudacion.adapters;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ColorHelper;
import am.aztre.ensitech.recaudacion.helpers.DimensionHelper;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Created in ContractAdapter.onCreateViewHolder for header rows; ButterKnife.bind fills titleTV
 * and container through CustomHeaderSectionRVH_ViewBinding.
 */
class CustomHeaderSectionRVH extends RecyclerView.ViewHolder {

    @BindView(R.id.section_title)
    TextView titleTV;
    @BindView(R.id.header_section_container)
    LinearLayout container;

    CustomHeaderSectionRVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * NORMAL style: a single line at 17sp in the opensans_bold font resource, loaded through the
     * container's context.
     */
    void configVH(String title) {
        titleTV.setText(title);
        titleTV.setLines(1);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTV.setTypeface(ResourcesCompat.getFont(container.getContext(), R.font.opensans_bold));
    }

    /**
     * NOT_LOGGED style: a centered single line at 24sp, with the container stretched to full width
     * and given a 20dp bottom margin.
     */
    void configNotLoggedVH(String title) {
        titleTV.setText(title);
        titleTV.setLines(1);
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // The third argument is a layout weight of 17; setMargins below takes left, top, right and
        // bottom in pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 17);
        int top, right, bottom, left;
        top = 0;
        right = 0;
        bottom = DimensionHelper.getDPtoPixels(20);
        left = 0;
        layoutParams.setMargins(left, top, right, bottom);
        container.setLayoutParams(layoutParams);
    }

    /**
     * OTHERS style: up to two lines at 24sp in a title box fixed at 200dp wide, centered
     * horizontally in a full-width container with 20dp above and 5dp below.
     */
    void configOthersVH(String title) {
        titleTV.setText(title);
        titleTV.setLines(2);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(DimensionHelper.getDPtoPixels(200), LinearLayout.LayoutParams.WRAP_CONTENT);
        titleTV.setLayoutParams(tvParams);
        titleTV.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 17);
        int top, right, bottom, left;
        top = DimensionHelper.getDPtoPixels(20);
        right = 0;
        bottom = DimensionHelper.getDPtoPixels(5);
        left = 0;
        layoutParams.setMargins(left, top, right, bottom);
        container.setLayoutParams(layoutParams);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Green banner style: reuses the container's existing layout params and changes only their
     * height to 42dp, so whatever width and margins it already had are kept.
     */
    void configGreenVH(String title) {
        titleTV.setText(title);
        container.setBackgroundColor(ColorHelper.FRUIT_SALAD);
        titleTV.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = DimensionHelper.getDPtoPixels(42);
        container.setLayoutParams(layoutParams);
    }

    /**
     * Light gray style: 18sp bold dark gray text, vertically centered and indented 35dp, with 10dp
     * of padding above and below; the title and the container both get new full-width params with
     * weight 16.
     */
    void configLightGrayVH(String title) {
        titleTV.setText(title);
        container.setBackgroundColor(container.getResources().getColor(R.color.light_gray));
        titleTV.setTextColor(container.getResources().getColor(R.color.dark_gray));
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTV.setTypeface(ResourcesCompat.getFont(container.getContext(), R.font.opensans_bold));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 16);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        titleTV.setLayoutParams(layoutParams);
        titleTV.setGravity(Gravity.CENTER_VERTICAL);
        int left = DimensionHelper.getDPtoPixels(35);
        int top = DimensionHelper.getDPtoPixels(10);
        int right = 0;
        int bottom = DimensionHelper.getDPtoPixels(10);
        titleTV.setPadding(left, top, right, bottom);

        // The container also gets new params here, which replaces any margins that
        // configNotLoggedVH or configOthersVH set earlier on the same holder.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 16);
        containerParams.gravity = Gravity.CENTER_VERTICAL;
        container.setLayoutParams(containerParams);
        container.setGravity(Gravity.CENTER_VERTICAL);

    }
}
