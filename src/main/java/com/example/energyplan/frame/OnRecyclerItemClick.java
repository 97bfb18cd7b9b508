/*
 * Callback that passes the position of a clicked list item.
 */
package com.example.energyplan.frame;

public interface OnRecyclerItemClick{
    void onItemClick(int pos);
}
