/*
 * Binds Dialog1Activity's layout views to its fields and routes clicks on the OK view to
 * onViewClicked; unbind undoes both. Every lookup is required, so the layout must already be set
 * when the constructor runs. unbind clears the fields and the listener so the views no longer
 * refer to the activity, and it may be called only once.
 */
package com.example.energyplan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class Dialog1Activity_ViewBinding implements Unbinder {
  private Dialog1Activity target;

  private View tvOkView;

  public Dialog1Activity_ViewBinding(Dialog1Activity target) {
    // With no explicit root, the activity's decor view is searched, which covers the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog1Activity_ViewBinding(final Dialog1Activity target, View source) {
    this.target = target;

    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.linClose = Utils.findRequiredViewAsType(source, R.id.lin_close, "field 'linClose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Dialog1Activity target = this.target;
    // The first unbind sets target to null, so a second call finds it already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvOk = null;
    target.tvName = null;
    target.rela = null;
    target.linClose = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
