/*
 * Posts a form to Global.BASE_URL plus a path on a new thread, then hands the JSON answer back
 * through a Handler on the main thread. post calls showLoading at once and hideLoading before any
 * other callback. A null result goes to onNetworkConnectFailed, code 0 goes to onSucceed with the
 * data object, and anything else goes to onFailed with msg.
 */
package cn.synenor.app.common.utils;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Scanner;

import cn.synenor.app.common.base.BaseView;
import cn.synenor.app.hhqb.config.Global;

public class HttpUtils {

    public interface Callback {
        void onSucceed(JSONObject data);

        void onFailed(String msg);
    }

    // Posts names and values in turn; the answer comes back on the main thread.
    public static void post(final BaseView view, final String path, final Callback callback, final String... form) {
        view.showLoading();
        new Thread() {
            @Override
            public void run() {
                final JSONObject result = request(path, form);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        if (result == null) {
                            view.onNetworkConnectFailed();
                        } else if (result.optInt("code", -1) == 0) {
                            callback.onSucceed(result.optJSONObject("data"));
                        } else {
                            callback.onFailed(result.optString("msg"));
                        }
                    }
                });
            }
        }.start();
    }

    private static JSONObject request(String path, String... form) {
        try {
            String body = "";
            // Names sit at even indexes with their values just after them, so ("model", "iPhone
            // X") gives "model=iPhone+X&". An odd count throws, and the catch turns that into
            // null.
            for (int i = 0; i < form.length; i += 2) {
                body += form[i] + "=" + URLEncoder.encode(form[i + 1], "UTF-8") + "&";
            }
            URLConnection conn = new URL(Global.BASE_URL + path).openConnection();
            // Makes the request a POST once the output stream is opened.
            conn.setDoOutput(true);
            conn.getOutputStream().write(body.getBytes("UTF-8"));
            // The \A delimiter makes the whole response body a single token.
            return new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            return null; // the view is told that the connection failed
        }
    }
}
