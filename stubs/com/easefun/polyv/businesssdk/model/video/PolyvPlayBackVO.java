// Stand-in for the vendor's playback info.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlayBackVO {
}
