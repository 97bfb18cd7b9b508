/*
 * Wires a DatiActivity to its layout. The constructor finds twenty views under a root view and
 * stores them in the activity's fields. Five of them (rela1 to rela4 and tv_dengl) get debounced
 * click listeners that all call target.onClick with the clicked view. unbind reverses this by
 * nulling the same fields and detaching the listeners, and it may run only once.
 */
package com.example.energyplan.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class DatiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DatiActivity target;

  /**
   * Each clickable view is kept apart from the target's field so unbind can still reach it to
   * detach its listener after the target fields are nulled.
   */
  private View rela1ClickView;

  private View rela2ClickView;

  private View rela3ClickView;

  private View rela4ClickView;

  private View tvDenglClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public DatiActivity_ViewBinding(DatiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DatiActivity_ViewBinding(final DatiActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type. A layout that drops or retypes one of these ids therefore breaks
    // construction instead of leaving a null field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.images1 = Utils.findRequiredViewAsType(source, R.id.images1, "field 'images1'", ImageView.class);
    target.images2 = Utils.findRequiredViewAsType(source, R.id.images2, "field 'images2'", ImageView.class);
    target.images3 = Utils.findRequiredViewAsType(source, R.id.images3, "field 'images3'", ImageView.class);
    target.images4 = Utils.findRequiredViewAsType(source, R.id.images4, "field 'images4'", ImageView.class);
    target.pb_main_download = Utils.findRequiredViewAsType(source, R.id.pb_main_download, "field 'pb_main_download'", ProgressBar.class);
    // The view is found once and used twice: it is cast into the rela1 field and it also gets the
    // click listener, so the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rela1, "field 'rela1' and method 'onClick'");
    target.rela1 = Utils.castView(view, R.id.rela1, "field 'rela1'", RelativeLayout.class);
    rela1ClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
    // onClick receives the clicked view and must tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela2, "field 'rela2' and method 'onClick'");
    target.rela2 = Utils.castView(view, R.id.rela2, "field 'rela2'", RelativeLayout.class);
    rela2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela3, "field 'rela3' and method 'onClick'");
    target.rela3 = Utils.castView(view, R.id.rela3, "field 'rela3'", RelativeLayout.class);
    rela3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela4, "field 'rela4' and method 'onClick'");
    target.rela4 = Utils.castView(view, R.id.rela4, "field 'rela4'", RelativeLayout.class);
    rela4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_daan1 = Utils.findRequiredViewAsType(source, R.id.tv_daan1, "field 'tv_daan1'", TextView.class);
    target.tv_daan2 = Utils.findRequiredViewAsType(source, R.id.tv_daan2, "field 'tv_daan2'", TextView.class);
    target.tv_daan3 = Utils.findRequiredViewAsType(source, R.id.tv_daan3, "field 'tv_daan3'", TextView.class);
    target.tv_daan4 = Utils.findRequiredViewAsType(source, R.id.tv_daan4, "field 'tv_daan4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dengl, "field 'tv_dengl' and method 'onClick'");
    target.tv_dengl = Utils.castView(view, R.id.tv_dengl, "field 'tv_dengl'", TextView.class);
    tvDenglClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local before nulling it lets the rest of the method keep using the
    // activity, while a repeat call finds null and throws.
    DatiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.images1 = null;
    target.images2 = null;
    target.images3 = null;
    target.images4 = null;
    target.pb_main_download = null;
    target.rela1 = null;
    target.rela2 = null;
    target.rela3 = null;
    target.rela4 = null;
    target.tv_daan1 = null;
    target.tv_daan2 = null;
    target.tv_daan3 = null;
    target.tv_daan4 = null;
    target.tv_dengl = null;

    // Removing the listeners means the views no longer reference the anonymous listeners, which
    // hold the activity.
    rela1ClickView.setOnClickListener(null);
    rela1ClickView = null;
    rela2ClickView.setOnClickListener(null);
    rela2ClickView = null;
    rela3ClickView.setOnClickListener(null);
    rela3ClickView = null;
    rela4ClickView.setOnClickListener(null);
    rela4ClickView = null;
    tvDenglClickView.setOnClickListener(null);
    tvDenglClickView = null;
  }
}
