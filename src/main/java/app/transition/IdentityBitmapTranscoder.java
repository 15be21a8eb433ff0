/*
 * Passes Bitmap resources through unchanged, so the wrapped Drawable transition receives a
 * BitmapDrawable of the very same bitmap.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class IdentityBitmapTranscoder extends BitmapTranscoder<Bitmap> {
    public IdentityBitmapTranscoder(@NonNull TransitionFactory<Drawable> drawableFactory) {
        super(drawableFactory);
    }

    @NonNull
    @Override
    public Bitmap transcode(@NonNull Bitmap bitmap) {
        return bitmap;
    }
}
