/*
 * Connects a MyOrderViewHolder to its row views. The constructor looks up eight children by id
 * (six TextViews, the btOk Button and the imageMaidan ImageView) and assigns them to the holder's
 * fields, and unbind sets all eight back to null.
 */
package com.example.energyplan.adapter.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class MyOrderAdapter$MyOrderViewHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.MyOrderViewHolder target;

  public MyOrderAdapter$MyOrderViewHolder_ViewBinding(MyOrderAdapter.MyOrderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, or if the view is not of the
    // requested class. The quoted field name is used in that error message.
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvOrdermoney = Utils.findRequiredViewAsType(source, R.id.tv_ordermoney, "field 'tvOrdermoney'", TextView.class);
    target.tvOrderamount = Utils.findRequiredViewAsType(source, R.id.tv_orderamount, "field 'tvOrderamount'", TextView.class);
    target.tvOrderall = Utils.findRequiredViewAsType(source, R.id.tv_orderall, "field 'tvOrderall'", TextView.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJubao = Utils.findRequiredViewAsType(source, R.id.tv_jubao, "field 'tvJubao'", TextView.class);
    target.imageMaidan = Utils.findRequiredViewAsType(source, R.id.image_maidan, "field 'imageMaidan'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyOrderAdapter.MyOrderViewHolder target = this.target;
    // Copying target into a local and nulling the field first makes a repeat call fail here,
    // instead of touching the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrdernumber = null;
    target.tvOrdermoney = null;
    target.tvOrderamount = null;
    target.tvOrderall = null;
    target.btOk = null;
    target.tvTime = null;
    target.tvJubao = null;
    target.imageMaidan = null;
  }
}
