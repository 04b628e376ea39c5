/*
 * Login screen that posts the mobile and password fields to user/login when its button is pressed.
 * On success it stores uid, token and nickname through UserManager, sends
 * MineFragment.ACTION_LOGIN_SUCCEED as a local broadcast and finishes. A server message shows as a
 * toast, and the loading and connection callbacks do nothing.
 */
package cn.synenor.app.hhqb.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import cn.synenor.app.R;
import cn.synenor.app.common.base.BaseView;
import cn.synenor.app.common.utils.HttpUtils;
import cn.synenor.app.hhqb.activity.home.MineFragment;
import cn.synenor.app.hhqb.config.UserManager;

public class LoginActivity extends Activity implements View.OnClickListener, BaseView, HttpUtils.Callback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the login button has this listener, so the clicked view isn't checked; empty fields
        // are still sent.
        HttpUtils.post(this, "user/login", this, "mobile", text(R.id.et_mobile), "password", text(R.id.et_password));
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    @Override
    public void onSucceed(JSONObject data) {
        // Saved before the broadcast, so a receiver that reads UserManager finds the new login.
        UserManager.getInstance().saveLogin(data.optString("uid"), data.optString("token"));
        UserManager.getInstance().saveNickName(data.optString("nickName"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(MineFragment.ACTION_LOGIN_SUCCEED));
        finish();
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkConnectFailed() {}

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
