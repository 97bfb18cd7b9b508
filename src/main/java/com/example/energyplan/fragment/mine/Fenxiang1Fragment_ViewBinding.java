/*
 * Binds Fenxiang1Fragment's five views from the inflated view and fails if any id is absent. The
 * three button views also get click listeners that forward to onViewClicked. Those three views are
 * kept in fields so unbind can remove their listeners after clearing the fragment's references.
 */
package com.example.energyplan.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class Fenxiang1Fragment_ViewBinding implements Unbinder {
  private Fenxiang1Fragment target;

  private View viewTvCopy;

  private View viewTvCopylianjie;

  private View viewTvBcimage;

  public Fenxiang1Fragment_ViewBinding(final Fenxiang1Fragment target, View source) {
    this.target = target;

    View view;
    target.im_erweima = Utils.findRequiredViewAsType(source, R.id.im_erweima, "field 'im_erweima'", ImageView.class);
    target.tv_yaoqinma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqinma, "field 'tv_yaoqinma'", TextView.class);
    // findRequiredView is used here because the same view is needed both for the cast field and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    viewTvCopy = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not copy or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copylianjie, "field 'tv_copylianjie' and method 'onViewClicked'");
    target.tv_copylianjie = Utils.castView(view, R.id.tv_copylianjie, "field 'tv_copylianjie'", TextView.class);
    viewTvCopylianjie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bcimage, "field 'tv_bcimage' and method 'onViewClicked'");
    target.tv_bcimage = Utils.castView(view, R.id.tv_bcimage, "field 'tv_bcimage'", TextView.class);
    viewTvBcimage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Fenxiang1Fragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_erweima = null;
    target.tv_yaoqinma = null;
    target.tv_copy = null;
    target.tv_copylianjie = null;
    target.tv_bcimage = null;

    // Removing the listeners stops these views from holding on to the fragment through the
    // anonymous listeners.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvCopylianjie.setOnClickListener(null);
    viewTvCopylianjie = null;
    viewTvBcimage.setOnClickListener(null);
    viewTvBcimage = null;
  }
}
