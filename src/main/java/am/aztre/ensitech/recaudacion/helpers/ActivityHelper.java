/*
 * Static helpers that style the action bar or in-layout title bar and start activities with extras
 * and task flags. Title helpers either replace the support action bar's title with a custom
 * inflated view, or tint title and back-arrow views that the activity's own layout must contain.
 * Launch helpers build an explicit Intent from the caller's base context. Depending on the helper,
 * they optionally finish the caller or clear the task. Fragment container activities receive the
 * FragmentType under the key FRAGMENT_TYPE as a Serializable extra.
 */
package am.aztre.ensitech.recaudacion.helpers;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.DashActivity;
import am.aztre.ensitech.recaudacion.activities.FragmentContainerActivity;
import am.aztre.ensitech.recaudacion.activities.FragmentContainerInternalActivity;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

public class ActivityHelper {

    /**
     * Acts only for an AppCompatActivity whose support action bar exists; otherwise it does
     * nothing. The title is set both on the bar and on a custom view that replaces the default
     * title display.
     */
    public static void changeTitleActivity(Activity activity, String title) {
        if (activity instanceof AppCompatActivity) {
            if (((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().setTitle(title);
                final ActionBar ab = ((AppCompatActivity) activity).getSupportActionBar();
                // Inflate a custom action bar layout that holds the title text.
                final LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
                final View actionBar = inflater.inflate(R.layout.actionbar_titletext_layout, null);

                // Set up the ActionBar
                final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);
                final TextView titleTextView = actionBar.findViewById(R.id.actionbar_textview);
                titleTextView.setText(title);
                // Apply the theme branding as text color for the title
                TypedValue typedValue = new TypedValue();
                // The theme's azName string picks the title color: any value other than Default
                // gives CHARCOAL, and Default gives white.
                activity.getTheme().resolveAttribute(R.attr.azName, typedValue, true);
                if(!typedValue.string.equals("Default")){
                    titleTextView.setTextColor(ColorHelper.CHARCOAL);
                }else{
                    titleTextView.setTextColor(Color.WHITE);
                }
                ab.setCustomView(actionBar, layoutParams);

                ab.setDisplayShowCustomEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                // A transparent color resource is used as the icon so no icon shows beside the
                // custom title.
                ab.setIcon(R.color.transparent);
            }
        }
    }

    /**
     * Requires title_tv and back_btn in the current layout, and continue_layout and continue_btn
     * when hideBtn is true, because none of the lookups are null-checked.
     */
    public static void changeTitleActivity(Activity activity, String title, int colorId, boolean hideBtn) {
        TextView titleTextView = activity.findViewById(R.id.title_tv);
        titleTextView.setText(title);
        titleTextView.setTextColor(ContextCompat.getColor(activity, colorId));
        // Tint the back button
        ImageView backBtn = activity.findViewById(R.id.back_btn);
        // mutate gives this drawable its own state, so the color filter does not tint other users
        // of ic_back_arrow.
        Drawable backIcon = activity.getResources().getDrawable(R.drawable.ic_back_arrow).mutate();
        backIcon.setColorFilter(ContextCompat.getColor(activity, colorId), PorterDuff.Mode.MULTIPLY);
        backBtn.setImageDrawable(backIcon);
        // Hide Continue
        if(hideBtn){
            LinearLayout btnContainer = activity.findViewById(R.id.continue_layout);
            Button contBtn = activity.findViewById(R.id.continue_btn);
            contBtn.setVisibility(View.GONE);
            // The container is shrunk to a 10dp spacer rather than removed, and requestLayout is
            // needed because editing the existing LayoutParams in place does not trigger a new
            // layout.
            btnContainer.getLayoutParams().height = DimensionHelper.getDPtoPixels(10);
            btnContainer.requestLayout();
        }
    }

    /**
     * Get the theme name.
     *
     * @param activity the activity to get the theme from
     * @return the theme name
     */
    public static String getThemeName(Activity activity) {
        // Reads the application-level theme from the package info and returns its resource entry
        // name, or null when the package lookup fails.
        try {
            PackageManager pm = activity.getPackageManager();
            ApplicationInfo ai = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
            int theme = ai.theme;
            return activity.getResources().getResourceEntryName(theme);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Use reflection to get the theme id.
     *
     * @return the theme id
     */
    int getThemeId() {
        // Any exception from the reflective lookup or call is printed and 0 is returned.
        try {
            Class<?> wrapper = Context.class;
            Method method = wrapper.getMethod("getThemeResId");
            method.setAccessible(true);
            return (Integer) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static void configDefaultActionBar(AppCompatActivity activity) {
        if(activity.getSupportActionBar() != null){
            // Zero elevation removes the action bar's shadow.
            activity.getSupportActionBar().setElevation(0);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public static void configDefaultActionBarBack(AppCompatActivity activity) {
        if(activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setElevation(0);
        }
    }

    /**
     * When killActivity is true the caller finishes right after starting the container, so Back
     * does not return to it.
     */
    public static void launchNewFragmentContainerActivity(Activity activity, FragmentType fragementType, boolean killActivity) {
        Intent intent = new Intent().setClass(activity.getBaseContext(), FragmentContainerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAGMENT_TYPE", fragementType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        if (killActivity) {
            activity.finish();
        }
    }

    public static void launchNewFragmentInternalContainerActivity(Activity activity, FragmentType fragementType, boolean killActivity) {
        Intent intent = new Intent().setClass(activity.getBaseContext(), FragmentContainerInternalActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAGMENT_TYPE", fragementType);
        intent.putExtras(bundle);
        // With killActivity, the task is also cleared so the internal container becomes the root
        // of a fresh task.
        if (killActivity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
        if (killActivity) {
            activity.finish();
        }
    }

    public static void launchNewBaseActivity(Activity activity, Class<?> clase) {
        Intent intent = new Intent(activity.getBaseContext(), clase);
        // If an instance of clase is already in the task, the activities above it are removed and
        // that instance is reused instead of a new one stacking on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void launchNewActivity(Activity activity, Class<?> clase, Bundle bundle, boolean killActivity) {
        Intent intent = new Intent().setClass(activity.getBaseContext(), clase);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        if (killActivity) {
            activity.finish();
        }
    }

    public static void launchNewActivity(Activity activity, Class<?> clase, boolean killActivity) {
        Intent intent = new Intent().setClass(activity.getBaseContext(), clase);
        activity.startActivity(intent);
        if (killActivity) {
            activity.finish();
        }
    }

    /**
     * Always starts clase in a cleared task, so the whole existing back stack, caller included, is
     * removed without calling finish.
     */
    public static void launchNewActivity(Activity activity, Class<?> clase) {
        Intent intent = new Intent(activity.getBaseContext(), clase);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void goToMainView(Activity activity, boolean showDefaults) {
        Bundle bundle =  new Bundle();
        // The mainTaxes flag tells DashActivity whether to show its defaults.
        bundle.putBoolean("mainTaxes", showDefaults);
        Intent intent = new Intent().setClass(activity.getBaseContext(), DashActivity.class);
        intent.putExtras(bundle);
        // CLEAR_TOP removes any activities above an existing DashActivity, and the caller is
        // finished too, so Back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

}
