/* Stand-in for Banner 1.4 (com.youth.banner:banner): the trade screens' banner; start() shows the first image through the image loader the screen set. */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /**
     * Shows only the first image, with no paging, autoplay or indicator, unlike Banner, which
     * cycles through all images.
     */
    public Banner start() {
        removeAllViews();
        if (imageLoader != null && !images.isEmpty()) {
            ImageView view = new ImageView(getContext());
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), images.get(0), view);
        }
        return this;
    }
}
