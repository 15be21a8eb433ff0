/* Stand-in for CarouselBanner (com.hacknife:carouselbanner): the app's loader that fills a banner page's ImageView from its URL (named as the app's callers name it). */
package com.hacknife.carouselbanner;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(String url, ImageView view);
}
