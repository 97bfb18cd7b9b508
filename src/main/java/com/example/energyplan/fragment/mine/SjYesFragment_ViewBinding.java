/*
 * Looks up the rec, rela and sm views in SjYesFragment's layout and stores them in mRec, rela and
 * mSm. initView and onResponse use these fields, so binding has to happen first. unbind nulls all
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

public class SjYesFragment_ViewBinding implements Unbinder {
  private SjYesFragment target;

  public SjYesFragment_ViewBinding(SjYesFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SjYesFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so the fields are not
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.rela = null;
    target.mSm = null;
  }
}
