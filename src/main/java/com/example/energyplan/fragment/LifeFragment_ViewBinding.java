/*
 * Wires eight views of a LifeFragment's layout to its onClick(View), and unwires them later.
 * Unlike the home binding, it stores no view on the fragment; it holds the eight views itself only
 * so that unbind can clear their listeners. The constructor must run on the inflated layout, and
 * unbind may run only once.
 */
package com.example.energyplan.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private LifeFragment target;

  private View zsxqView;

  private View whitebookView;

  private View paihangbView;

  private View tdscView;

  private View shjfView;

  private View shangcView;

  private View hhrView;

  private View nyzView;

  /**
   * Each lookup is required, so a missing id in the layout throws during construction, with a
   * description naming onClick as the method that needed it. Each view gets its own listener.
   */
  public LifeFragment_ViewBinding(final LifeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zsxq, "method 'onClick'");
    zsxqView = view;
    // Every listener calls the same onClick, and its switch on the view id decides the action. The
    // debouncing listener ignores further clicks until its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.whitebook, "method 'onClick'");
    whitebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paihangb, "method 'onClick'");
    paihangbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tdsc, "method 'onClick'");
    tdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shjf, "method 'onClick'");
    shjfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangc, "method 'onClick'");
    shangcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hhr, "method 'onClick'");
    hhrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nyz, "method 'onClick'");
    nyzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target before touching the views, so a second call throws the state exception instead
   * of failing on a view field that is already null.
   */
  @Override
  public void unbind() {
    LifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listeners removes each view's path back to the fragment captured in the
    // anonymous classes, and nulling the fields releases the views.
    zsxqView.setOnClickListener(null);
    zsxqView = null;
    whitebookView.setOnClickListener(null);
    whitebookView = null;
    paihangbView.setOnClickListener(null);
    paihangbView = null;
    tdscView.setOnClickListener(null);
    tdscView = null;
    shjfView.setOnClickListener(null);
    shjfView = null;
    shangcView.setOnClickListener(null);
    shangcView = null;
    hhrView.setOnClickListener(null);
    hhrView = null;
    nyzView.setOnClickListener(null);
    nyzView = null;
  }
}
