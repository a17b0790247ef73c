// Stand-in for the vendor's video info model.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvVideoVO {
}
