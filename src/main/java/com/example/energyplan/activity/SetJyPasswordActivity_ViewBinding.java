/*
 * Connects SetJyPasswordActivity's title, etPassword and customKeyBoard fields to views in the
 * inflated layout, and nulls them again on unbind. Each lookup uses findRequiredViewAsType, which
 * fails if the id is absent or the view has another type.
 */
package com.example.energyplan.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.CommonTitleWj;
import com.example.energyplan.utils.CustomerKeyboard;
import com.example.energyplan.utils.PasswordEditText;

public class SetJyPasswordActivity_ViewBinding implements Unbinder {
  private SetJyPasswordActivity target;

  public SetJyPasswordActivity_ViewBinding(SetJyPasswordActivity target) {
    // With no explicit root, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetJyPasswordActivity_ViewBinding(SetJyPasswordActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonTitleWj.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
    target.customKeyBoard = Utils.findRequiredViewAsType(source, R.id.custom_key_board, "field 'customKeyBoard'", CustomerKeyboard.class);
  }

  @Override
  public void unbind() {
    SetJyPasswordActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etPassword = null;
    target.customKeyBoard = null;
  }
}
