/*
 * Attaches the RecyclerView with id reycler from the inflated view to a ShouruFragment, and
 * detaches it when unbound.
 */
package com.example.energyplan.me.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class ShouruFragment_ViewBinding implements Unbinder {
  private ShouruFragment target;

  public ShouruFragment_ViewBinding(ShouruFragment target, View source) {
    this.target = target;

    // Throws if no view with that id exists in source, so the fragment's layout must contain it.
    target.reycler = Utils.findRequiredViewAsType(source, R.id.reycler, "field 'reycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShouruFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reycler = null;
  }
}
