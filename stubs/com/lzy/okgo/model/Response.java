/* Stand-in for OkGo 3.x (com.lzy.net:okgo): the response type named by the app's Call2 interface; no member of it is called. */
package com.lzy.okgo.model;

public final class Response<T> {
}
