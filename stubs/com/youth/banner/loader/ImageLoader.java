/* Stand-in for Banner 1.4 (com.youth.banner:banner): the app's image loader for banner pages; it fills an ImageView from a path. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
