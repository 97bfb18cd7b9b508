/*
 * Looks up the seven row views of an SjYesAdapter.SjYesViewHolder by id when ButterKnife.bind
 * runs, and nulls them on unbind. A lookup throws if the row lacks an id or holds another view
 * type. unbind may run once; a second call throws because the kept target is already null.
 */
package com.example.energyplan.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;

public class SjYesAdapter$SjYesViewHolder_ViewBinding implements Unbinder {
  private SjYesAdapter.SjYesViewHolder target;

  public SjYesAdapter$SjYesViewHolder_ViewBinding(SjYesAdapter.SjYesViewHolder target, View source) {
    this.target = target;

    // The quoted field text only serves the exception message when this view cannot be found or
    // cast.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_moeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tv_moeny'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_dj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tv_dj'", TextView.class);
  }

  @Override
  public void unbind() {
    SjYesAdapter.SjYesViewHolder target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.tv_time = null;
    target.image_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_moeny = null;
    target.tv_num = null;
    target.tv_dj = null;
  }
}
