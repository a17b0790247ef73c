// Stand-in for the vendor's video info model (VideoJsonApi's answer type).
package com.easefun.polyv.businesssdk.model.video;

public class PolyvVideoVO {
}
