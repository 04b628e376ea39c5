/*
 * Connects MineFragment's fields and click handlers to its inflated layout. Six views are looked
 * up by id and stored on the fragment, and four of them also get click listeners: the message icon
 * calls gotoMessage, while the avatar, name and phone number all call doLogin. Those four views
 * are kept here so unbind can remove their listeners after it clears the fragment's fields and
 * drops the fragment reference. A second unbind throws.
 */
package cn.synenor.app.hhqb.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.synenor.app.R;
import cn.synenor.app.common.base.NestedListView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View mViewMessage;

  private View mViewAvatar;

  private View mViewUserName;

  private View mViewPhoneNum;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mLvOperate = Utils.findRequiredViewAsType(source, R.id.lv_operate, "field 'mLvOperate'", NestedListView.class);
    // One lookup serves both the field and the click handler; castView then checks the type and
    // throws if the view is not an ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'gotoMessage'");
    target.mIvMsg = Utils.castView(view, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    mViewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_avatar, "field 'mIvAvatar' and method 'doLogin'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_mine_avatar, "field 'mIvAvatar'", ImageView.class);
    mViewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    // The name and phone views both show data and forward taps to doLogin, so each one works as a
    // login button too.
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'mTvUserName' and method 'doLogin'");
    target.mTvUserName = Utils.castView(view, R.id.tv_username, "field 'mTvUserName'", TextView.class);
    mViewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_num, "field 'mTvPhoneNum' and method 'doLogin'");
    target.mTvPhoneNum = Utils.castView(view, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    mViewPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    // The version text has no click handler, so it is not kept for unbind.
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvAppVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvOperate = null;
    target.mIvMsg = null;
    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mTvPhoneNum = null;
    target.mTvAppVersion = null;

    // Clears the listeners so the retained views stop calling back into the fragment.
    mViewMessage.setOnClickListener(null);
    mViewMessage = null;
    mViewAvatar.setOnClickListener(null);
    mViewAvatar = null;
    mViewUserName.setOnClickListener(null);
    mViewUserName = null;
    mViewPhoneNum.setOnClickListener(null);
    mViewPhoneNum = null;
  }
}
