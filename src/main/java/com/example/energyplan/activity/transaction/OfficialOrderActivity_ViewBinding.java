/*
 * Connects OfficialOrderActivity's three view fields to their layout views and clears them again
 * on unbind.
 */
package com.example.energyplan.activity.transaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OfficialOrderActivity_ViewBinding implements Unbinder {
  private OfficialOrderActivity target;

  public OfficialOrderActivity_ViewBinding(OfficialOrderActivity target) {
    // Searches for the ids under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OfficialOrderActivity_ViewBinding(OfficialOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.recycler_transaction = Utils.findRequiredViewAsType(source, R.id.recycler_transaction, "field 'recycler_transaction'", RecyclerView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OfficialOrderActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_transaction = null;
    target.rela = null;
    target.mSm = null;
  }
}
