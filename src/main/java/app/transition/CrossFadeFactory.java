package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/**
 * A factory class that produces a cross fade transition. The transition is created once and
 * reused; loads from the memory cache get no transition.
 */
public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int durationMillis;
    public final boolean crossFadeEnabled;
    // Created lazily and reused.
    public CrossFadeTransition cachedTransition;

    /**
     * A builder class for creating A {@link CrossFadeFactory}.
     */
    public static class CrossFadeBuilder {
        public static final int DEFAULT_DURATION_MILLIS = 300;
        /**
         * The duration to run a cross fade animation, in milliseconds.
         */
        public final int durationMillis;
        /**
         * Whether or not to enable cross fade.
         *
         * @see TransitionDrawable#setCrossFadeEnabled(boolean)
         */
        public boolean crossFadeEnabled;

        /**
         * Creates a new {@link CrossFadeFactory} builder with a default duration of {@value #DEFAULT_DURATION_MILLIS} ms.
         */
        public CrossFadeBuilder() {
            this(DEFAULT_DURATION_MILLIS);
        }

        /**
         * Creates a new builder with the given duration.
         *
         * @param durationMillis The duration in milliseconds.
         */
        public CrossFadeBuilder(int durationMillis) {
            this.durationMillis = durationMillis;
        }


        /**
         * Creates a new {@link CrossFadeFactory} object.
         */
        public CrossFadeFactory build() {
            // The factory copies both values, so later builder changes never affect factories
            // already built.
            return new CrossFadeFactory(durationMillis, crossFadeEnabled);
        }

        /**
         * Sets whether or not to enable cross fade by passing the given {@code boolean} up to
         * {@link TransitionDrawable#setCrossFadeEnabled(boolean)}.
         *
         * @param enabled Whether to enable cross fade; false if never set.
         */
        public CrossFadeBuilder setCrossFade(boolean enabled) {
            this.crossFadeEnabled = enabled;
            return this;
        }
    }


    public CrossFadeFactory(int durationMillis, boolean crossFadeEnabled) {
        this.durationMillis = durationMillis;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Memory-cache hits get no animation, and every other source gets the shared cross fade.
        // isFirstResource is not consulted.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.getNoTransition() : getCrossFadeTransition();
    }

    public final Transition<Drawable> getCrossFadeTransition() {
        // Sharing works because CrossFadeTransition keeps only final settings. Creation is not
        // synchronized, so concurrent first calls may build two equal instances.
        if (cachedTransition == null) {
            cachedTransition = new CrossFadeTransition(durationMillis, crossFadeEnabled);
        }
        return cachedTransition;
    }
}
