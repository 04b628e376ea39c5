/*
 * Asks user/info for a token's profile and hands the view a UserInfo built from nickName, mobile
 * and headImg, or the server message on failure. attach must come first, since HttpUtils also
 * sends mView the loading and connection callbacks.
 */
package cn.synenor.app.hhqb.activity.home.presenter;

import org.json.JSONObject;

import cn.synenor.app.common.utils.HttpUtils;
import cn.synenor.app.hhqb.activity.home.view.MineView;
import cn.synenor.app.hhqb.bean.UserInfo;

public class MinePresenter {

    private MineView mView;

    public void attach(MineView view) {
        mView = view;
    }

    public void getUserInfo(String token) {
        HttpUtils.post(mView, "user/info", new HttpUtils.Callback() {
            @Override
            public void onSucceed(JSONObject data) {
                mView.onGetUserInfoSucceed(new UserInfo(data.optString("nickName"),
                        data.optString("mobile"), data.optString("headImg")));
            }

            @Override
            public void onFailed(String msg) {
                mView.onGetUserInfoFailed(msg);
            }
        }, "token", token);
    }
}
