/*
 * Connects each view field of an OperationAdapter.OperationViewHolder to the matching child of its
 * item row, and clears those fields again on unbind. The constructor runs when ButterKnife.bind is
 * called on a holder. Each lookup throws if the row lacks the id or holds a different view type,
 * so the layout and the holder's fields must agree. unbind may be called once; the kept target
 * reference is the only state shared between the two calls.
 */
package com.example.energyplan.adapter.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class OperationAdapter$OperationViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value marks this binding as
   * already spent.
   */
  private OperationAdapter.OperationViewHolder target;

  public OperationAdapter$OperationViewHolder_ViewBinding(OperationAdapter.OperationViewHolder target,
      View source) {
    this.target = target;

    // The quoted field text is used only in the exception message that names the field when a
    // lookup fails.
    target.rela_all = Utils.findRequiredViewAsType(source, R.id.rela_all, "field 'rela_all'", RelativeLayout.class);
    target.tv_jiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
    target.tv_zq1 = Utils.findRequiredViewAsType(source, R.id.tv_zq1, "field 'tv_zq1'", TextView.class);
    target.tv_zq2 = Utils.findRequiredViewAsType(source, R.id.tv_zq2, "field 'tv_zq2'", TextView.class);
    target.tv_zcl1 = Utils.findRequiredViewAsType(source, R.id.tv_zcl1, "field 'tv_zcl1'", TextView.class);
    target.tv_zcl2 = Utils.findRequiredViewAsType(source, R.id.tv_zcl2, "field 'tv_zcl2'", TextView.class);
    target.tv_rcl1 = Utils.findRequiredViewAsType(source, R.id.tv_rcl1, "field 'tv_rcl1'", TextView.class);
    target.tv_rcl2 = Utils.findRequiredViewAsType(source, R.id.tv_rcl2, "field 'tv_rcl2'", TextView.class);
    target.tv_zdzc1 = Utils.findRequiredViewAsType(source, R.id.tv_zdzc1, "field 'tv_zdzc1'", TextView.class);
    target.tv_zdzc2 = Utils.findRequiredViewAsType(source, R.id.tv_zdzc2, "field 'tv_zdzc2'", TextView.class);
    target.tv_nyname = Utils.findRequiredViewAsType(source, R.id.tv_nyname, "field 'tv_nyname'", TextView.class);
    target.tv_hyd = Utils.findRequiredViewAsType(source, R.id.tv_hyd, "field 'tv_hyd'", TextView.class);
    target.tv_dqyc = Utils.findRequiredViewAsType(source, R.id.tv_dqyc, "field 'tv_dqyc'", TextView.class);
    target.tv_dqcy1 = Utils.findRequiredViewAsType(source, R.id.tv_dqcy1, "field 'tv_dqcy1'", TextView.class);
    target.tv_dqcy2 = Utils.findRequiredViewAsType(source, R.id.tv_dqcy2, "field 'tv_dqcy2'", TextView.class);
    target.tv_dqtime = Utils.findRequiredViewAsType(source, R.id.tv_dqtime, "field 'tv_dqtime'", TextView.class);
    target.tv_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationAdapter.OperationViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call sees the spent state.
    this.target = null;

    // Nulling every field lets the holder stop referring to the row's views.
    target.rela_all = null;
    target.tv_jiage = null;
    target.tv_zq1 = null;
    target.tv_zq2 = null;
    target.tv_zcl1 = null;
    target.tv_zcl2 = null;
    target.tv_rcl1 = null;
    target.tv_rcl2 = null;
    target.tv_zdzc1 = null;
    target.tv_zdzc2 = null;
    target.tv_nyname = null;
    target.tv_hyd = null;
    target.tv_dqyc = null;
    target.tv_dqcy1 = null;
    target.tv_dqcy2 = null;
    target.tv_dqtime = null;
    target.tv_duihuan = null;
  }
}
