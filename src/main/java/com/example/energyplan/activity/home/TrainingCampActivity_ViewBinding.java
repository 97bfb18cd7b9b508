/*
 * Binds the views of TrainingCampActivity's quiz layout into its fields and sends taps on the four
 * answer tiles and on tv_dengl to its single onClick method, which tells them apart by view id.
 * The constructor finds each view by id, casts it to the field's type and attaches a debouncing
 * click listener to each clickable view. Those five views are also held here, so unbind can detach
 * their listeners after clearing the activity's fields. unbind may run only once.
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

public class TrainingCampActivity_ViewBinding implements Unbinder {
  private TrainingCampActivity target;

  private View rela1ClickView;

  private View rela2ClickView;

  private View rela3ClickView;

  private View rela4ClickView;

  private View tvDenglClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public TrainingCampActivity_ViewBinding(TrainingCampActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainingCampActivity_ViewBinding(final TrainingCampActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.images1 = Utils.findRequiredViewAsType(source, R.id.images1, "field 'images1'", ImageView.class);
    target.images2 = Utils.findRequiredViewAsType(source, R.id.images2, "field 'images2'", ImageView.class);
    target.images3 = Utils.findRequiredViewAsType(source, R.id.images3, "field 'images3'", ImageView.class);
    target.images4 = Utils.findRequiredViewAsType(source, R.id.images4, "field 'images4'", ImageView.class);
    target.pb_main_download = Utils.findRequiredViewAsType(source, R.id.pb_main_download, "field 'pb_main_download'", ProgressBar.class);
    // Each clickable view is looked up once as a plain View, cast for the field and kept for
    // unbind; all four tiles share onClick, so the id of the view passed in p0 selects the option.
    view = Utils.findRequiredView(source, R.id.rela1, "field 'rela1' and method 'onClick'");
    target.rela1 = Utils.castView(view, R.id.rela1, "field 'rela1'", RelativeLayout.class);
    rela1ClickView = view;
    // The debouncing listener ignores a second tap that arrives before the first one has finished
    // being handled on the main thread.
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
    // The answer text views get no listener; setdata fills them from option positions 0 to 3.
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
    TrainingCampActivity target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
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

    // Listeners are removed through the views held here, because the activity's fields were
    // already set to null above.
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
