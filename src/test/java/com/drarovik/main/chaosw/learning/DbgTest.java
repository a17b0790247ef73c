package com.drarovik.main.chaosw.learning;

import android.support.v7.widget.RecyclerView;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.ServerTest;
import com.drarovik.main.chaosw.mvp.View.activity.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import static org.robolectric.Shadows.shadowOf;

public class DbgTest extends ServerTest {
    @Test
    public void dbg() throws Exception {
        login();
        android.app.Activity a = Robolectric.buildActivity(ClassRecordcActivity.class).setup().get();
        RecyclerView rv = LearningTest.list(a, R.id.rv_content, 1);
        System.out.println("DBG children " + rv.getChildCount() + " " + rv.getChildAt(0) + " click " + rv.getChildAt(0).hasOnClickListeners());
        System.out.println("DBG perform " + rv.getChildAt(0).performClick());
        System.out.println("DBG next " + shadowOf(a).getNextStartedActivity());
        System.out.println("DBG nextapp " + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
