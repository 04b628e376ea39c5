/*
 * Prices the device model on the home screen. The model label starts as the device's own model and
 * can be replaced by picking from a dialog list. Tapping evaluate or get-money, or pulling to
 * refresh, posts that label's text to "phone/price". The fragment is passed to the request both as
 * its view and as its callback, so the reply comes back to onSucceed, which writes the price, or
 * to onFailed, which shows a toast. Views are bound only in onActivityCreated, so every click and
 * text write depends on that step having run.
 */
package cn.synenor.app.hhqb.activity.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.synenor.app.R;
import cn.synenor.app.common.base.BaseView;
import cn.synenor.app.common.utils.HttpUtils;
import cn.synenor.app.hhqb.activity.user.HelpCenterActivity;
import cn.synenor.app.hhqb.widget.CustomScrollView;
import cn.synenor.app.hhqb.widget.LooperTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class HomeFragment extends Fragment implements BaseView, HttpUtils.Callback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.iv_msg_point)
    View mVMsgPoint;
    @BindView(R.id.tv_phone_name)
    TextView mTvPhoneName;
    @BindView(R.id.tv_phone_price)
    TextView mTvPhonePrice;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.loopv_show)
    LooperTextView mLooperTextView;
    @BindView(R.id.cb_banner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.sv_custom)
    CustomScrollView mScrollView;
    @BindView(R.id.fl_title_bar)
    FrameLayout mFlTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here, after onCreateView inflated the layout returned by getView();
        // until then every bound field and @OnClick handler is unbound.
        ButterKnife.bind(this, getView());
        // The label starts as the running device's model, and this text is the request key used by
        // phonePrice.
        mTvPhoneName.setText(Build.MODEL);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        phonePrice();
    }

    @OnClick({R.id.tv_evaluate, R.id.tv_get_money})
    public void phonePrice() {
        // The model is read back from the label, not stored separately, so whatever choosePhone
        // last set is what gets priced.
        HttpUtils.post(this, "phone/price", this, "model", mTvPhoneName.getText().toString());
    }

    @OnClick(R.id.ll_choose_phone)
    public void choosePhone() {
        final String[] models = getResources().getStringArray(R.array.phone_models);
        new AlertDialog.Builder(getActivity()).setItems(models, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTvPhoneName.setText(models[which]);
                // Clearing the price keeps a stale price from showing against the newly chosen
                // model until a new reply arrives.
                mTvPhonePrice.setText("");
            }
        }).show();
    }

    @OnClick(R.id.iv_service)
    public void openService() {
        startActivity(new Intent(getActivity(), HelpCenterActivity.class));
    }

    @Override
    public void onSucceed(JSONObject data) {
        // optString gives an empty string when "price" is absent, so such a reply shows just "¥".
        mTvPhonePrice.setText("¥" + data.optString("price"));
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkConnectFailed() {}

    @Override
    public void showLoading() {
        mLlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLlLoading.setVisibility(View.GONE);
        // Also stops the swipe spinner started by a pull, so a refresh gesture ends together with
        // the loading panel.
        mRefreshLayout.setRefreshing(false);
    }
}
