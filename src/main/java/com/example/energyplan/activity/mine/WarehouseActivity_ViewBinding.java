/*
 * Finds the TabLayout (id tab) and the ViewPager (id vp) in the given root and stores them in
 * WarehouseActivity's mTab and mVp; unbind nulls them. The one-argument constructor searches the
 * window's decor view. A missing or wrongly typed view throws during construction.
 */
package com.example.energyplan.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class WarehouseActivity_ViewBinding implements Unbinder {
  private WarehouseActivity target;

  public WarehouseActivity_ViewBinding(WarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseActivity_ViewBinding(WarehouseActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WarehouseActivity target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVp = null;
  }
}
