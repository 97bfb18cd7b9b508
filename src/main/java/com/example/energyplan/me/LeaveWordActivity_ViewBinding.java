/*
 * Looks up the six views of LeaveWordActivity under a root view and stores them in its fields,
 * then clears those fields in unbind. The one-argument constructor uses the activity's window
 * decor view as that root.
 */
package com.example.energyplan.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class LeaveWordActivity_ViewBinding implements Unbinder {
  private LeaveWordActivity target;

  @UiThread
  public LeaveWordActivity_ViewBinding(LeaveWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveWordActivity_ViewBinding(LeaveWordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, so a layout change breaks binding at once.
    target.tv_lyzt = Utils.findRequiredViewAsType(source, R.id.tv_lyzt, "field 'tv_lyzt'", EditText.class);
    target.rec_went = Utils.findRequiredViewAsType(source, R.id.rec_went, "field 'rec_went'", RecyclerView.class);
    target.tv_wyms = Utils.findRequiredViewAsType(source, R.id.tv_wyms, "field 'tv_wyms'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.findpass_ok_btn = Utils.findRequiredViewAsType(source, R.id.findpass_ok_btn, "field 'findpass_ok_btn'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveWordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lyzt = null;
    target.rec_went = null;
    target.tv_wyms = null;
    target.tv_num = null;
    target.findpass_ok_btn = null;
    target.tv_name = null;
  }
}
