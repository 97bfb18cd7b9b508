/*
 * Binds the release-order screen's seven views to ReleaseOrderActivity's fields and clears them
 * again through ButterKnife's Unbinder contract. The constructor looks each view up by id in a
 * source view and fails if one is missing or has the wrong type. unbind nulls every field that the
 * constructor assigned.
 */
package com.example.energyplan.activity.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class ReleaseOrderActivity_ViewBinding implements Unbinder {
  private ReleaseOrderActivity target;

  public ReleaseOrderActivity_ViewBinding(ReleaseOrderActivity target) {
    // With no explicit source, the activity's window decor view is the search root, so the
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseOrderActivity_ViewBinding(ReleaseOrderActivity target, View source) {
    this.target = target;

    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mEtJyPassword = Utils.findRequiredViewAsType(source, R.id.et_jypassword, "field 'mEtJyPassword'", EditText.class);
    target.mBtOK = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'mBtOK'", TextView.class);
    target.tvQgjg = Utils.findRequiredViewAsType(source, R.id.tv_qgjg, "field 'tvQgjg'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseOrderActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mEtNum = null;
    target.mEtPrice = null;
    target.mTvMoney = null;
    target.mEtJyPassword = null;
    target.mBtOK = null;
    target.tvQgjg = null;
  }
}
