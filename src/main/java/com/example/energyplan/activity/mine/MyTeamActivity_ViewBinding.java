/*
 * Butter Knife binding for MyTeamActivity: finds the tab strip, the pager, three count TextViews
 * and the SmartRefreshLayout by id and assigns them to the activity's fields. unbind nulls all six
 * fields and throws IllegalStateException on a second call.
 */
package com.example.energyplan.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    // Three field names differ from their ids: mTab comes from R.id.tab, mVp from R.id.vp and mSm
    // from R.id.sm. The description string names the field in the error raised when the view is
    // missing.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.tv_tdrs = Utils.findRequiredViewAsType(source, R.id.tv_tdrs, "field 'tv_tdrs'", TextView.class);
    target.tv_tdhyd = Utils.findRequiredViewAsType(source, R.id.tv_tdhyd, "field 'tv_tdhyd'", TextView.class);
    target.tv_ztrs = Utils.findRequiredViewAsType(source, R.id.tv_ztrs, "field 'tv_ztrs'", TextView.class);
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVp = null;
    target.tv_tdrs = null;
    target.tv_tdhyd = null;
    target.tv_ztrs = null;
    target.mSm = null;
  }
}
