/*
 * Routes clicks on tv_myorder and tv_back to OrderOkActivity.onClick. It keeps both views so that
 * unbind can detach their listeners afterwards.
 */
package com.example.energyplan.activity.transaction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class OrderOkActivity_ViewBinding implements Unbinder {
  private OrderOkActivity target;

  private View tvMyorderView;

  private View tvBackView;

  public OrderOkActivity_ViewBinding(OrderOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderOkActivity_ViewBinding(final OrderOkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_myorder, "method 'onClick'");
    tvMyorderView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run
    // onClick twice and start MyOrderActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls target first, so a second call throws. It then removes both listeners so the views no
    // longer call into the activity.
    target = null;

    tvMyorderView.setOnClickListener(null);
    tvMyorderView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
