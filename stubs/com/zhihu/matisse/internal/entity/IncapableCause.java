// Stand-in for com.zhihu.matisse.internal.entity.IncapableCause (Matisse media picker, not served),
// written from this project's calls: new IncapableCause(IncapableCause.DIALOG, title, message) and
// IncapableCause.handleCause(context, cause), which shows the cause as a dialog or a toast.
package com.zhihu.matisse.internal.entity;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class IncapableCause {

    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    private final int form;
    private final String title;
    private final String message;

    public IncapableCause(int form, String title, String message) {
        this.form = form;
        this.title = title;
        this.message = message;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        if (cause == null || context == null) {
            return;
        }
        switch (cause.form) {
            case NONE:
                break;
            case DIALOG:
                new AlertDialog.Builder(context)
                        .setTitle(cause.title)
                        .setMessage(cause.message)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .show();
                break;
            case TOAST:
            default:
                Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
