/*
 * Shows the user's account page: a header with name, phone number, avatar and message icon, a menu
 * list of six entries split by a spacer row, and the app version. State comes from UserManager.
 * onActivityCreated binds the views and fills the header from the stored login, and onResume asks
 * MinePresenter for fresh user info when logged in. The presenter's success or failure callback
 * then updates the header or sends the user to login. A local broadcast receiver, registered in
 * onCreate and removed in onDestroy, refreshes the name after a login. Taps on the header and menu
 * either open the matching screen or ask the user to log in.
 */
package cn.synenor.app.hhqb.activity.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.synenor.app.R;
import cn.synenor.app.common.base.NestedListView;
import cn.synenor.app.common.utils.AppUtils;
import cn.synenor.app.common.widget.CustomDialog;
import cn.synenor.app.hhqb.MyApplication;
import cn.synenor.app.hhqb.activity.SettingActivity;
import cn.synenor.app.hhqb.activity.certification.AllCertListActivity;
import cn.synenor.app.hhqb.activity.home.presenter.MinePresenter;
import cn.synenor.app.hhqb.activity.home.view.MineView;
import cn.synenor.app.hhqb.activity.loan.RecycleRecordActivity;
import cn.synenor.app.hhqb.activity.user.FeedbackActivity;
import cn.synenor.app.hhqb.activity.user.HelpCenterActivity;
import cn.synenor.app.hhqb.activity.user.LoginActivity;
import cn.synenor.app.hhqb.activity.user.MyMessageActivity;
import cn.synenor.app.hhqb.activity.user.UserInfoActivity;
import cn.synenor.app.hhqb.bean.UserInfo;
import cn.synenor.app.hhqb.config.Global;
import cn.synenor.app.hhqb.config.UserManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Acts both as the menu list's item-click handler and as the view that MinePresenter reports back
 * to.
 */
public class MineFragment extends Fragment implements AdapterView.OnItemClickListener, MineView {

    // me item标题
    private String[] mMenuTitles = {
            "我的资料",
            "回收记录",
            "信用认证",
            "帮助中心",
            "意见反馈",
            "系统设置"
    };

    // me item图标
    private int[] mMenuIcons = {
            R.mipmap.m1, R.mipmap.m2, R.mipmap.m3, R.mipmap.m4,
            R.mipmap.m5, R.mipmap.m6
    };

    /**
     * Filled by ButterKnife.bind in onActivityCreated and null before that, so any method that
     * touches these fields must run after it.
     */
    @BindView(R.id.tv_username)
    TextView mTvUserName;
    @BindView(R.id.lv_operate)
    NestedListView mLvOperate;
    @BindView(R.id.iv_mine_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.tv_version)
    TextView mTvAppVersion;

