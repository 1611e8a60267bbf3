/*
 * Application subclass that keeps itself in a static field when the process starts, sets up
 * Universal Image Loader with default settings, and reads the saved login token.
 */
package com.example.nzkjcdz.app;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * 登录时保存的token
     */
    public String getToken() {
        // Gives null when no token has been saved under "token" in the private "user" preferences.
        return getSharedPreferences("user", MODE_PRIVATE).getString("token", null);
    }
}
