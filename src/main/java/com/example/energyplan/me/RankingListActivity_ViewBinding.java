/*
 * Looks up the seventeen views that RankingListActivity shows under a root view and stores them in
 * its fields, then clears those fields in unbind. The three podium slots each use an image, a
 * name, a number and a text view, with two container views for slots 2 and 3. The remaining view
 * is the list of lower ranks.
 */
package com.example.energyplan.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.energyplan.R;
import com.example.energyplan.utils.RoundOrCircleImage;

public class RankingListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private RankingListActivity target;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // Without an explicit root, the window decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // so renaming or retyping a view in the layout fails here.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", RoundOrCircleImage.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", RoundOrCircleImage.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", RoundOrCircleImage.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tvtext1 = Utils.findRequiredViewAsType(source, R.id.tvtext1, "field 'tvtext1'", TextView.class);
    target.tvtext2 = Utils.findRequiredViewAsType(source, R.id.tvtext2, "field 'tvtext2'", TextView.class);
    target.tvtext3 = Utils.findRequiredViewAsType(source, R.id.tvtext3, "field 'tvtext3'", TextView.class);
    target.recycler_phb = Utils.findRequiredViewAsType(source, R.id.recycler_phb, "field 'recycler_phb'", RecyclerView.class);
    // rel2, rel3, lin2 and lin3 are the containers the activity hides when fewer than three
    // ranking entries arrive.
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    target.rel3 = Utils.findRequiredViewAsType(source, R.id.rel3, "field 'rel3'", RelativeLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so they are not used
    // after unbinding.
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.tv_name1 = null;
    target.tv_name2 = null;
    target.tv_name3 = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tvtext1 = null;
    target.tvtext2 = null;
    target.tvtext3 = null;
    target.recycler_phb = null;
    target.rel2 = null;
    target.rel3 = null;
    target.lin2 = null;
    target.lin3 = null;
  }
}
