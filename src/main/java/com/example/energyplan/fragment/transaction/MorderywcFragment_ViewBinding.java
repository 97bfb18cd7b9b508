/*
 * Binds the fragment's mRec, mSm and rela fields to the views with the matching ids under a root
 * view, and unbind sets them back to null; this object keeps its target only until the first
 * unbind.
 */
package com.example.energyplan.fragment.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MorderywcFragment_ViewBinding implements Unbinder {
  private MorderywcFragment target;

  @UiThread
  public MorderywcFragment_ViewBinding(MorderywcFragment target, View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field when the id is absent or the view has
    // another type.
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerView.class);
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorderywcFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.mSm = null;
    target.rela = null;
  }
}
