/*
 * Finds the HtmlTextView with id tv_message in the given root and stores it in
 * ShouxfGuizeActivity, and unbind clears it again. The one-argument constructor searches the
 * window's decor view. A missing or wrongly typed view throws at lookup.
 */
package com.example.energyplan.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.HtmlTextView;

public class ShouxfGuizeActivity_ViewBinding implements Unbinder {
  private ShouxfGuizeActivity target;

  public ShouxfGuizeActivity_ViewBinding(ShouxfGuizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouxfGuizeActivity_ViewBinding(ShouxfGuizeActivity target, View source) {
    this.target = target;

    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    ShouxfGuizeActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;
  }
}
