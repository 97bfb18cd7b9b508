/*
 * Butter Knife binding for BangDingwxActivity: looks up tv_name and the CommonTitleWj title by id
 * and assigns them to the activity's package-visible fields. unbind nulls both fields and rejects
 * a second call with IllegalStateException.
 */
package com.example.energyplan.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.CommonTitleWj;

public class BangDingwxActivity_ViewBinding implements Unbinder {
  private BangDingwxActivity target;

  public BangDingwxActivity_ViewBinding(BangDingwxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BangDingwxActivity_ViewBinding(BangDingwxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout must hold both views.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonTitleWj.class);
  }

  @Override
  public void unbind() {
    BangDingwxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.title = null;
  }
}
