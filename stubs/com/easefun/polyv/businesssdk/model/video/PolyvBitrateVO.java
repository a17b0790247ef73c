// Stand-in for the vendor's bitrate model.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvBitrateVO {
}
