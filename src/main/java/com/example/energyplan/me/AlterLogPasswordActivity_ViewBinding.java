/*
 * Butter Knife view binding for AlterLogPasswordActivity. The constructor looks up each annotated
 * view in the source view, assigns it to the activity's fields and wires both click targets to the
 * activity's onClick. unbind reverses this by clearing the fields and listeners, and it may run
 * only once.
 */
package com.example.energyplan.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.CommonTitleWj;

public class AlterLogPasswordActivity_ViewBinding implements Unbinder {
  private AlterLogPasswordActivity target;

  private View tvGetVerificationCodeView;

  private View findpassOkBtnView;

  @UiThread
  public AlterLogPasswordActivity_ViewBinding(AlterLogPasswordActivity target) {
    // With no source given, views are searched from the activity's window decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterLogPasswordActivity_ViewBinding(final AlterLogPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view is not of the expected
    // class, naming the field in the message.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'commonTitle'", CommonTitleWj.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.linall = Utils.findRequiredViewAsType(source, R.id.linall, "field 'linall'", LinearLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassworde = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassworde'", EditText.class);
    target.mEtPasswordes = Utils.findRequiredViewAsType(source, R.id.et_passwords, "field 'mEtPasswordes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode' and method 'onClick'");
    target.tv_getVerificationCode = Utils.castView(view, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // Both listeners go through DebouncingOnClickListener, which drops further clicks until the
    // current one has been dispatched, and then call the same onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.findpass_ok_btn, "method 'onClick'");
    findpassOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlterLogPasswordActivity target = this.target;
    // A second call finds target null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.mEtPhone = null;
    target.linall = null;
    target.mEtCode = null;
    target.mEtPassworde = null;
    target.mEtPasswordes = null;
    target.tv_getVerificationCode = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    findpassOkBtnView.setOnClickListener(null);
    findpassOkBtnView = null;
  }
}
