/*
 * Singleton over the private "user" preferences file, which holds uid, token and nickname. Each
 * call fetches the preferences through MyApplication's context, so none works before the
 * application's onCreate. Missing keys read as empty strings.
 */
package cn.synenor.app.hhqb.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.synenor.app.hhqb.MyApplication;

public class UserManager {

    private static final UserManager sInstance = new UserManager();

    public static UserManager getInstance() {
        return sInstance;
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        // Logged in just means a non-empty token; uid and nickname aren't checked.
        return !TextUtils.isEmpty(getToken());
    }

    public String getUid() {
        return sp().getString("uid", "");
    }

    public String getToken() {
        return sp().getString("token", "");
    }

    public String getNickName() {
        return sp().getString("nick_name", "");
    }

    public void saveLogin(String uid, String token) {
        sp().edit().putString("uid", uid).putString("token", token).apply();
    }

    public void saveNickName(String nickName) {
        sp().edit().putString("nick_name", nickName).apply();
    }

    public void clearLogin() {
        // Removes every key, the nickname included.
        sp().edit().clear().apply();
    }
}
