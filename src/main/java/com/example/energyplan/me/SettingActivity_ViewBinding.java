/*
 * Binds SettingActivity to its layout: the constructor fills the activity's three view fields and
 * routes clicks on seven rows to its onClick. Each clicked view is kept in a field, so that unbind
 * can detach the listeners and null every reference when BaseMvpActivity calls it in onDestroy.
 */
package com.example.energyplan.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.RoundOrCircleImage;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlGrzlView;

  private View rlNichengView;

  private View rlDlmmView;

  private View rlZfmmView;

  private View rlBdwxView;

  private View rlSkfsView;

  private View tvTuichuView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // For an activity, the decor view is the root under which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout, or is of another type, stops binding with
    // an error naming the field.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundOrCircleImage.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_smzt = Utils.findRequiredViewAsType(source, R.id.tv_smzt, "field 'tv_smzt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grzl, "method 'onClick'");
    rlGrzlView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a quick double tap opens a screen or sends a request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row calls the same onClick, which tells the rows apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nicheng, "method 'onClick'");
    rlNichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dlmm, "method 'onClick'");
    rlDlmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfmm, "method 'onClick'");
    rlZfmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bdwx, "method 'onClick'");
    rlBdwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_skfs, "method 'onClick'");
    rlSkfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuichu, "method 'onClick'");
    tvTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind is refused with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views, so any later use of these fields meets null.
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_smzt = null;

    // Listeners are removed too, since each anonymous listener still holds the activity through
    // the constructor's target.
    rlGrzlView.setOnClickListener(null);
    rlGrzlView = null;
    rlNichengView.setOnClickListener(null);
    rlNichengView = null;
    rlDlmmView.setOnClickListener(null);
    rlDlmmView = null;
    rlZfmmView.setOnClickListener(null);
    rlZfmmView = null;
    rlBdwxView.setOnClickListener(null);
    rlBdwxView = null;
    rlSkfsView.setOnClickListener(null);
    rlSkfsView = null;
    tvTuichuView.setOnClickListener(null);
    tvTuichuView = null;
  }
}
