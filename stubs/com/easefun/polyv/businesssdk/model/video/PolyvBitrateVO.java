// Stand-in for the vendor's bitrate model (PlayerViewListener's parameter type).
package com.easefun.polyv.businesssdk.model.video;

public class PolyvBitrateVO {
}
