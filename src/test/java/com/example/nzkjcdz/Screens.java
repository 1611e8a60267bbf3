package com.example.nzkjcdz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.ContainerActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts screens as the app does and waits for the app server's answers on the main looper. */
public class Screens {

    /** Stores the token where a sign-in would. */
    public static void signIn(String token) {
        App.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", token).commit();
    }

    /** Shows a fragment through the start activity, args as the intent's extras. */
    public static FragmentActivity show(Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = new Intent(App.getInstance(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, fragment.getName());
        if (args != null) intent.putExtras(args);
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /**
     * Clicks a view, then runs the main looper: ButterKnife's click listeners ignore clicks until a
     * posted task enables them again.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for an alert dialog other than the wait dialog and returns it. */
    public static AlertDialog dialog() throws InterruptedException {
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for a toast and returns its text, then forgets it. */
    public static String toast() throws InterruptedException {
        until(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }
}
