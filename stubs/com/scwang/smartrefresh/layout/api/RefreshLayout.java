// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's declares finishRefresh, finishLoadMore and more.
 */
public interface RefreshLayout {
}
