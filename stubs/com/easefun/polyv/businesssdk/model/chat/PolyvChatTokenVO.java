// Stand-in for the vendor's chat token model.
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatTokenVO {
}
