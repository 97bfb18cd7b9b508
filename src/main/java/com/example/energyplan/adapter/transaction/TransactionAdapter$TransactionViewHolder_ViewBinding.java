/*
 * Binds the six child views of a TransactionViewHolder from an item view by resource id, and
 * clears them again on unbind. The constructor must run before the holder's fields are read.
 * unbind may be called at most once for each instance.
 */
package com.example.energyplan.adapter.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class TransactionAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  private TransactionAdapter.TransactionViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, so construction fails at once if an id is absent from
   * source or its view is not of the requested class, instead of leaving a null field.
   */
  public TransactionAdapter$TransactionViewHolder_ViewBinding(TransactionAdapter.TransactionViewHolder target,
      View source) {
    this.target = target;

    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_moeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tv_moeny'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_jiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi, "field 'tv_jiaoyi'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // second unbind call finds null and throws.
    TransactionAdapter.TransactionViewHolder target = this.target;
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
