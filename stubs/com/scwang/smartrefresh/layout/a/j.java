// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (short name a.j).
package com.scwang.smartrefresh.layout.a;

public interface j {
}
