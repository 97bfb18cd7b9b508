/*
 * Looks up the rec, sm and rela views in SjNoFragment's layout and stores them in mRec, mSm and
 * rela. initView and onResponse use these fields, so binding has to happen first. unbind nulls all
 * three fields and throws IllegalStateException on a second call.
 */
package com.example.energyplan.fragment.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SjNoFragment_ViewBinding implements Unbinder {
  private SjNoFragment target;

  public SjNoFragment_ViewBinding(SjNoFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerView.class);
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SjNoFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so the fields are not
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.mSm = null;
    target.rela = null;
  }
}
