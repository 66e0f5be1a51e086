/*
 * Connects MineFragment to its inflated layout. The constructor finds each required view under the
 * given root and stores typed references in the fragment's fields. It also attaches debounced
 * click listeners that call the fragment's handler methods. It keeps its own references to the
 * clickable views so that unbind can detach those listeners later. unbind clears the fragment
 * fields, removes every listener and drops the target, so it works only once: a second call finds
 * target null and throws.
 */
package com.lc.drivingtext.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;
import com.lc.drivingtext.view.LoadErrorView;

/**
 * The type parameter lets an instance of any MineFragment subclass be bound. target is non-null
 * from construction until unbind.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these ...View fields holds the raw clickable view only so unbind can remove its
   * listener. The fragment's own field receives the cast FrameLayout.
   */
  private View flBuyRecordView;

  private View flMineVipView;

  private View flCommissionView;

  private View flMineQrView;

  private View flCustomerServiceView;

  private View flSettingView;

  private View personalView;

  /**
   * Must run on the UI thread. Utils throws if an id is missing from the layout or has the wrong
   * view type, and the description string names the field or method involved. So the layout must
   * contain every id used here.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", LoadErrorView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tlBase = Utils.findRequiredViewAsType(source, R.id.tl_base, "field 'tlBase'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    // One local variable is reused for each clickable item: the view is found once, cast into the
    // fragment field, remembered here, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_buy_record, "field 'flBuyRecord' and method 'buyRecord'");
    target.flBuyRecord = Utils.castView(view, R.id.fl_buy_record, "field 'flBuyRecord'", FrameLayout.class);
    flBuyRecordView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap calls
    // buyRecord once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mine_vip, "field 'flMineVip' and method 'member'");
    target.flMineVip = Utils.castView(view, R.id.fl_mine_vip, "field 'flMineVip'", FrameLayout.class);
    flMineVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.member();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_commission, "field 'flCommission' and method 'commission'");
    target.flCommission = Utils.castView(view, R.id.fl_commission, "field 'flCommission'", FrameLayout.class);
    flCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mine_qr, "field 'flMineQr' and method 'qrCode'");
    target.flMineQr = Utils.castView(view, R.id.fl_mine_qr, "field 'flMineQr'", FrameLayout.class);
    flMineQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_customer_service, "field 'flCustomerService' and method 'customerService'");
    target.flCustomerService = Utils.castView(view, R.id.fl_customer_service, "field 'flCustomerService'", FrameLayout.class);
    flCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customerService();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_setting, "field 'flSetting' and method 'setting'");
    target.flSetting = Utils.castView(view, R.id.fl_setting, "field 'flSetting'", FrameLayout.class);
    flSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    // rl_personal has no fragment field, only a click handler. So there is no cast, and unbind
    // only clears its listener.
    view = Utils.findRequiredView(source, R.id.rl_personal, "method 'personal'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings already cleared, which makes a repeated unbind fail loudly
    // instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorView = null;
    target.tvToolbarTitle = null;
    target.tlBase = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvRegisterTime = null;
    target.flBuyRecord = null;
    target.flMineVip = null;
    target.flCommission = null;
    target.flMineQr = null;
    target.flCustomerService = null;
    target.flSetting = null;

    // Each anonymous listener captures target, so listeners are removed before the references are
    // dropped. Otherwise a view that outlives this binding would keep the fragment reachable.
    flBuyRecordView.setOnClickListener(null);
    flBuyRecordView = null;
    flMineVipView.setOnClickListener(null);
    flMineVipView = null;
    flCommissionView.setOnClickListener(null);
    flCommissionView = null;
    flMineQrView.setOnClickListener(null);
    flMineQrView = null;
    flCustomerServiceView.setOnClickListener(null);
    flCustomerServiceView = null;
    flSettingView.setOnClickListener(null);
    flSettingView = null;
    personalView.setOnClickListener(null);
    personalView = null;

    this.target = null;
  }
}
