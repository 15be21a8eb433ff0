/* Stand-in for OkGo 3.x (com.lzy.net:okgo): the request type named by the app's Call2 interface; it carries only its address. */
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
    protected String url;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
