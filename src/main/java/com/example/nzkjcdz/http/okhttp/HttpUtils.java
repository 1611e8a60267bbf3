/*
 * Process-wide OkHttp wrapper: one client with a 10-second connect timeout and a Handler on the
 * main looper that reposts each result to the UI thread.
 */
package com.example.nzkjcdz.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp请求,回调在UI线程
 */
public class HttpUtils {
    private static HttpUtils instance;
    private OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public void postString(String url, String body, final PostHttp.HttpPostCallback callback) {
        // The body string is sent unchanged under a form-urlencoded content type, so the caller
        // must encode it.
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), body))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPostFailure();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's background thread because string() does I/O; a
                // non-2xx status gives null instead.
                final String rsp = response.isSuccessful() ? response.body().string() : null;
                // Closing releases the connection once the body has been read or skipped.
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null body is reported through onPostFailure, so a non-2xx status looks
                        // the same to the caller as a network error.
                        if (rsp == null) {
                            callback.onPostFailure();
                        } else {
                            callback.onPostResponse(rsp);
                        }
                    }
                });
            }
        });
    }
}
