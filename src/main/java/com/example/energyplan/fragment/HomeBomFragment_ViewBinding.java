/*
 * Connects HomeBomFragment's view fields to views found under a given root view, and later clears
 * them. The constructor looks up each id in source and assigns the typed result to the matching
 * field. unbind sets all eight fields to null and drops its reference to the fragment, so neither
 * object keeps holding those views.
 */
package com.example.energyplan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class HomeBomFragment_ViewBinding implements Unbinder {
  private HomeBomFragment target;

  /**
   * Each lookup fails with an error naming the field if the id is missing from source or the view
   * has another type.
   */
  public HomeBomFragment_ViewBinding(HomeBomFragment target, View source) {
    this.target = target;

    target.imaage_jy1 = Utils.findRequiredViewAsType(source, R.id.imaage_jy1, "field 'imaage_jy1'", ImageView.class);
    target.imaage_jy2 = Utils.findRequiredViewAsType(source, R.id.imaage_jy2, "field 'imaage_jy2'", ImageView.class);
    target.tv_jyname1 = Utils.findRequiredViewAsType(source, R.id.tv_jyname1, "field 'tv_jyname1'", TextView.class);
    target.tv_jyname2 = Utils.findRequiredViewAsType(source, R.id.tv_jyname2, "field 'tv_jyname2'", TextView.class);
    target.tv_jumessage1 = Utils.findRequiredViewAsType(source, R.id.tv_jumessage1, "field 'tv_jumessage1'", TextView.class);
    target.tv_jumessage2 = Utils.findRequiredViewAsType(source, R.id.tv_jumessage2, "field 'tv_jumessage2'", TextView.class);
    target.rela2 = Utils.findRequiredViewAsType(source, R.id.rela2, "field 'rela2'", RelativeLayout.class);
    target.rela1 = Utils.findRequiredViewAsType(source, R.id.rela1, "field 'rela1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeBomFragment target = this.target;
    // A second unbind call finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imaage_jy1 = null;
    target.imaage_jy2 = null;
    target.tv_jyname1 = null;
    target.tv_jyname2 = null;
    target.tv_jumessage1 = null;
    target.tv_jumessage2 = null;
    target.rela2 = null;
    target.rela1 = null;
  }
}
