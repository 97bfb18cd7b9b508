/*
 * Connects OrdermaiDetialsActivity to its layout. The constructor looks up twenty-two views in the
 * given root and stores them in the activity's fields, and three of those views also get click
 * listeners. unbind reverses both steps: it nulls the fields, then removes the listeners. The
 * one-argument constructor uses the window's decor view, so the content view must be set before it
 * runs. Any id that is missing or of the wrong type throws during construction, and the message
 * names the field.
 */
package com.example.energyplan.activity.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

/**
 * Binds the OrdermaiDetialsActivity view fields and forwards clicks on bt_report, bt_ok and
 * image_zhifu to its onClick.
 */
public class OrdermaiDetialsActivity_ViewBinding implements Unbinder {
  private OrdermaiDetialsActivity target;

  /**
   * These are kept apart from the activity's fields so that unbind can still reach the clickable
   * views after it has nulled those fields.
   */
  private View viewBtReport;

  private View viewBtOk;

  private View viewImageZhifu;

  public OrdermaiDetialsActivity_ViewBinding(OrdermaiDetialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners below capture it.
   */
  public OrdermaiDetialsActivity_ViewBinding(final OrdermaiDetialsActivity target, View source) {
    this.target = target;

    target.lin_button = Utils.findRequiredViewAsType(source, R.id.lin_button, "field 'lin_button'", LinearLayout.class);
    target.lin_jbyy = Utils.findRequiredViewAsType(source, R.id.lin_jbyy, "field 'lin_jbyy'", LinearLayout.class);
    target.lin_shyj = Utils.findRequiredViewAsType(source, R.id.lin_shyj, "field 'lin_shyj'", LinearLayout.class);
    View view;
    // A view that is both a field and a click source is found once and then cast. The same
    // instance therefore gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.bt_report, "field 'bt_report' and method 'onClick'");
    target.bt_report = Utils.castView(view, R.id.bt_report, "field 'bt_report'", Button.class);
    viewBtReport = view;
    // DebouncingOnClickListener ignores a tap that comes right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
    viewBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvOrdermoney = Utils.findRequiredViewAsType(source, R.id.tv_ordermoney, "field 'tvOrdermoney'", TextView.class);
    target.tvOrderamount = Utils.findRequiredViewAsType(source, R.id.tv_orderamount, "field 'tvOrderamount'", TextView.class);
    target.tvOrderall = Utils.findRequiredViewAsType(source, R.id.tv_orderall, "field 'tvOrderall'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvOrdername = Utils.findRequiredViewAsType(source, R.id.tv_ordername, "field 'tvOrdername'", TextView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.tvYhkh = Utils.findRequiredViewAsType(source, R.id.tv_yhkh, "field 'tvYhkh'", TextView.class);
    target.tvKhh = Utils.findRequiredViewAsType(source, R.id.tv_khh, "field 'tvKhh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_zhifu, "field 'imageZhifu' and method 'onClick'");
    target.imageZhifu = Utils.castView(view, R.id.image_zhifu, "field 'imageZhifu'", ImageView.class);
    viewImageZhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJbyy = Utils.findRequiredViewAsType(source, R.id.tv_jbyy, "field 'tvJbyy'", TextView.class);
    target.tvShyj = Utils.findRequiredViewAsType(source, R.id.tv_shyj, "field 'tvShyj'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_daojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tv_daojishi'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdermaiDetialsActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_button = null;
    target.lin_jbyy = null;
    target.lin_shyj = null;
    target.bt_report = null;
    target.bt_ok = null;
    target.tvOrdernumber = null;
    target.tvOrdermoney = null;
    target.tvOrderamount = null;
    target.tvOrderall = null;
    target.imageHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tv_time = null;
    target.tvOrdername = null;
    target.tvZfb = null;
    target.tvYhkh = null;
    target.tvKhh = null;
    target.imageZhifu = null;
    target.tvJbyy = null;
    target.tvShyj = null;
    target.tv_title = null;
    target.tv_daojishi = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer hold the activity.
    viewBtReport.setOnClickListener(null);
    viewBtReport = null;
    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
    viewImageZhifu.setOnClickListener(null);
    viewImageZhifu = null;
  }
}
