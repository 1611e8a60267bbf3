/*
 * Holds the callback that HttpUtils.postString calls on the UI thread.
 */
package com.example.nzkjcdz.http.okhttp;

public class PostHttp {

    public interface HttpPostCallback {
        void onPostFailure();

        void onPostResponse(String rsp);
    }
}
