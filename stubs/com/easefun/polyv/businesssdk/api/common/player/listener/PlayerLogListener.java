// Stand-in for the vendor SDK's player log listener: an IPolyvStaticELogs, so log senders can be StatisticsLogCache listeners.
package com.easefun.polyv.businesssdk.api.common.player.listener;

import com.easefun.polyv.foundationsdk.log.IPolyvStaticELogs;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

public interface PlayerLogListener extends IPolyvStaticELogs {
    @Override
    void sendLogs(String log, boolean encoded, PolyvrResponseCallback<String> callback);
}
