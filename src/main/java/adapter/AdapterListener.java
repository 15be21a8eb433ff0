package adapter;

import com.bumptech.glide.RequestManager;

import java.util.Date;

/**
 * The screen that hosts an ItemAdapter: BaseActivity and BaseFragment and their list bases.
 */
public interface AdapterListener {
    Date getCurrentDate();

    String getPageName();

    /**
     * The Glide request manager bound to the host's lifecycle.
     */
    RequestManager getComponent();
}
