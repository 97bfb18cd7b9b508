/*
 * Looks up the RecyclerView and the SmartRefreshLayout of GonggaolistActivity under a root view.
 * The refresh layout is found by id sm but stored in mSm. unbind nulls both fields and throws on a
 * second call.
 */
package com.example.energyplan.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GonggaolistActivity_ViewBinding implements Unbinder {
  private GonggaolistActivity target;

  /**
   * The decor view must already contain the content view when this runs.
   */
  public GonggaolistActivity_ViewBinding(GonggaolistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GonggaolistActivity_ViewBinding(GonggaolistActivity target, View source) {
    this.target = target;

    target.recycler_gg = Utils.findRequiredViewAsType(source, R.id.recycler_gg, "field 'recycler_gg'", RecyclerView.class);
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GonggaolistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_gg = null;
    target.mSm = null;
  }
}
