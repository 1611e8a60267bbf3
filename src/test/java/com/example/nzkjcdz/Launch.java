/*
 * Test entry point that starts the in-process app server, optionally stores a sign-in token, and
 * opens the screen named by a system property. An activity is started directly and a fragment is
 * shown inside the container activity. It runs the main looper for about three seconds so server
 * answers reach the screen. It then prints every visible non-empty text in view order and saves
 * the window as a PNG.
 */
package com.example.nzkjcdz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nzkjcdz.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import appserver.AppServer;

/**
 * Starts one screen: mvn -q test -Dtest=Launch -Dscreen=CLASS [-Dtoken=T] [-DbusId=…]. Prints the texts
 * shown and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        AppServer.start();
        if (System.getProperty("token") != null) Screens.signIn(System.getProperty("token"));
        Class<?> screen = Class.forName(System.getProperty("screen"));
        Bundle extras = new Bundle();
        // Every other system property without a dot becomes a string extra, for example -DbusId=7
        // gives extra busId with value 7. Dotted names and the listed build properties are
        // skipped.
        for (String name : System.getProperties().stringPropertyNames()) {
            if (!name.contains(".") && !name.matches("screen|token|test|basedir|localRepository")) {
                extras.putString(name, System.getProperty(name));
            }
        }
        Activity activity;
        if (Fragment.class.isAssignableFrom(screen)) {
            activity = Screens.show(screen.asSubclass(Fragment.class), extras);
        } else {
            Intent intent = new Intent(App.getInstance(), screen).putExtras(extras);
            activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        }
        // Screens.until idles the main looper every 20 ms until three seconds have passed, which
        // is under its ten-second limit.
        long end = System.currentTimeMillis() + 3000;
        Screens.until(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so only texts a user
        // could see are printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