    /**
     * Set in initData. onResume and doLogin read it, so both rely on onActivityCreated having run
     * first.
     */
    private UserManager mUserManager;
    /**
     * Action the receiver is registered for; an Intent with this action sent through
     * LocalBroadcastManager refreshes the shown name.
     */
    public static final String ACTION_LOGIN_SUCCEED = "login_succeed";
    /**
     * Created on the first logged-in resume and kept for later resumes, so attach runs only once.
     */
    MinePresenter mMinePresenter;
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private LoginSucceedReceiver mReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so the receiver lives for the whole
        // fragment and not only while its view exists.
        registerSucceedReceiver();
    }

    private void registerSucceedReceiver() {
        mReceiver = new LoginSucceedReceiver();
        IntentFilter filter = new IntentFilter(ACTION_LOGIN_SUCCEED);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here, after onCreateView has returned, because getView() is null until
        // then.
        ButterKnife.bind(this, getView());
        initData();
    }

    private void initData() {
        // Clicks reach onItemClick with the raw adapter position, and that position counts the
        // spacer row.
        mLvOperate.setAdapter(new OperateMenuAdapter());
        mLvOperate.setOnItemClickListener(this);
        mUserManager = UserManager.getInstance();
        // When logged in, only the stored nickname is shown here; the phone number and avatar wait
        // for the server reply requested in onResume.
        if (mUserManager.isLogin()) {
            mTvUserName.setText(mUserManager.getNickName());
        } else {
            mTvUserName.setText("您尚未登录");
            mTvPhoneNum.setText("点击登录");
        }
        mTvAppVersion.setText("- 软件版本:" + AppUtils.getVersionName(getActivity()) + " -");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen this fragment opened fetches the
        // user info again.
        updateUserInfoFromServer();
    }

    private void updateUserInfoFromServer() {
        if (mUserManager.isLogin()) {
            if (mMinePresenter == null) {
                mMinePresenter = new MinePresenter();
                mMinePresenter.attach(this);
            }
            // Passes the stored token; the reply arrives through onGetUserInfoSucceed or
            // onGetUserInfoFailed.
            mMinePresenter.getUserInfo(UserManager.getInstance().getToken());
        } else {
            // When logged out, the header text is reset so a name shown from an earlier session
            // does not remain.
            mTvUserName.setText("您尚未登录");
            mTvPhoneNum.setText("点击登录");
        }
    }

    // 点击登录
    @OnClick({R.id.iv_mine_avatar, R.id.tv_username, R.id.tv_phone_num})
    public void doLogin() {
        // When already logged in, taps on the avatar, name or phone do nothing.
        if (!mUserManager.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onGetUserInfoSucceed(UserInfo userInfo) {
        mTvUserName.setText(userInfo.getNickName());
        // Stores the server's nickname so initData and the login receiver can show it later
        // without a request.
        mUserManager.saveNickName(userInfo.getNickName());
        mTvPhoneNum.setText(userInfo.getMobile());
        // Glide is tied to this fragment's lifecycle; the default avatar shows while the image
        // loads and if the load fails.
        Glide.with(this)
                .load(userInfo.getHeadImg())
                .apply(new RequestOptions()
                .placeholder(R.mipmap.avatar)
                .error(R.mipmap.avatar))
                .into(mIvAvatar);
    }

    @Override
    public void onGetUserInfoFailed(String msg) {
        // Any failure to fetch user info clears the stored login and opens the login screen. The
        // message is shown through the application context rather than the fragment's.
        UserManager.getInstance().clearLogin();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkConnectFailed() {}

    // me item
    private class OperateMenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Six titles plus one spacer make seven rows: positions 0 to 2 and 4 to 6 are entries,
            // and 3 is the spacer.
            return mMenuTitles.length + 1;
        }

        @Override
        public Object getItem(int position) {
            // Rows carry no data object; getView reads the title and icon arrays directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Rows are recycled, and a recycled view may have been either a spacer or an entry, so
            // each branch below sets all five visibilities rather than only the ones it changes.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_my_operate, null);
                holder = new Holder();
                holder.mTitle = convertView.findViewById(R.id.tv_title);
                holder.mIcon = convertView.findViewById(R.id.iv_icon);
                holder.mBlock = convertView.findViewById(R.id.v_block);
                holder.mLine = convertView.findViewById(R.id.v_line);
                holder.mArrow = convertView.findViewById(R.id.iv_arrow);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // Row 3 is drawn as a blank block with no title, icon, line or arrow.
            if (position == 3) {
                holder.mIcon.setVisibility(View.GONE);
                holder.mTitle.setVisibility(View.GONE);
                holder.mLine.setVisibility(View.GONE);
                holder.mArrow.setVisibility(View.GONE);
                holder.mBlock.setVisibility(View.VISIBLE);
            } else {
                // Rows after the spacer shift down by one to index the arrays: row 4 shows title 3
                // and row 6 shows title 5, the last one.
                if (position > 3) {
                    position--;
                }
                holder.mBlock.setVisibility(View.GONE);
                holder.mIcon.setVisibility(View.VISIBLE);
                holder.mTitle.setVisibility(View.VISIBLE);
                holder.mArrow.setVisibility(View.VISIBLE);
                holder.mLine.setVisibility(View.VISIBLE);
                holder.mTitle.setText(mMenuTitles[position]);
                holder.mIcon.setImageResource(mMenuIcons[position]);
            }
            return convertView;
        }

        /**
         * Caches the five child views on the row's tag so recycled rows skip findViewById.
         */
        private class Holder {
            public TextView mTitle;
            public ImageView mIcon;
            public View mBlock;
            public View mArrow;
            public View mLine;
        }
    }


    /**
     * A logged-out tap shows the login tip dialog from Global instead of opening the messages
     * screen.
     */
    @OnClick(R.id.iv_msg)
    public void gotoMessage() {
        if (!UserManager.getInstance().isLogin()) {
            Global.showLoginTipsDialog(getActivity());
        } else {
            startActivity(new Intent(getActivity(), MyMessageActivity.class));
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are list rows with the spacer counted. Row 4 (help) and row 6 (settings) open
        // without a login, and the other rows need one. For example, logged out, row 1 shows a
        // dialog whose confirm button opens login; logged in, row 1 opens the recycle record
        // screen.
        if (position != 4 && position != 6 && !UserManager.getInstance().isLogin()) {
            new CustomDialog.Builder(getActivity())
                    .setTitle("需要登录")
                    .setContent("您尚未登录，现在是否立即登录？")
                    .setListener(new CustomDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show();
        } else {
            // Row 3 is the spacer and falls to default, so tapping it while logged in does
            // nothing.
            switch (position) {
                case 0:
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), RecycleRecordActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), AllCertListActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    break;
                case 6:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    private class LoginSucceedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes only the name; the phone number and avatar update on the next onResume.
            mTvUserName.setText(UserManager.getInstance().getNickName());
        }
    }


    /**
     * Loading callbacks from the presenter have no visible effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onCreate; otherwise the LocalBroadcastManager singleton
        // would keep the receiver, and through it this fragment, alive.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
    }
}
