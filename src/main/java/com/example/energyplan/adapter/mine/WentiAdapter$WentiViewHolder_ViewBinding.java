/*
 * Connects a WentiViewHolder to its row views. The constructor finds the tv_name TextView in the
 * given source view and stores it in the holder, and unbind clears that reference.
 */
package com.example.energyplan.adapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class WentiAdapter$WentiViewHolder_ViewBinding implements Unbinder {
  private WentiAdapter.WentiViewHolder target;

  public WentiAdapter$WentiViewHolder_ViewBinding(WentiAdapter.WentiViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    WentiAdapter.WentiViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
