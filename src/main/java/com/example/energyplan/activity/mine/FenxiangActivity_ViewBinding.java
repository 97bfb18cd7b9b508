/*
 * Butter Knife binding for FenxiangActivity: the constructor finds six views by id in the source
 * view, which defaults to the window's decor view, and writes them into the activity's fields.
 * unbind clears the same six fields and throws IllegalStateException if called again.
 */
package com.example.energyplan.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.CommonTitleWj;

public class FenxiangActivity_ViewBinding implements Unbinder {
  private FenxiangActivity target;

  public FenxiangActivity_ViewBinding(FenxiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FenxiangActivity_ViewBinding(FenxiangActivity target, View source) {
    this.target = target;

    // The pager is bound from R.id.vp1 into the field mVp1, so the field name and the resource id
    // differ. Renaming either one means checking the other side.
    target.mVp1 = Utils.findRequiredViewAsType(source, R.id.vp1, "field 'mVp1'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonTitleWj.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FenxiangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp1 = null;
    target.title = null;
    target.tab = null;
    target.tv1 = null;
    target.tv2 = null;
    target.point = null;
  }
}
