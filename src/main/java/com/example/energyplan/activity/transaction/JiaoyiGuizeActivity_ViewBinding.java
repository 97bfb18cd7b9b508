/*
 * Finds the HtmlTextView with id tv_message in the given root and stores it in
 * JiaoyiGuizeActivity.tv_message; unbind clears it. The one-argument constructor searches the
 * window's decor view.
 */
package com.example.energyplan.activity.transaction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.HtmlTextView;

public class JiaoyiGuizeActivity_ViewBinding implements Unbinder {
  private JiaoyiGuizeActivity target;

  public JiaoyiGuizeActivity_ViewBinding(JiaoyiGuizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiaoyiGuizeActivity_ViewBinding(JiaoyiGuizeActivity target, View source) {
    this.target = target;

    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    JiaoyiGuizeActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;
  }
}
