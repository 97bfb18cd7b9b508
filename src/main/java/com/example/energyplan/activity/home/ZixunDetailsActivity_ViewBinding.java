/*
 * Binds the three text views of ZixunDetailsActivity's layout into its fields by id. It searches
 * the activity's decor view unless another root is given. unbind clears the fields again and may
 * run only once. No click listeners are set, so unbind has only fields to clear.
 */
package com.example.energyplan.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.HtmlTextView;

public class ZixunDetailsActivity_ViewBinding implements Unbinder {
  private ZixunDetailsActivity target;

  public ZixunDetailsActivity_ViewBinding(ZixunDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZixunDetailsActivity_ViewBinding(ZixunDetailsActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // tv_message must be an HtmlTextView in the layout, because the found view is cast to that
    // type.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    ZixunDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_message = null;
  }
}
