/*
 * Looks up the search screen's views in the given root and stores them in the activity's fields.
 * Clicks on the back area and on the clear icon are both routed to the activity's one
 * onViewClicked handler. The constructor must run after the activity's layout is set, because each
 * lookup is required and throws if the id is missing. unbind releases everything exactly once: it
 * nulls the activity fields, detaches the two click listeners through the saved view references,
 * and refuses a second call.
 */
package com.example.energyplan.activity.transaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearcheActivity_ViewBinding implements Unbinder {
  private SearcheActivity target;

  /**
   * Kept only so unbind can remove the click listener attached below.
   */
  private View linBackView;

  private View imageCleanView;

  /**
   * Uses the window's decor view as the lookup root, so the whole activity content is searched.
   */
  public SearcheActivity_ViewBinding(SearcheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearcheActivity_ViewBinding(final SearcheActivity target, View source) {
    this.target = target;

    View view;
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etShearch = Utils.findRequiredViewAsType(source, R.id.et_shearch, "field 'etShearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_clean, "field 'imageClean' and method 'onViewClicked'");
    target.imageClean = Utils.castView(view, R.id.image_clean, "field 'imageClean'", ImageView.class);
    imageCleanView = view;
    // Same handler as the back area, so onViewClicked has to tell the two apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler_transaction = Utils.findRequiredViewAsType(source, R.id.recycler_transaction, "field 'recycler_transaction'", RecyclerView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearcheActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSm = null;
    target.linBack = null;
    target.etShearch = null;
    target.imageClean = null;
    target.recycler_transaction = null;
    target.rela = null;

    // The listener is removed through the saved view because target.linBack was already nulled
    // above.
    linBackView.setOnClickListener(null);
    linBackView = null;
    imageCleanView.setOnClickListener(null);
    imageCleanView = null;
  }
}
