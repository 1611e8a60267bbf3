/*
 * Two static helpers: one logs a message under one fixed log tag with the caller's tag as a
 * prefix, the other hides the soft keyboard for a view's window.
 */
package com.example.nzkjcdz.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Utils {

    public static void out(String tag, String msg) {
        Log.i("nzkjcdz", tag + ":" + msg);
    }

    public static void hideSoftKeyBoard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
