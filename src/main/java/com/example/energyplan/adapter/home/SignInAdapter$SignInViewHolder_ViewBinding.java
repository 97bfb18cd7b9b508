/*
 * Assigns a SignInViewHolder's three text views and a divider view from its item view, throwing if
 * any id is absent. unbind nulls them again. target is set to null before the fields are cleared,
 * so a repeated unbind throws rather than running twice.
 */
package com.example.energyplan.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class SignInAdapter$SignInViewHolder_ViewBinding implements Unbinder {
  private SignInAdapter.SignInViewHolder target;

  public SignInAdapter$SignInViewHolder_ViewBinding(SignInAdapter.SignInViewHolder target,
      View source) {
    this.target = target;

    target.tvQiangd = Utils.findRequiredViewAsType(source, R.id.tv_qiangd, "field 'tvQiangd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
    // vline is taken as a plain View, so no type check or cast is made.
    target.vline = Utils.findRequiredView(source, R.id.vline, "field 'vline'");
  }

  @Override
  public void unbind() {
    SignInAdapter.SignInViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQiangd = null;
    target.tvTime = null;
    target.tvJiangli = null;
    target.vline = null;
  }
}
