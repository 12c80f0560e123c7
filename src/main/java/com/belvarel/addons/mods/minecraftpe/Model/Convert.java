package com.belvarel.addons.mods.minecraftpe.Model;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class Convert {
    /**
     * Scales by the context's display density, e.g. density 2.0 turns 16 dp into 32 px.
     */
    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     *
     * @param context Context to retrieve resources and device specific display metrics
     * @param px A value in px (pixels) unit. Which we need to convert into dp
     * @return A float value to represent dp equivalent to px value
     */
    public static float convertPixelsToDp(Context context, float px){
        // densityDpi / 160 is the density scale, e.g. at 320 dpi 32 px gives 16 dp.
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Uses system metrics rather than a Context and rounds to whole pixels: at 480 dpi 10.5 dp
     * gives round(31.5) = 32.
     */
    public static float convertDpToPixel(float dp){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float px = Math.round(dp * (metrics.densityDpi / 160f));
        return px;
    }
}
