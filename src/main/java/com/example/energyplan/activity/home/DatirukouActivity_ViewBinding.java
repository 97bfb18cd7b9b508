/*
 * Finds the required tv_ksdt view under the given root and stores it on a DatirukouActivity.
 * unbind clears that field and throws if it is called a second time.
 */
package com.example.energyplan.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class DatirukouActivity_ViewBinding implements Unbinder {
  private DatirukouActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public DatirukouActivity_ViewBinding(DatirukouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DatirukouActivity_ViewBinding(DatirukouActivity target, View source) {
    this.target = target;

    target.tv_ksdt = Utils.findRequiredViewAsType(source, R.id.tv_ksdt, "field 'tv_ksdt'", TextView.class);
  }

  @Override
  public void unbind() {
    DatirukouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ksdt = null;
  }
}
