package com.tordaro.dri.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawables for timeline markers, vector drawables included.
 */
public final class ResourceBitmaps {

    public static Drawable loadMarker(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
