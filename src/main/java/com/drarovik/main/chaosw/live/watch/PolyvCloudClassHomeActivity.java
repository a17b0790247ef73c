/*
 * Opens a screen that shows a live channel id and a mode label taken from intent extras. Other
 * screens start it through startActivityForLive.
 */
package com.drarovik.main.chaosw.live.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;

/** Stand-in for the vendor's live room (a renderer): shows the channel and its mode. */
public class PolyvCloudClassHomeActivity extends AppCompatActivity {

    public static void startActivityForLive(Activity activity, String channelId, String userId, boolean isAlone) {
        activity.startActivity(new Intent(activity, PolyvCloudClassHomeActivity.class)
                .putExtra("channelId", channelId).putExtra("isAlone", isAlone));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polyv_cloud_class_home);
        ((TextView) findViewById(R.id.tv_channel)).setText("频道 " + getIntent().getStringExtra("channelId"));
        ((TextView) findViewById(R.id.tv_mode)).setText(getIntent().getBooleanExtra("isAlone", false) ? "三分屏" : "普通");
    }
}
