/*
 * Binds ExchangeFragment's list and refresh layout from the inflated view when constructed,
 * failing at once if either id is absent, and clears both on unbind.
 */
package com.example.energyplan.fragment.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  public ExchangeFragment_ViewBinding(ExchangeFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerView.class);
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.mSm = null;
  }
}
