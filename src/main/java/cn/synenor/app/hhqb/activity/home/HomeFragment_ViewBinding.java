/*
 * Wires the home screen's layout into a HomeFragment. The constructor looks up eleven views by id
 * from the root view, stores them in the fragment's fields, and attaches click handlers to four
 * more views that call phonePrice, openService or choosePhone. Those four clickable views are also
 * kept here so unbind can detach their listeners. The constructor runs first and unbind at most
 * once: unbind clears the fragment's view fields and drops the fragment reference, and a second
 * call throws.
 */
package cn.synenor.app.hhqb.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.synenor.app.R;
import cn.synenor.app.hhqb.widget.CustomScrollView;
import cn.synenor.app.hhqb.widget.LooperTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and that null also marks the binding
   * as already cleared.
   */
  private HomeFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; none of them is stored in a
   * fragment field.
   */
  private View mViewEvaluate;

  private View mViewGetMoney;

  private View mViewService;

  private View mViewChoosePhone;

  /**
   * Must run on the UI thread. Each required lookup throws IllegalStateException when the id is
   * missing from source or the view has the wrong type, and the quoted string names the field or
   * method in that message. A layout change that drops one of these ids therefore fails here
   * rather than later.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.mVMsgPoint = Utils.findRequiredView(source, R.id.iv_msg_point, "field 'mVMsgPoint'");
    target.mTvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'mTvPhoneName'", TextView.class);
    target.mTvPhonePrice = Utils.findRequiredViewAsType(source, R.id.tv_phone_price, "field 'mTvPhonePrice'", TextView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mLooperTextView = Utils.findRequiredViewAsType(source, R.id.loopv_show, "field 'mLooperTextView'", LooperTextView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_custom, "field 'mScrollView'", CustomScrollView.class);
    target.mFlTitle = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'mFlTitle'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'phonePrice'");
    mViewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phonePrice();
      }
    });
    // Both the evaluate view and this one run phonePrice. Each click goes through ButterKnife's
    // debouncing listener, which suppresses rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.tv_get_money, "method 'phonePrice'");
    mViewGetMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phonePrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'openService'");
    mViewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openService();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_phone, "method 'choosePhone'");
    mViewChoosePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhone();
      }
    });
  }

  /**
   * Reads target into a local first, so the field can be nulled up front while the fragment's
   * views are still cleared through the local.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMsg = null;
    target.mIvPhone = null;
    target.mVMsgPoint = null;
    target.mTvPhoneName = null;
    target.mTvPhonePrice = null;
    target.mLlLoading = null;
    target.mRefreshLayout = null;
    target.mLooperTextView = null;
    target.mConvenientBanner = null;
    target.mScrollView = null;
    target.mFlTitle = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // anonymous listeners that point back at the fragment.
    mViewEvaluate.setOnClickListener(null);
    mViewEvaluate = null;
    mViewGetMoney.setOnClickListener(null);
    mViewGetMoney = null;
    mViewService.setOnClickListener(null);
    mViewService = null;
    mViewChoosePhone.setOnClickListener(null);
    mViewChoosePhone = null;
  }
}
