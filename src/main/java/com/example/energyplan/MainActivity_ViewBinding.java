/*
 * Looks up MainActivity's views by id under a source view and writes them into its fields: the
 * frame, four radio buttons and the radio group. Each radio button gets a debouncing click
 * listener that calls MainActivity.onClick, and the four button views are kept so unbind can take
 * those listeners off again. unbind clears every field it set and can run only once.
 */
package com.example.energyplan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeView;
  private View shenghuoView;
  private View orderView;
  private View mineView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing, with the quoted field name in the
    // message.
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'mRbHome' and method 'onClick'");
    target.mRbHome = Utils.castView(view, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    homeView = view;
    // The debouncing listener drops a click that comes in before the one before it has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shenghuo, "field 'mRbShenghuo' and method 'onClick'");
    target.mRbShenghuo = Utils.castView(view, R.id.rb_shenghuo, "field 'mRbShenghuo'", RadioButton.class);
    shenghuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_order, "field 'mRbOrder' and method 'onClick'");
    target.mRbOrder = Utils.castView(view, R.id.rb_order, "field 'mRbOrder'", RadioButton.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'mRbMine' and method 'onClick'");
    target.mRbMine = Utils.castView(view, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is set to null just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFl = null;
    target.mRbHome = null;
    target.mRbShenghuo = null;
    target.mRbOrder = null;
    target.mRbMine = null;
    target.mRg = null;

    // Removing the listeners means the views no longer hold inner classes that refer to the
    // activity.
    homeView.setOnClickListener(null);
    homeView = null;
    shenghuoView.setOnClickListener(null);
    shenghuoView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
