/*
 * Butter Knife binder for CertificationActivity: the constructor finds each required view in the
 * source tree, writes it into the activity's package-visible fields, and routes clicks on tv_zfsc
 * and the three images to the activity's onClick. unbind reverses this by nulling the fields and
 * detaching the four listeners, and throws if called a second time.
 */
package com.example.energyplan.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CertificationActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View tvZfscView;
  private View im_smrzzmView;
  private View im_smrzfmView;
  private View im_smrzscView;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type, naming the field
    // in its message.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_sfznum = Utils.findRequiredViewAsType(source, R.id.et_sfznum, "field 'et_sfznum'", EditText.class);
    target.tv_suijima = Utils.findRequiredViewAsType(source, R.id.tv_suijima, "field 'tv_suijima'", TextView.class);
    // One lookup serves both the field and the click target, so the cast and the listener act on
    // the same view.
    view = Utils.findRequiredView(source, R.id.tv_zfsc, "field 'tv_zfsc' and method 'onClick'");
    target.tv_zfsc = Utils.castView(view, R.id.tv_zfsc, "field 'tv_zfsc'", TextView.class);
    tvZfscView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_smrzzm, "field 'im_smrzzm' and method 'onClick'");
    target.im_smrzzm = Utils.castView(view, R.id.im_smrzzm, "field 'im_smrzzm'", ImageView.class);
    im_smrzzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_smrzfm, "field 'im_smrzfm' and method 'onClick'");
    target.im_smrzfm = Utils.castView(view, R.id.im_smrzfm, "field 'im_smrzfm'", ImageView.class);
    im_smrzfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_smrzsc, "field 'im_smrzsc' and method 'onClick'");
    target.im_smrzsc = Utils.castView(view, R.id.im_smrzsc, "field 'im_smrzsc'", ImageView.class);
    im_smrzscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rela_submit = Utils.findRequiredViewAsType(source, R.id.rela_submit, "field 'rela_submit'", RelativeLayout.class);
    target.lin_shenhe = Utils.findRequiredViewAsType(source, R.id.lin_shenhe, "field 'lin_shenhe'", LinearLayout.class);
    target.lin_message = Utils.findRequiredViewAsType(source, R.id.lin_message, "field 'lin_message'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.tv_wtg = Utils.findRequiredViewAsType(source, R.id.tv_wtg, "field 'tv_wtg'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_sfmz = Utils.findRequiredViewAsType(source, R.id.tv_sfmz, "field 'tv_sfmz'", TextView.class);
    target.tv_sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tv_sfzh'", TextView.class);
    target.image_smrz = Utils.findRequiredViewAsType(source, R.id.image_smrz, "field 'image_smrz'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_sfznum = null;
    target.tv_suijima = null;
    target.tv_zfsc = null;
    target.im_smrzzm = null;
    target.im_smrzfm = null;
    target.im_smrzsc = null;
    target.rela_submit = null;
    target.lin_shenhe = null;
    target.lin_message = null;
    target.lin = null;
    target.tv_wtg = null;
    target.tv_text = null;
    target.tv_sfmz = null;
    target.tv_sfzh = null;
    target.image_smrz = null;

    // Removing the listeners releases the references to the activity that the click handlers hold.
    tvZfscView.setOnClickListener(null);
    tvZfscView = null;
    im_smrzzmView.setOnClickListener(null);
    im_smrzzmView = null;
    im_smrzfmView.setOnClickListener(null);
    im_smrzfmView = null;
    im_smrzscView.setOnClickListener(null);
    im_smrzscView = null;
  }
}
