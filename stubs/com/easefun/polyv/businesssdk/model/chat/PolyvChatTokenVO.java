// Stand-in for the vendor's chat token model (ChatApi's answer type).
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatTokenVO {
}
