/*
 * Butter Knife Unbinder for MineFragment. The constructor looks up required views in source,
 * assigns nine of them to fields on the fragment, and wires fourteen clickable views to
 * target.onClick through DebouncingOnClickListener. unbind reverses both steps: it clears the
 * fragment's fields, then detaches each listener. It works only once, because target is nulled on
 * the first call.
 */
package com.example.energyplan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.RoundOrCircleImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null as the marker that the
   * bindings are already gone.
   */
  private MineFragment target;

  /**
   * Each *View field is kept only so unbind can remove its listener. Three of them, the ones for
   * iv_photos, tv_name and lin_sxf, also appear as fields on the fragment.
   */
  private View imSetttingView;

  private View ivPhotosView;

  private View tvNameView;

  private View tvSmrzView;

  private View tvWdsjView;

  private View rlLyyjView;

  private View rlZcmxView;

  private View rlCbckView;

  private View linNeView;

  private View rlGyneView;

  private View tvFenxiangView;

  private View tvWdtdView;

  private View linSxfView;

  private View linKefuView;

  /**
   * source must contain every id listed below. Utils.findRequiredView throws when an id is
   * missing, and the string argument only words that error.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_photos, "field 'iv_photos' and method 'onClick'");
    // castView throws if the found view is not a RoundOrCircleImage, so the layout and the field
    // type must agree.
    target.iv_photos = Utils.castView(view, R.id.iv_photos, "field 'iv_photos'", RoundOrCircleImage.class);
    ivPhotosView = view;
    // All fourteen clickable views send their clicks to the same target.onClick, which has to
    // branch on v.getId(); the debouncing wrapper drops rapid repeat clicks before they get there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These six views are bound as fields only and get no click listener.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_hydj = Utils.findRequiredViewAsType(source, R.id.tv_hydj, "field 'tv_hydj'", TextView.class);
    target.tv_nenum = Utils.findRequiredViewAsType(source, R.id.tv_nenum, "field 'tv_nenum'", TextView.class);
    target.tv_sxfdj = Utils.findRequiredViewAsType(source, R.id.tv_sxfdj, "field 'tv_sxfdj'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
    // lin_sxf is both a field and a click source, so it is kept in linSxfView as well as on the
    // target.
    view = Utils.findRequiredView(source, R.id.lin_sxf, "field 'linSxf' and method 'onClick'");
    target.linSxf = Utils.castView(view, R.id.lin_sxf, "field 'linSxf'", LinearLayout.class);
    linSxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are click-only: the fragment gets no field for them, and this binding
    // holds the only reference it keeps.
    view = Utils.findRequiredView(source, R.id.im_settting, "method 'onClick'");
    imSetttingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smrz, "method 'onClick'");
    tvSmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdsj, "method 'onClick'");
    tvWdsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lyyj, "method 'onClick'");
    rlLyyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zcmx, "method 'onClick'");
    rlZcmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cbck, "method 'onClick'");
    rlCbckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ne, "method 'onClick'");
    linNeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gyne, "method 'onClick'");
    rlGyneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "method 'onClick'");
    tvFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdtd, "method 'onClick'");
    tvWdtdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kefu, "method 'onClick'");
    linKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the fragment, so the fragment stops pointing at
    // views from a destroyed layout.
    target.iv_photos = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_hydj = null;
    target.tv_nenum = null;
    target.tv_sxfdj = null;
    target.scrollView = null;
    target.mSm = null;
    target.linSxf = null;

    // Detaching each listener stops views that are still alive from calling onClick on a fragment
    // whose fields are already null.
    imSetttingView.setOnClickListener(null);
    imSetttingView = null;
    ivPhotosView.setOnClickListener(null);
    ivPhotosView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvSmrzView.setOnClickListener(null);
    tvSmrzView = null;
    tvWdsjView.setOnClickListener(null);
    tvWdsjView = null;
    rlLyyjView.setOnClickListener(null);
    rlLyyjView = null;
    rlZcmxView.setOnClickListener(null);
    rlZcmxView = null;
    rlCbckView.setOnClickListener(null);
    rlCbckView = null;
    linNeView.setOnClickListener(null);
    linNeView = null;
    rlGyneView.setOnClickListener(null);
    rlGyneView = null;
    tvFenxiangView.setOnClickListener(null);
    tvFenxiangView = null;
    tvWdtdView.setOnClickListener(null);
    tvWdtdView = null;
    linSxfView.setOnClickListener(null);
    linSxfView = null;
    linKefuView.setOnClickListener(null);
    linKefuView = null;
  }
}
