package com.drarovik.main.chaosw.live.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;

/**
 * Stand-in for the vendor's live room (a renderer): shows the channel and its mode.
 */
public class PolyvCloudClassHomeActivity extends AppCompatActivity {
    private static final String CHANNEL_ID = "channelId";
    private static final String IS_ALONE = "isAlone";

    public static void startActivityForLive(Activity activity, String channelId, String userId, boolean isAlone) {
        Intent intent = new Intent(activity, PolyvCloudClassHomeActivity.class);
        intent.putExtra(CHANNEL_ID, channelId);
        intent.putExtra(IS_ALONE, isAlone);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polyv_cloud_class_home);
        ((TextView) findViewById(R.id.tv_channel)).setText("频道 " + getIntent().getStringExtra(CHANNEL_ID));
        ((TextView) findViewById(R.id.tv_mode)).setText(getIntent().getBooleanExtra(IS_ALONE, false) ? "三分屏" : "普通");
    }
}
