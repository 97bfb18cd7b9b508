/*
 * Binds ReportOrderActivity's reason field, counter, WeChat field and submit button. Submit taps
 * go to the activity's onViewClicked through a debouncing listener, which drops rapid repeat taps.
 * The button view is kept in btOkView so that unbind can remove its click listener after it nulls
 * the target's fields. Calling unbind twice throws.
 */
package com.example.energyplan.activity.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class ReportOrderActivity_ViewBinding implements Unbinder {
  private ReportOrderActivity target;

  private View btOkView;

  public ReportOrderActivity_ViewBinding(ReportOrderActivity target) {
    // Uses the window decor view as the search root, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReportOrderActivity_ViewBinding(final ReportOrderActivity target, View source) {
    this.target = target;

    View view;
    target.etJubao = Utils.findRequiredViewAsType(source, R.id.et_jubao, "field 'etJubao'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    // The button is looked up once, then cast for the field. The same view object receives the
    // click listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etJubao = null;
    target.tvNum = null;
    target.etWeixin = null;
    target.btOk = null;

    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
