/*
 * Copies each view of an exchange row into the matching field of ExchangeViewHolder and later
 * clears those fields. The constructor resolves every id under source with
 * Utils.findRequiredViewAsType, which throws if an id is absent or the view found has a different
 * class, so the row layout must contain all of them. unbind sets the same fields to null so the
 * holder stops referencing its views, and it succeeds only once per instance.
 */
package com.example.energyplan.adapter.mine;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class ExchangeAdapter$ExchangeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, and that null is how a second unbind call
   * is detected.
   */
  private ExchangeAdapter.ExchangeViewHolder target;

  public ExchangeAdapter$ExchangeViewHolder_ViewBinding(ExchangeAdapter.ExchangeViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when a lookup fails. The order
    // of these lookups does not matter, because each one writes its own field.
    target.rela_all = Utils.findRequiredViewAsType(source, R.id.rela_all, "field 'rela_all'", RelativeLayout.class);
    target.tv_zq1 = Utils.findRequiredViewAsType(source, R.id.tv_zq1, "field 'tv_zq1'", TextView.class);
    target.tv_jiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
    target.tv_zq2 = Utils.findRequiredViewAsType(source, R.id.tv_zq2, "field 'tv_zq2'", TextView.class);
    target.tv_zcl1 = Utils.findRequiredViewAsType(source, R.id.tv_zcl1, "field 'tv_zcl1'", TextView.class);
    target.tv_zcl2 = Utils.findRequiredViewAsType(source, R.id.tv_zcl2, "field 'tv_zcl2'", TextView.class);
    target.tv_rcl1 = Utils.findRequiredViewAsType(source, R.id.tv_rcl1, "field 'tv_rcl1'", TextView.class);
    target.tv_rcl2 = Utils.findRequiredViewAsType(source, R.id.tv_rcl2, "field 'tv_rcl2'", TextView.class);
    target.tv_zdzc1 = Utils.findRequiredViewAsType(source, R.id.tv_zdzc1, "field 'tv_zdzc1'", TextView.class);
    target.tv_zdzc2 = Utils.findRequiredViewAsType(source, R.id.tv_zdzc2, "field 'tv_zdzc2'", TextView.class);
    target.tv_nyname = Utils.findRequiredViewAsType(source, R.id.tv_nyname, "field 'tv_nyname'", TextView.class);
    target.tv_hyd = Utils.findRequiredViewAsType(source, R.id.tv_hyd, "field 'tv_hyd'", TextView.class);
    target.tv_dqcy1 = Utils.findRequiredViewAsType(source, R.id.tv_dqcy1, "field 'tv_dqcy1'", TextView.class);
    target.tv_dqcy2 = Utils.findRequiredViewAsType(source, R.id.tv_dqcy2, "field 'tv_dqcy2'", TextView.class);
    target.tv_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeAdapter.ExchangeViewHolder target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is marked finished even though the
    // local copy is still used below.
    this.target = null;

    target.rela_all = null;
    target.tv_zq1 = null;
    target.tv_jiage = null;
    target.tv_zq2 = null;
    target.tv_zcl1 = null;
    target.tv_zcl2 = null;
    target.tv_rcl1 = null;
    target.tv_rcl2 = null;
    target.tv_zdzc1 = null;
    target.tv_zdzc2 = null;
    target.tv_nyname = null;
    target.tv_hyd = null;
    target.tv_dqcy1 = null;
    target.tv_dqcy2 = null;
    target.tv_duihuan = null;
  }
}
