// Stand-in for the vendor's player video view (a renderer): a FrameLayout that only says whether it is playing.
package com.easefun.polyv.businesssdk.api.common.player;

import android.content.Context;
import android.widget.FrameLayout;

public class PlayerVideoView extends FrameLayout {
    private boolean inPlaybackState;

    public PlayerVideoView(Context context) {
        super(context);
    }

    public boolean isInPlaybackState() {
        return inPlaybackState;
    }
}
