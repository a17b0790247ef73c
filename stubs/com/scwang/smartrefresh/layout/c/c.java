// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (short name c.c): told when a refresh starts.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface c {
    void onRefresh(j refreshLayout);
}
