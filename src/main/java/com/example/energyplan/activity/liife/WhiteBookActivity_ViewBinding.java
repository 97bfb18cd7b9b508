/*
 * Links the three text fields of WhiteBookActivity to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the decor view of the activity's window, and the
 * two-argument one searches the given root. Each lookup fails if the id is missing or the view has
 * an unexpected type.
 */
package com.example.energyplan.activity.liife;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.HtmlTextView;

public class WhiteBookActivity_ViewBinding implements Unbinder {
  private WhiteBookActivity target;

  @UiThread
  public WhiteBookActivity_ViewBinding(WhiteBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhiteBookActivity_ViewBinding(WhiteBookActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    WhiteBookActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call nulled the stored
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_message = null;
  }
}
