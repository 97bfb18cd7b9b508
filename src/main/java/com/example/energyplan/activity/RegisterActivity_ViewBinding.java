/*
 * Binds RegisterActivity's six text inputs, the get-code, back and OK views, and the logo to its
 * fields. Clicks from the three clickable views go to onClick, which dispatches on view id. Every
 * lookup is required, so a missing id or a wrong view type makes construction fail. unbind may run
 * only once; it nulls every field and removes the three listeners so the views stop referring to
 * the activity.
 */
package com.example.energyplan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvGetVerificationCodeView;

  private View tvRegisteredView;

  private View btOkView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Field names differ from the ids here: mEtPassworde is bound to et_password and mEtPasswordes
    // to et_passwords. Changing an id means changing these lookups.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassworde = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassworde'", EditText.class);
    target.mEtPasswordes = Utils.findRequiredViewAsType(source, R.id.et_passwords, "field 'mEtPasswordes'", EditText.class);
    target.et_yqm = Utils.findRequiredViewAsType(source, R.id.et_yqm, "field 'et_yqm'", EditText.class);
    target.et_jhm = Utils.findRequiredViewAsType(source, R.id.et_jhm, "field 'et_jhm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getVerificationCode, "field 'mBtGetcode' and method 'onClick'");
    // castView checks that the found view is a TextView; mBtGetcode is the view the countdown in
    // RegisterActivity is tied to.
    target.mBtGetcode = Utils.castView(view, R.id.tv_getVerificationCode, "field 'mBtGetcode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_Registered is routed to onClick, which goes back to login.
    view = Utils.findRequiredView(source, R.id.tv_Registered, "field 'mRegis' and method 'onClick'");
    target.mRegis = Utils.castView(view, R.id.tv_Registered, "field 'mRegis'", TextView.class);
    tvRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
    // bt_ok must be a Button in the layout, or castView throws.
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imag_logo = Utils.findRequiredViewAsType(source, R.id.imag_logo, "field 'imag_logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPassworde = null;
    target.mEtPasswordes = null;
    target.et_yqm = null;
    target.et_jhm = null;
    target.mBtGetcode = null;
    target.mRegis = null;
    target.mBtOk = null;
    target.imag_logo = null;

    // Listeners are removed through the stored view references, because the fields on target have
    // already been nulled.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvRegisteredView.setOnClickListener(null);
    tvRegisteredView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
