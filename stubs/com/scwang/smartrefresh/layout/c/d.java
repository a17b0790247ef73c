// Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (short name c.d).
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d extends c {
    void onLoadMore(j refreshLayout);
}
