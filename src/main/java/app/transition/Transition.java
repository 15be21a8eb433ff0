package app.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A transition applied to a view when a resource is ready.
 */
public interface Transition<R> {

    /**
     * An adapter interface used to apply resources to views in
     * {@link Transition#transition(R, ViewAdapter)}.
     */
    interface ViewAdapter {

        /**
         * Return the view the transition runs on.
         *
         * @return The view.
         */
        View getView();

        /**
         * Return the {@link Drawable} currently held by the view.
         *
         * @return Maybe null.
         */
        @Nullable
        Drawable getPlaceholder();

        /**
         * Set the target {@link Drawable} to this view.
         *
         * @param drawable The drawable you want the view to set.
         */
        void setDrawable(Drawable drawable);
    }

    /**
     * Runs the transition for the given resource.
     *
     * @param current The resource.
     * @param adapter View adapter, see {@link ViewAdapter}.
     * @return True if the transition ran, false if it did nothing.
     */
    boolean transition(R current, ViewAdapter adapter);
}
