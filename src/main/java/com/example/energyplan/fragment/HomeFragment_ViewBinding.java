/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each view
 * by resource id and stores the banner, pagers, tab strip and text views in the fragment's fields.
 * It also sends clicks on eight views to the fragment's single onClick(View). The binding keeps
 * its own references to those eight clickable views so that unbind can detach their listeners.
 * unbind may be called only once: it clears the fragment's bound fields and the listeners.
 */
package com.example.energyplan.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.MyTextView;
import com.to.aboomy.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this null is what makes a second unbind throw.
   */
  private HomeFragment target;

  /**
   * These eight fields hold clicked views only so that unbind can remove their listeners. Three of
   * the views (flipper, jieyue, xnyzy) are also stored on the fragment; the other five are not.
   */
  private View viewFlipperView;

  private View jieyueView;

  private View xnyzyView;

  private View relaGgView;

  private View linggView;

  private View relaQiandaoView;

  private View relaDatiView;

  private View relaXlyView;

  /**
   * Every lookup here is required. If the layout lacks an id, or a view has another class, Butter
   * Knife throws with the quoted description naming the field or method. A layout change that
   * drops or retypes one of these views therefore fails at bind time rather than later as a null.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.view_flipper, "field 'view_flipper' and method 'onClick'");
    // One view serves both the field and the click handler, so it is found once and then cast to
    // MyTextView.
    target.view_flipper = Utils.castView(view, R.id.view_flipper, "field 'view_flipper'", MyTextView.class);
    viewFlipperView = view;
    // Each handler forwards to the one onClick, which must branch on v.getId(). The debouncing
    // listener ignores further clicks until the re-enable task it posts has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jieyue, "field 'tv_jieyue' and method 'onClick'");
    target.tv_jieyue = Utils.castView(view, R.id.tv_jieyue, "field 'tv_jieyue'", TextView.class);
    jieyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xnyzy, "field 'tv_xnyzy' and method 'onClick'");
    target.tv_xnyzy = Utils.castView(view, R.id.tv_xnyzy, "field 'tv_xnyzy'", TextView.class);
    xnyzyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVp1 = Utils.findRequiredViewAsType(source, R.id.vp1, "field 'mVp1'", ViewPager.class);
    target.mVp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'mVp2'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    // From here on the views are only click targets, and no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.rela_gg, "method 'onClick'");
    relaGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lingg, "method 'onClick'");
    linggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_qiandao, "method 'onClick'");
    relaQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_dati, "method 'onClick'");
    relaDatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_xly, "method 'onClick'");
    relaXlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Target is read and cleared first, so a second unbind fails with this message instead of a
    // NullPointerException on the view fields below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.view_flipper = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv_jieyue = null;
    target.tv_xnyzy = null;
    target.mVp1 = null;
    target.mVp2 = null;
    target.mTab = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listener captured.
    viewFlipperView.setOnClickListener(null);
    viewFlipperView = null;
    jieyueView.setOnClickListener(null);
    jieyueView = null;
    xnyzyView.setOnClickListener(null);
    xnyzyView = null;
    relaGgView.setOnClickListener(null);
    relaGgView = null;
    linggView.setOnClickListener(null);
    linggView = null;
    relaQiandaoView.setOnClickListener(null);
    relaQiandaoView = null;
    relaDatiView.setOnClickListener(null);
    relaDatiView = null;
    relaXlyView.setOnClickListener(null);
    relaXlyView = null;
  }
}
