/* Stand-in for MarqueeView (com.gongwen:marqueelibrary): a ViewFlipper over its factory's item views, flipping every 3 s once startFlipping() is called. */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

public class MarqueeView<T extends View, E> extends ViewFlipper {
    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        factory.attachedToMarqueeView(this);
        removeAllViews();
        for (T view : factory.getMarqueeViews()) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }
}
