/*
 * Declares nothing of its own and inherits every method from PlayerEventHandler.
 */
package com.easefun.polyv.businesssdk.api.common.player.listener;

public interface PlayerStateListener extends PlayerEventHandler {

}
