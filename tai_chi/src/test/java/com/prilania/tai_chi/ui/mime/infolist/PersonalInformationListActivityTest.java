/*
 * Checks the two personal-information list screens under Robolectric. Each screen is built through
 * setup, its title text is read, and tapping the left image view must start finishing the
 * activity. The first screen also has its recycler laid out by hand, so the rows its adapter binds
 * can be counted and read.
 */
package com.prilania.tai_chi.ui.mime.infolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PersonalInformationListActivityTest {
    @Test
    public void listShowsTitleAndTwoRowsAndBackFinishes() {
        try (ActivityController<PersonalInformationListActivity> c =
                     Robolectric.buildActivity(PersonalInformationListActivity.class).setup()) {
            PersonalInformationListActivity a = c.get();
            assertEquals("个人信息收集清单", a.getTopicTitle().getText().toString());
            RecyclerView rv = a.findViewById(R.id.recycler);
            // A zero measure spec is UNSPECIFIED, and the explicit layout to 480 by 1600 then
            // gives the RecyclerView room to create and bind its rows, since nothing else lays it
            // out in this test.
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 1600);
            assertEquals(2, rv.getChildCount());
            assertEquals("22222", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_p_01)).getText().toString());
            a.getImageViewLeft().performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void shareListShowsTitleAndBackFinishes() {
        try (ActivityController<PersonalInformationListShareActivity> c =
                     Robolectric.buildActivity(PersonalInformationListShareActivity.class).setup()) {
            PersonalInformationListShareActivity a = c.get();
            assertEquals("与第三方共享信息清单", a.getTopicTitle().getText().toString());
            a.getImageViewLeft().performClick();
            assertTrue(a.isFinishing());
        }
    }
}
