/* Stand-in for CarouselBanner (com.hacknife:carouselbanner): told the position and URL of a tapped banner page (named as the app's callers name it). */
package com.hacknife.carouselbanner;

public interface OnCarouselItemClickListener {
    void onCarouselItemClick(int position, String imageUrl);
}
