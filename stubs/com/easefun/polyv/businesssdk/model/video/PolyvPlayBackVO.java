// Stand-in for the vendor's playback info (the playback type route's data).
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlayBackVO {
    private String type;
}
