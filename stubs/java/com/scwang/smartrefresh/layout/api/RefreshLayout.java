// Stand-in for SmartRefreshLayout 1.1.x's RefreshLayout: the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * false: loading more may start again (a refresh begins a new list)
     */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
