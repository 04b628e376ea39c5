/*
 * Progress and failure callbacks that HttpUtils.post makes on a screen.
 */
package cn.synenor.app.common.base;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void onNetworkConnectFailed();
}
