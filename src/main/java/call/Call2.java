package call;

import com.lzy.okgo.request.base.Request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

/**
 * One request handle that offers async enqueue and sync execute, plus cancel and clone.
 */
public interface Call2<T> {
    /**
     * Exposes the OkGo request behind this call.
     */
    Request request();

    /**
     * 异步请求
     */
    void enqueue(Callback<T> callback);

    /**
     * 取消请求
     */
    void cancel();

    /**
     * @return a copy of this call.
     */
    Call2<T> clone();

    /**
     * 同步请求
     */
    Response<T> execute() throws Exception;

    /**
     * @return true if this call has been canceled.
     */
    boolean isCanceled();

    /**
     * Returns true if this call has been executed.
     */
    boolean isExecuted();

}
