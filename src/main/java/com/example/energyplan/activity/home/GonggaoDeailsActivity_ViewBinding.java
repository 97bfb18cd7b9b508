/*
 * Looks up the title, time and message views of GonggaoDeailsActivity under a root view and stores
 * them on the activity; unbind nulls the three fields. tv_message must be an HtmlTextView in the
 * layout, because the typed lookup rejects any other class.
 */
package com.example.energyplan.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.HtmlTextView;

public class GonggaoDeailsActivity_ViewBinding implements Unbinder {
  private GonggaoDeailsActivity target;

  public GonggaoDeailsActivity_ViewBinding(GonggaoDeailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GonggaoDeailsActivity_ViewBinding(GonggaoDeailsActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a second call throws instead of quietly doing
    // nothing.
    GonggaoDeailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_message = null;
  }
}
