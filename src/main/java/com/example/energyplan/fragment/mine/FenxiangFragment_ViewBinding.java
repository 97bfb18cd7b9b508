/*
 * Binds FenxiangFragment's view fields to its inflated layout and routes clicks on the three text
 * buttons to onViewClicked. Each lookup is required, so an id missing from the layout makes the
 * constructor throw. unbind undoes all of this and may run only once.
 */
package com.example.energyplan.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class FenxiangFragment_ViewBinding implements Unbinder {
  private FenxiangFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View tvCopyView;

  private View tvCopylianjieView;

  private View tvBcimageView;

  public FenxiangFragment_ViewBinding(final FenxiangFragment target, View source) {
    this.target = target;

    View view;
    target.im_erweima = Utils.findRequiredViewAsType(source, R.id.im_erweima, "field 'im_erweima'", ImageView.class);
    target.tv_yaoqinma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqinma, "field 'tv_yaoqinma'", TextView.class);
    // One lookup serves both the field cast and the listener. The description string names the
    // field and method in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copylianjie, "field 'tv_copylianjie' and method 'onViewClicked'");
    target.tv_copylianjie = Utils.castView(view, R.id.tv_copylianjie, "field 'tv_copylianjie'", TextView.class);
    tvCopylianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bcimage, "field 'tv_bcimage' and method 'onViewClicked'");
    target.tv_bcimage = Utils.castView(view, R.id.tv_bcimage, "field 'tv_bcimage'", TextView.class);
    tvBcimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FenxiangFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_erweima = null;
    target.tv_yaoqinma = null;
    target.tv_copy = null;
    target.tv_copylianjie = null;
    target.tv_bcimage = null;

    // Removing the listeners stops the views from keeping a reference back to the fragment through
    // the anonymous listeners.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvCopylianjieView.setOnClickListener(null);
    tvCopylianjieView = null;
    tvBcimageView.setOnClickListener(null);
    tvBcimageView = null;
  }
}
