/*
 * One static ProgressDialog shared across the app; showing a new one closes any that is open.
 */
package com.example.nzkjcdz.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待对话框
 */
public class LoadUtils {
    private static ProgressDialog dialog;

    public static void showWaitProgress(Context context, String msg) {
        // Closes the previous dialog first, so at most one is open at a time.
        dissmissWaitProgress();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dissmissWaitProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so calling this twice is harmless.
        dialog = null;
    }
}
