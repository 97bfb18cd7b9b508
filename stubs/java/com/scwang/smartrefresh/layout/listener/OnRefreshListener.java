/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh:SmartRefreshLayout 1.1.x),
 * which no registry here serves: its pull-down listener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called once per pull down at the top (or autoRefresh); end it with finishRefresh(). */
    void onRefresh(RefreshLayout refreshLayout);
}
