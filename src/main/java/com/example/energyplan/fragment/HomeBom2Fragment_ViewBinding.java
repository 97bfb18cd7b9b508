/*
 * Binds HomeBom2Fragment's view fields to the views of its inflated layout and clears them again.
 * The constructor looks up each view in source by resource id, checks its type and assigns it to
 * the fragment. unbind nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.example.energyplan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class HomeBom2Fragment_ViewBinding implements Unbinder {
  private HomeBom2Fragment target;

  public HomeBom2Fragment_ViewBinding(HomeBom2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type.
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
    HomeBom2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind fails the check above.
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
