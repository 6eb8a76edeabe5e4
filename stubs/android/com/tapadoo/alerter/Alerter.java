/*
 * Stand-in for the Alerter library (com.tapadoo.alerter), which no registry serves here: a small
 * working replacement with only the members this app calls. show() lays a coloured banner (icon,
 * optional title, text) over the top of the activity's content and takes it away after the
 * duration.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alerter {

    private static final long DEFAULT_DURATION = 3000;

    private final Activity activity;
    private int titleResId;
    private String text;
    private int iconResId;
    private int backgroundColorResId;
    private long duration = DEFAULT_DURATION;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    /**
     * The icon never pulses in this replacement; callers only turn it off.
     */
    public Alerter enableIconPulse(boolean pulse) {
        return this;
    }

    public Alerter setTitle(int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    public Alerter setIcon(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        this.backgroundColorResId = colorResId;
        return this;
    }

    /**
     * In milliseconds.
     */
    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Adds the banner to the activity's content frame, in place of one still shown, and removes it
     * after the duration. Does nothing when the activity is gone.
     */
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Callers may be on another thread (a WebView's JavaScript bridge): the banner is laid on
        // the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showOnUiThread();
            }
        });
    }

    private void showOnUiThread() {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View previous = content.findViewWithTag(Alerter.class);
        if (previous != null) {
            content.removeView(previous);
        }

        final View banner = buildBanner();
        banner.setTag(Alerter.class);
        content.addView(banner, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(banner);
            }
        }, duration);
    }

    private View buildBanner() {
        int padding = dp(16);
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(padding, padding, padding, padding);
        if (backgroundColorResId != 0) {
            banner.setBackgroundColor(activity.getResources().getColor(backgroundColorResId, activity.getTheme()));
        }
        // Keeps taps from reaching the views under the banner, which it is drawn above.
        banner.setClickable(true);
        banner.setElevation(dp(8));

        if (iconResId != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconResId);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(32), dp(32));
            iconParams.rightMargin = padding;
            banner.addView(icon, iconParams);
        }

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        if (titleResId != 0) {
            TextView title = new TextView(activity);
            title.setText(titleResId);
            title.setTextColor(Color.WHITE);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            texts.addView(title);
        }
        if (text != null) {
            TextView body = new TextView(activity);
            body.setText(text);
            body.setTextColor(Color.WHITE);
            body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            texts.addView(body);
        }
        banner.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return banner;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }
}
