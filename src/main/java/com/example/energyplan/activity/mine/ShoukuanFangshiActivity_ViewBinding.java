/*
 * Finds the payment-account screen's fourteen views in a root view and stores them in the fields
 * of ShoukuanFangshiActivity; unbind clears them again. The one-argument constructor searches the
 * activity's window decor view, so the content view must already be set. The two-argument form
 * accepts any root. Each lookup throws if its id is missing or has another type, and the message
 * names the field, so layout ids and field types must agree. The binding keeps a reference to the
 * activity until unbind.
 */
package com.example.energyplan.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.CommonTitleWj;

public class ShoukuanFangshiActivity_ViewBinding implements Unbinder {
  private ShoukuanFangshiActivity target;

  public ShoukuanFangshiActivity_ViewBinding(ShoukuanFangshiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoukuanFangshiActivity_ViewBinding(ShoukuanFangshiActivity target, View source) {
    this.target = target;

    target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", EditText.class);
    target.tv_kaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tv_kaihuhang'", EditText.class);
    target.tv_khzh = Utils.findRequiredViewAsType(source, R.id.tv_khzh, "field 'tv_khzh'", EditText.class);
    target.tv_yhkh = Utils.findRequiredViewAsType(source, R.id.tv_yhkh, "field 'tv_yhkh'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonTitleWj.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.tvZhanghao1 = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao1, "field 'tvZhanghao1'", TextView.class);
    target.tvKaihuhang1 = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang1, "field 'tvKaihuhang1'", TextView.class);
    target.tvKhzh1 = Utils.findRequiredViewAsType(source, R.id.tv_khzh1, "field 'tvKhzh1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    // tvYhkh1 is looked up as an EditText, while tvZhanghao1, tvKaihuhang1, tvKhzh1 and tvName1
    // are TextViews, so the layout's tv_yhkh1 must be an EditText.
    target.tvYhkh1 = Utils.findRequiredViewAsType(source, R.id.tv_yhkh1, "field 'tvYhkh1'", EditText.class);
  }

  @Override
  public void unbind() {
    ShoukuanFangshiActivity target = this.target;
    // Unbind may run only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so any use of these views after unbind fails with a
    // NullPointerException.
    target.tv_zhanghao = null;
    target.tv_kaihuhang = null;
    target.tv_khzh = null;
    target.tv_yhkh = null;
    target.tv_save = null;
    target.tv_name = null;
    target.title = null;
    target.lin1 = null;
    target.lin2 = null;
    target.tvZhanghao1 = null;
    target.tvKaihuhang1 = null;
    target.tvKhzh1 = null;
    target.tvName1 = null;
    target.tvYhkh1 = null;
  }
}
