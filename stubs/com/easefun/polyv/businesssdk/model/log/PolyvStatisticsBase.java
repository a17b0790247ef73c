// Stand-in for the vendor's statistics log entry.
package com.easefun.polyv.businesssdk.model.log;

public class PolyvStatisticsBase {
}
