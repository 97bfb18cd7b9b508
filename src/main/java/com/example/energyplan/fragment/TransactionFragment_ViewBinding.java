/*
 * Butter Knife Unbinder for TransactionFragment, driven by a constructor and a single unbind. The
 * constructor runs on the UI thread and looks up every id in source. It first binds eighteen
 * display-only views, then two views that are both fields and click sources, then eight click-only
 * views. unbind clears the twenty fields, then removes the ten listeners, and refuses a second
 * call.
 */
package com.example.energyplan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds TransactionFragment's views to its fields (the @BindView ones and the plain fields
 * et_shearch, imageId, scrollView, tvSx1..4, vSx1..4) and sends clicks on its ten @OnClick ids to
 * target.onClick.
 */
public class TransactionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private TransactionFragment target;

  /**
   * These ten fields exist only so unbind can detach the listeners; et_shearch and tv_jygz are
   * also held on the target.
   */
  private View etShearchView;

  private View tvJygzView;

  private View imageSearchView;

  private View fabOrderView;

  private View linGuanfangView;

  private View linsx1View;

  private View linsx2View;

  private View linsx3View;

  private View linsx4View;

  private View tvMyorderView;

  @UiThread
  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    View view;
    // These eighteen lookups assign fields without listeners; each one throws if its id is missing
    // or its view has the wrong type.
    target.tv_todayprice = Utils.findRequiredViewAsType(source, R.id.tv_todayprice, "field 'tv_todayprice'", TextView.class);
    target.tv_nenum = Utils.findRequiredViewAsType(source, R.id.tv_nenum, "field 'tv_nenum'", TextView.class);
    target.tv_maidanliang = Utils.findRequiredViewAsType(source, R.id.tv_maidanliang, "field 'tv_maidanliang'", TextView.class);
    target.tv_qiugou = Utils.findRequiredViewAsType(source, R.id.tv_qiugou, "field 'tv_qiugou'", TextView.class);
    target.tv_shouxuf = Utils.findRequiredViewAsType(source, R.id.tv_shouxuf, "field 'tv_shouxuf'", TextView.class);
    target.recycler_transaction = Utils.findRequiredViewAsType(source, R.id.recycler_transaction, "field 'recycler_transaction'", RecyclerView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.mSm = Utils.findRequiredViewAsType(source, R.id.mSm, "field 'mSm'", SmartRefreshLayout.class);
    target.imageId = Utils.findRequiredViewAsType(source, R.id.image_id, "field 'imageId'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvSx1 = Utils.findRequiredViewAsType(source, R.id.tv_sx1, "field 'tvSx1'", TextView.class);
    target.tvSx2 = Utils.findRequiredViewAsType(source, R.id.tv_sx2, "field 'tvSx2'", TextView.class);
    target.tvSx3 = Utils.findRequiredViewAsType(source, R.id.tv_sx3, "field 'tvSx3'", TextView.class);
    target.tvSx4 = Utils.findRequiredViewAsType(source, R.id.tv_sx4, "field 'tvSx4'", TextView.class);
    // vSx1 to vSx4 are kept as plain View, so no cast or type check happens for them.
    target.vSx1 = Utils.findRequiredView(source, R.id.v_sx1, "field 'vSx1'");
    target.vSx2 = Utils.findRequiredView(source, R.id.v_sx2, "field 'vSx2'");
    target.vSx3 = Utils.findRequiredView(source, R.id.v_sx3, "field 'vSx3'");
    target.vSx4 = Utils.findRequiredView(source, R.id.v_sx4, "field 'vSx4'");
    // et_shearch is bound as a TextView and also sends its clicks to target.onClick.
    view = Utils.findRequiredView(source, R.id.et_shearch, "field 'et_shearch' and method 'onClick'");
    target.et_shearch = Utils.castView(view, R.id.et_shearch, "field 'et_shearch'", TextView.class);
    etShearchView = view;
    // Every click in this class goes to the one target.onClick, so adding a clickable id also
    // means adding a branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jygz, "field 'tv_jygz' and method 'onClick'");
    target.tv_jygz = Utils.castView(view, R.id.tv_jygz, "field 'tv_jygz'", TextView.class);
    tvJygzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are click-only: no field is set on the fragment, and this binding
    // keeps the only reference to each.
    view = Utils.findRequiredView(source, R.id.image_search, "method 'onClick'");
    imageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_order, "method 'onClick'");
    fabOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_guanfang, "method 'onClick'");
    linGuanfangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linsx1, "method 'onClick'");
    linsx1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linsx2, "method 'onClick'");
    linsx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linsx3, "method 'onClick'");
    linsx3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linsx4, "method 'onClick'");
    linsx4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myorder, "method 'onClick'");
    tvMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFragment target = this.target;
    // Calling unbind again after it has run throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty fields the constructor assigned, so the fragment keeps no views from a
    // destroyed layout.
    target.tv_todayprice = null;
    target.tv_nenum = null;
    target.tv_maidanliang = null;
    target.tv_qiugou = null;
    target.tv_shouxuf = null;
    target.recycler_transaction = null;
    target.rela = null;
    target.mSm = null;
    target.imageId = null;
    target.scrollView = null;
    target.tvSx1 = null;
    target.tvSx2 = null;
    target.tvSx3 = null;
    target.tvSx4 = null;
    target.vSx1 = null;
    target.vSx2 = null;
    target.vSx3 = null;
    target.vSx4 = null;
    target.et_shearch = null;
    target.tv_jygz = null;

    // Removes all ten listeners, so surviving views can't call onClick on a fragment whose view
    // fields are already null.
    etShearchView.setOnClickListener(null);
    etShearchView = null;
    tvJygzView.setOnClickListener(null);
    tvJygzView = null;
    imageSearchView.setOnClickListener(null);
    imageSearchView = null;
    fabOrderView.setOnClickListener(null);
    fabOrderView = null;
    linGuanfangView.setOnClickListener(null);
    linGuanfangView = null;
    linsx1View.setOnClickListener(null);
    linsx1View = null;
    linsx2View.setOnClickListener(null);
    linsx2View = null;
    linsx3View.setOnClickListener(null);
    linsx3View = null;
    linsx4View.setOnClickListener(null);
    linsx4View = null;
    tvMyorderView.setOnClickListener(null);
    tvMyorderView = null;
  }
}
