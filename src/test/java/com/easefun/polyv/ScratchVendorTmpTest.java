package com.easefun.polyv;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.drarovik.main.chaosw.ServerTest;
import com.drarovik.main.chaosw.live.watch.PolyvCloudClassHomeActivity;
import com.easefun.polyv.businesssdk.request.SignedApiRequests;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import static org.robolectric.Shadows.shadowOf;

public class ScratchVendorTmpTest extends ServerTest {
    @Test
    public void t() throws Exception {
        List<Object> out = new ArrayList<>();
        SignedApiRequests.requestVerifySession("", "", "", "100201", "", VendorSdkTest.into(out));
        waitFor(() -> !out.isEmpty());
        System.out.println("VERIFY " + out);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PolyvCloudClassHomeActivity.startActivityForLive(a, "100200", "", true);
        Intent i = shadowOf(a).getNextStartedActivity();
        PolyvCloudClassHomeActivity h = Robolectric.buildActivity(PolyvCloudClassHomeActivity.class, i).setup().get();
        System.out.println("HOME " + ((TextView) h.findViewById(com.drarovik.main.chaosw.R.id.tv_channel)).getText() + " / " + ((TextView) h.findViewById(com.drarovik.main.chaosw.R.id.tv_mode)).getText());
    }
}
