/*
 * Pairs a drawable resource id with the ImageView scale type used to show it, so a card image and
 * the way it fits its view travel together.
 */
package am.aztre.ensitech.recaudacion.models;

import android.widget.ImageView;

public class Cards {

    private int iconDrawable;
    private ImageView.ScaleType scaleType;

    public Cards(int iconDrawable, ImageView.ScaleType scaleType) {
        this.iconDrawable = iconDrawable;
        this.scaleType = scaleType;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(int iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
