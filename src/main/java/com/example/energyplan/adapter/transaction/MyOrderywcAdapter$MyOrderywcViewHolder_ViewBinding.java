/*
 * Connects a MyOrderywcViewHolder to its row views. The constructor finds six TextViews and one
 * ImageView by id and puts them in the holder's fields, and unbind sets all seven back to null.
 */
package com.example.energyplan.adapter.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class MyOrderywcAdapter$MyOrderywcViewHolder_ViewBinding implements Unbinder {
  private MyOrderywcAdapter.MyOrderywcViewHolder target;

  public MyOrderywcAdapter$MyOrderywcViewHolder_ViewBinding(
      MyOrderywcAdapter.MyOrderywcViewHolder target, View source) {
    this.target = target;

    target.tvMairu = Utils.findRequiredViewAsType(source, R.id.tv_mairu, "field 'tvMairu'", TextView.class);
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvOrdermoney = Utils.findRequiredViewAsType(source, R.id.tv_ordermoney, "field 'tvOrdermoney'", TextView.class);
    target.tvOrderamount = Utils.findRequiredViewAsType(source, R.id.tv_orderamount, "field 'tvOrderamount'", TextView.class);
    target.tvSsmoney = Utils.findRequiredViewAsType(source, R.id.tv_ssmoney, "field 'tvSsmoney'", TextView.class);
    // The quoted text is used only in the error thrown when the tv_ssjiage id is absent or its
    // view is not a TextView.
    target.tv_ssjiage = Utils.findRequiredViewAsType(source, R.id.tv_ssjiage, "field 'tv_ssjiage'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyOrderywcAdapter.MyOrderywcViewHolder target = this.target;
    // Reading target into a local before nulling the field means a second unbind finds null and
    // throws, rather than clearing a holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMairu = null;
    target.tvOrdernumber = null;
    target.tvOrdermoney = null;
    target.tvOrderamount = null;
    target.tvSsmoney = null;
    target.tv_ssjiage = null;
    target.image = null;
  }
}
