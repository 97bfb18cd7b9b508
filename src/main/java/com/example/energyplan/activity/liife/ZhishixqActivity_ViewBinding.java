/*
 * Links the RecyclerView, refresh layout and empty view of ZhishixqActivity to views found by id,
 * and clears them on unbind. The one-argument constructor searches the decor view of the
 * activity's window, and the other constructor searches the root it is given. Each lookup fails if
 * the id is absent or the view is of another type.
 */
package com.example.energyplan.activity.liife;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhishixqActivity_ViewBinding implements Unbinder {
  private ZhishixqActivity target;

  @UiThread
  public ZhishixqActivity_ViewBinding(ZhishixqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhishixqActivity_ViewBinding(ZhishixqActivity target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZhishixqActivity target = this.target;
    // The stored target is nulled on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.mSm = null;
    target.rela = null;
  }
}
