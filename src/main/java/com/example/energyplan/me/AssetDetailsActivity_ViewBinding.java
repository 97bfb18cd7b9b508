/*
 * Butter Knife view binding for AssetDetailsActivity. The constructor assigns the tab bar, pager
 * and total text view from the source view, and each lookup fails if the id is absent or the view
 * has the wrong type. unbind clears these fields, and it may run only once.
 */
package com.example.energyplan.me;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class AssetDetailsActivity_ViewBinding implements Unbinder {
  private AssetDetailsActivity target;

  @UiThread
  public AssetDetailsActivity_ViewBinding(AssetDetailsActivity target) {
    // Uses the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetDetailsActivity_ViewBinding(AssetDetailsActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.tv_zcmx = Utils.findRequiredViewAsType(source, R.id.tv_zcmx, "field 'tv_zcmx'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetDetailsActivity target = this.target;
    // A repeated unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVp = null;
    target.tv_zcmx = null;
  }
}
