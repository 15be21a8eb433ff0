package callback;

import android.content.Context;

import com.tordaro.dri.common.data.network.CommonCallback;
import com.tordaro.dri.common.ui.BaseView;

/**
 * The callback of the app's requests: CommonCallback, which parses the reply into T (fixed by
 * the subclass, e.g. new ResponseCallback<CommonResponse<X>>(this) {...}) and shows the screen's
 * loading state while the request runs.
 */
public abstract class ResponseCallback<T> extends CommonCallback<T> {

    /**
     * The screen shows loading while the request runs; null for none.
     */
    public ResponseCallback(BaseView baseView) {
        super(baseView);
    }

    /**
     * As ResponseCallback(BaseView); the context is the screen's own.
     */
    public ResponseCallback(BaseView baseView, Context context) {
        super(baseView);
    }

    /**
     * A request that shows no loading (callers pass 0).
     */
    public ResponseCallback(int type) {
        super();
    }

    /**
     * Hook for a reply that carries version information; true when it was handled.
     */
    public boolean onVersionInfoResponse(T response) {
        return false;
    }
}
