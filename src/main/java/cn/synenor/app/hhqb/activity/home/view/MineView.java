/*
 * What the mine page implements: BaseView's callbacks plus the user-info result or failure
 * message.
 */
package cn.synenor.app.hhqb.activity.home.view;

import cn.synenor.app.common.base.BaseView;
import cn.synenor.app.hhqb.bean.UserInfo;

public interface MineView extends BaseView {

    void onGetUserInfoSucceed(UserInfo userInfo);

    void onGetUserInfoFailed(String msg);
}
