/*
 * Binds LogingActivity's captcha image, logo and three text inputs to its fields. Clicks on the
 * captcha image, login, register and forgot-password views all go to the one onClick method, which
 * tells them apart by view id. unbind may be called only once; it nulls the fields and removes all
 * four listeners.
 */
package com.example.energyplan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class LogingActivity_ViewBinding implements Unbinder {
  private LogingActivity target;

  private View imageSjmView;

  private View tvDenglView;

  private View tvZhuceView;

  private View tvWjmimaView;

  public LogingActivity_ViewBinding(LogingActivity target) {
    // The decor view is the search root, so every bound id must be present in the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LogingActivity_ViewBinding(final LogingActivity target, View source) {
    this.target = target;

    View view;
    // image_sjm is both a field and a click source, so the found view is cast and kept. The other
    // three click views are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.image_sjm, "field 'image_sjm' and method 'onClick'");
    target.image_sjm = Utils.castView(view, R.id.image_sjm, "field 'image_sjm'", ImageView.class);
    imageSjmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.imag_logo = Utils.findRequiredViewAsType(source, R.id.imag_logo, "field 'imag_logo'", ImageView.class);
    target.et_sjm = Utils.findRequiredViewAsType(source, R.id.et_sjm, "field 'et_sjm'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_p = Utils.findRequiredViewAsType(source, R.id.edit_p, "field 'edit_p'", EditText.class);
    // The login view has no field; only its listener and a local reference kept for unbind are
    // stored.
    view = Utils.findRequiredView(source, R.id.tv_dengl, "method 'onClick'");
    tvDenglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "method 'onClick'");
    tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wjmima, "method 'onClick'");
    tvWjmimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogingActivity target = this.target;
    // The first call clears target, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_sjm = null;
    target.imag_logo = null;
    target.et_sjm = null;
    target.edit_phone = null;
    target.edit_p = null;

    imageSjmView.setOnClickListener(null);
    imageSjmView = null;
    tvDenglView.setOnClickListener(null);
    tvDenglView = null;
    tvZhuceView.setOnClickListener(null);
    tvZhuceView = null;
    tvWjmimaView.setOnClickListener(null);
    tvWjmimaView = null;
  }
}
