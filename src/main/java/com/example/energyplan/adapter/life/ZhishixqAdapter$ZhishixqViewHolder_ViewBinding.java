/*
 * Binds the single title TextView of a ZhishixqViewHolder from its item view and throws if the id
 * is missing. unbind nulls it once, and a repeated call throws because target is cleared first.
 */
package com.example.energyplan.adapter.life;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class ZhishixqAdapter$ZhishixqViewHolder_ViewBinding implements Unbinder {
  private ZhishixqAdapter.ZhishixqViewHolder target;

  public ZhishixqAdapter$ZhishixqViewHolder_ViewBinding(ZhishixqAdapter.ZhishixqViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhishixqAdapter.ZhishixqViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
