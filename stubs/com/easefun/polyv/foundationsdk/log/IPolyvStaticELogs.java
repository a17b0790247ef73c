// Stand-in for the vendor SDK's log upload listener.
package com.easefun.polyv.foundationsdk.log;

import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

public interface IPolyvStaticELogs {
    void sendLogs(String log, boolean encoded, PolyvrResponseCallback<String> callback);
}
