/*
 * Binds the views of SignInActivity's layout into its fields and sends taps on the back area and
 * on the button to its onViewClicked method. The constructor looks up each view by id, casts it to
 * the field's type and attaches debouncing click listeners. Views that carry a listener are also
 * kept in this object's own fields, so unbind can detach them after clearing the activity's
 * fields. unbind may run only once per binding.
 */
package com.example.energyplan.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View linBackClickView;

  private View buttonClickView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerTransaction = Utils.findRequiredViewAsType(source, R.id.recycler_transaction, "field 'recyclerTransaction'", RecyclerView.class);
    target.linWujilu = Utils.findRequiredViewAsType(source, R.id.lin_wujilu, "field 'linWujilu'", LinearLayout.class);
    // linBack needs both a field and a click handler, so the view is looked up once as a plain
    // View, then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.tv_qd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tv_qd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTransaction = null;
    target.linWujilu = null;
    target.linBack = null;
    target.imageLogo = null;
    target.tv_qd = null;
    target.button = null;

    linBackClickView.setOnClickListener(null);
    linBackClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
  }
}
