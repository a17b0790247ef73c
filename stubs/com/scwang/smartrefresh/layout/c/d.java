// Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (short name c.d): also told when a load-more starts.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d extends c {
    void onLoadMore(j refreshLayout);
}
