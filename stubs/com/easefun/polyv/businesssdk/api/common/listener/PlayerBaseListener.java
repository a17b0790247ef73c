// Stand-in for the vendor SDK's base player view listener (it adds nothing).
package com.easefun.polyv.businesssdk.api.common.listener;

public interface PlayerBaseListener {
}
