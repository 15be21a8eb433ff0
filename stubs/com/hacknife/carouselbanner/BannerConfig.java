/* Stand-in for CarouselBanner (com.hacknife:carouselbanner): holds the image loader every CarouselBanner uses (named as the app's callers name it). */
package com.hacknife.carouselbanner;

public class BannerConfig {
    private static ImageLoader imageLoader;

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }
}
