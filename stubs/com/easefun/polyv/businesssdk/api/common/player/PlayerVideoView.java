// Stand-in for the vendor's player video view (a renderer that never plays).
package com.easefun.polyv.businesssdk.api.common.player;

import android.content.Context;
import android.widget.FrameLayout;

public class PlayerVideoView extends FrameLayout {

    public PlayerVideoView(Context context) {
        super(context);
    }

    public boolean isInPlaybackState() {
        return false;
    }
}
