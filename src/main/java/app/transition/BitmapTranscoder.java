/*
 * Lets a Drawable transition run on resources of another type: build wraps the Drawable transition
 * from the given factory, and at transition time the subclass's transcode yields a Bitmap that is
 * wrapped in a BitmapDrawable and passed on.
 */
package app.transition;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;

public abstract class BitmapTranscoder<R> implements TransitionFactory<R> {
    public final TransitionFactory<Drawable> drawableFactory;

    public BitmapTranscoder(TransitionFactory<Drawable> drawableFactory) {
        this.drawableFactory = drawableFactory;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        Transition<Drawable> drawableTransition = drawableFactory.build(dataSource, isFirstResource);
        // A new adapter is made on every build, even when the wrapped factory returns a do-nothing
        // transition.
        return new BitmapTransitionAdapter(drawableTransition);
    }

    /**
     * Given a resource, convert it into a Bitmap and return it.
     */
    public abstract Bitmap transcode(R dataSource);

    public final class BitmapTransitionAdapter implements Transition<R> {
        public final Transition<Drawable> drawableTransition;

        public BitmapTransitionAdapter(Transition<Drawable> drawableTransition) {
            this.drawableTransition = drawableTransition;
        }

        @Override
        public boolean transition(R current, ViewAdapter adapter) {
            View view = adapter.getView();
            Resources resources = view.getResources();
            // The view's resources give the BitmapDrawable that display's density; transcode runs
            // even if the wrapped transition then does nothing.
            Drawable transcoded = new BitmapDrawable(resources, transcode(current));
            return drawableTransition.transition(transcoded, adapter);
        }
    }
}
