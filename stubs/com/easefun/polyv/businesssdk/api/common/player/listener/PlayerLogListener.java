// Stand-in for the vendor SDK's player log listener: an IPolyvStaticELogs (log senders listen to StatisticsLogCache).
package com.easefun.polyv.businesssdk.api.common.player.listener;

import com.easefun.polyv.foundationsdk.log.IPolyvStaticELogs;

public interface PlayerLogListener extends IPolyvStaticELogs {
}
