// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (short name a.j): the layout handed to the listeners.
package com.scwang.smartrefresh.layout.a;

public interface j {
}
