/*
 * Robolectric test for NetKnowActivity. It checks the title bar text and that the back arrow
 * finishes the activity.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NetKnowActivityTest {
    @Test
    public void showsTitleAndBackFinishes() {
        try (ActivityController<NetKnowActivity> c = Robolectric.buildActivity(NetKnowActivity.class).setup()) {
            NetKnowActivity a = c.get();
            assertEquals("上网防沉迷知识", a.binding.includeTitle.tvTitle.getText().toString());
            // The back arrow lives in the included title layout, so it is found by id.
            a.findViewById(R.id.iv_title_back).performClick();
            assertTrue(a.isFinishing());
        }
    }
}
