// Stand-in for the vendor's statistics log entry (StatisticsLogCache batches them).
package com.easefun.polyv.businesssdk.model.log;

public class PolyvStatisticsBase {
}
