package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * CrossFadeFactory ignores isFirstResource, while the animation factories require it to be true.
 */
public interface TransitionFactory<R> {


    /**
     *
     * @param dataSource The source of the loaded data
     */
    Transition<R> build(DataSource dataSource, boolean isFirstResource);
}
