/*
 * Holds the server base URL and shows the login prompt dialog. BASE_URL is a mutable static that
 * HttpUtils reads on each request. It must end in a slash, since paths such as "user/login" are
 * appended directly.
 */
package cn.synenor.app.hhqb.config;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import cn.synenor.app.common.widget.CustomDialog;
import cn.synenor.app.hhqb.activity.user.LoginActivity;

public class Global {

    // The server: the stand-in of stubs/server, on this machine.
    public static String BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Confirm starts LoginActivity from the given context; cancel does nothing beyond closing the
     * dialog.
     */
    public static void showLoginTipsDialog(final Context context) {
        new CustomDialog.Builder(context)
                .setTitle("需要登录")
                .setContent("您尚未登录，现在是否立即登录？")
                .setListener(new CustomDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .build()
                .show();
    }
}
