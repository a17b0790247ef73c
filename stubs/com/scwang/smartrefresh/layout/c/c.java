// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (short name c.c).
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface c {
    void onRefresh(j refreshLayout);
}
