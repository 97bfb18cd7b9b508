/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh:SmartRefreshLayout 1.1.x),
 * which no registry here serves: the part of its RefreshLayout interface the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh or load-more listener receives, so it can end the state it started.
 */
public interface RefreshLayout {

    /** Ends a refresh and slides the content back. */
    RefreshLayout finishRefresh();

    /** Ends a load-more and slides the content back. */
    RefreshLayout finishLoadMore();

    /** Ends a load-more and stops further load-more pulls until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
