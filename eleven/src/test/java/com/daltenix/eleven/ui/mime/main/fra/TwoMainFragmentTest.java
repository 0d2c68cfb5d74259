/*
 * Hosts TwoMainFragment by itself in a bare FragmentActivity, outside MainActivity, and checks
 * that the iv_04 tile starts a screen with POS 12.
 */
package com.daltenix.eleven.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {

    @Test
    public void hostsTheUnitTiles() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and builds its view before returning;
        // android.R.id.content is the activity's content container.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TwoMainFragment.newInstance()).commitNow();
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.iv_04).performClick();
        assertEquals(12, shadowOf(a).getNextStartedActivity().getIntExtra("POS", -1));
    }
}
