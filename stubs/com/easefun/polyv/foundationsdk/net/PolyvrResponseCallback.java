// Stand-in for the vendor SDK's request callback (the defaults log).
package com.easefun.polyv.foundationsdk.net;

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

public abstract class PolyvrResponseCallback<T> {

    public abstract void onSuccess(T data);

    public void onFailure(PolyvResponseBean bean) {
        PolyvCommonLog.d("PolyvrResponseCallback", "failure " + bean.getCode() + " " + bean.getMsg());
    }

    public void onError(Throwable e) {
        PolyvCommonLog.exception(e);
    }
}
