/*
 * Fills a GonggaoViewHolder's three text fields from the item view passed in, and throws if any id
 * is missing. The holder's constructor reaches this through ButterKnife.bind. unbind clears the
 * fields, and a second call throws because target is cleared first.
 */
package com.example.energyplan.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.HtmlTextView;

public class GonggaoAdapter$GonggaoViewHolder_ViewBinding implements Unbinder {
  private GonggaoAdapter.GonggaoViewHolder target;

  public GonggaoAdapter$GonggaoViewHolder_ViewBinding(GonggaoAdapter.GonggaoViewHolder target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_message is bound as HtmlTextView so the adapter can pass it HTML strings.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    GonggaoAdapter.GonggaoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_title = null;
    target.tv_message = null;
  }
}
