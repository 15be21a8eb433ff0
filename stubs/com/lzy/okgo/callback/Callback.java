/* Stand-in for OkGo 3.x (com.lzy.net:okgo): the callback type named by the app's Call2 interface; no member of it is called. */
package com.lzy.okgo.callback;

public interface Callback<T> {
}
