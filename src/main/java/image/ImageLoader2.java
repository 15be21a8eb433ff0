package image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * The app's image loading, over Glide: ImageLoader2.with(host).load(model)[.apply(options)].into(view).
 * The request is tied to the lifecycle of the host it was made for.
 */
public final class ImageLoader2 {
    public final RequestManager requestManager;

    public ImageLoader2(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader2 with(Context context) {
        return new ImageLoader2(Glide.with(context));
    }

    public static ImageLoader2 with(Activity activity) {
        return new ImageLoader2(Glide.with(activity));
    }

    public static ImageLoader2 with(FragmentActivity activity) {
        return new ImageLoader2(Glide.with(activity));
    }

    public static ImageLoader2 with(Fragment fragment) {
        return new ImageLoader2(Glide.with(fragment));
    }

    public static ImageLoader2 with(View view) {
        return new ImageLoader2(Glide.with(view));
    }

    public static RequestManagerRetriever getRetriever(Context context) {
        return Glide.get(context).getRequestManagerRetriever();
    }

    /**
     * A url, Uri, File, resource id, Bitmap or any other model Glide loads.
     */
    public RequestBuilder<Drawable> load(Object model) {
        return requestManager.load(model);
    }

    /**
     * The request manager of fragment, so its loads stop with the fragment.
     */
    public RequestManager forFragment(Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * The request manager of the activity or context.
     */
    public RequestManager bind(Context context) {
        return Glide.with(context);
    }

    public RequestManager loadWith(Context context) {
        return Glide.with(context);
    }
}
