/*
 * Looks up a TuiguangscViewHolder's image and two text views in its item view and stores them in
 * the holder, throwing if an id is missing. unbind clears the three fields once. target is nulled
 * first, so a second call throws IllegalStateException.
 */
package com.example.energyplan.adapter.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class TuiguangscAdapter$TuiguangscViewHolder_ViewBinding implements Unbinder {
  private TuiguangscAdapter.TuiguangscViewHolder target;

  public TuiguangscAdapter$TuiguangscViewHolder_ViewBinding(
      TuiguangscAdapter.TuiguangscViewHolder target, View source) {
    this.target = target;

    target.imaage_jy1 = Utils.findRequiredViewAsType(source, R.id.imaage_jy1, "field 'imaage_jy1'", ImageView.class);
    target.tv_jyname1 = Utils.findRequiredViewAsType(source, R.id.tv_jyname1, "field 'tv_jyname1'", TextView.class);
    target.tv_tiume = Utils.findRequiredViewAsType(source, R.id.tv_tiume, "field 'tv_tiume'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiguangscAdapter.TuiguangscViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imaage_jy1 = null;
    target.tv_jyname1 = null;
    target.tv_tiume = null;
  }
}
