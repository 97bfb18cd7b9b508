/*
 * Connects an OfficialViewHolder to the views of its row. The constructor looks up one ImageView
 * and five TextViews by id and assigns them to the holder, and unbind releases all six.
 */
package com.example.energyplan.adapter.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class OfficialOrderAdapter$OfficialViewHolder_ViewBinding implements Unbinder {
  private OfficialOrderAdapter.OfficialViewHolder target;

  public OfficialOrderAdapter$OfficialViewHolder_ViewBinding(
      OfficialOrderAdapter.OfficialViewHolder target, View source) {
    this.target = target;

    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The field name and the layout id are both spelled tv_moeny. Each lookup throws if the id is
    // absent or the view is of another class.
    target.tv_moeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tv_moeny'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_jiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi, "field 'tv_jiaoyi'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficialOrderAdapter.OfficialViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_moeny = null;
    target.tv_num = null;
    target.tv_jiaoyi = null;
  }
}
