/*
 * Builds an AlertDialog that cannot be cancelled, with a confirm button that calls onSave and an
 * optional cancel button that calls onCancel on the listener set through setListener.
 */
package com.example.nzkjcdz.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示对话框,按钮的点击交给setListener设置的监听
 */
public class DialogUtils {
    /**
     * Read only when a button is clicked, so it may be set before or after showDialog; when null,
     * a button just closes the dialog.
     */
    private OnDialogClickListener listener;

    public void showDialog(Context context, String title, String message, String save, String cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onSave();
                    }
                });
        // With a null cancel text only the confirm button appears, and onCancel is never called.
        if (cancel != null) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) listener.onCancel();
                }
            });
        }
        builder.show();
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onSave();

        void onCancel();
    }
}
