/*
 * Butter Knife view binding for AboutNEActivity: the constructor looks up tv_message in the source
 * view and assigns it to the activity, and unbind clears it again. A second unbind throws
 * IllegalStateException.
 */
package com.example.energyplan.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.HtmlTextView;

public class AboutNEActivity_ViewBinding implements Unbinder {
  private AboutNEActivity target;

  public AboutNEActivity_ViewBinding(AboutNEActivity target) {
    // With no source view given, the window's decor view is searched, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public AboutNEActivity_ViewBinding(AboutNEActivity target, View source) {
    this.target = target;

    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    AboutNEActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;
  }
}
