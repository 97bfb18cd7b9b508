/*
 * Connects a MyOrdermdViewHolder to its row views. The constructor finds five TextViews and the
 * btOk Button by id and stores them in the holder, and unbind clears all six references.
 */
package com.example.energyplan.adapter.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class MyOrdermdAdapter$MyOrdermdViewHolder_ViewBinding implements Unbinder {
  private MyOrdermdAdapter.MyOrdermdViewHolder target;

  public MyOrdermdAdapter$MyOrdermdViewHolder_ViewBinding(
      MyOrdermdAdapter.MyOrdermdViewHolder target, View source) {
    this.target = target;

    // A lookup throws if source lacks the id or the view found is of another class, and the
    // message names the field.
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvOrdermoney = Utils.findRequiredViewAsType(source, R.id.tv_ordermoney, "field 'tvOrdermoney'", TextView.class);
    target.tvOrderamount = Utils.findRequiredViewAsType(source, R.id.tv_orderamount, "field 'tvOrderamount'", TextView.class);
    target.tvOrderall = Utils.findRequiredViewAsType(source, R.id.tv_orderall, "field 'tvOrderall'", TextView.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrdermdAdapter.MyOrdermdViewHolder target = this.target;
    // unbind can run only once. After it, target is null, so a second call throws instead of
    // clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrdernumber = null;
    target.tvOrdermoney = null;
    target.tvOrderamount = null;
    target.tvOrderall = null;
    target.btOk = null;
    target.tvTime = null;
  }
}
