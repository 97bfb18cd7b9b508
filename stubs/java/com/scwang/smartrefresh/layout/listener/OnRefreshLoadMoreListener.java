/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh:SmartRefreshLayout 1.1.x),
 * which no registry here serves: its combined pull-down and pull-up listener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {

    /** Called once per pull up at the end of the content; end it with finishLoadMore(). */
    void onLoadMore(RefreshLayout refreshLayout);
}
