/*
 * Robolectric test for NetManagerActivity. A site with a URL but no name must be refused with a
 * toast and add nothing. Once named, the site must appear as a row. Deleting it must empty both
 * the list and the stored records read through DatabaseManager.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.eleven.dao.DatabaseManager;
import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NetManagerActivityTest {
    @Test
    public void savedSiteIsListedAndDeletedEmptyNameRefused() {
        try (ActivityController<NetManagerActivity> c = Robolectric.buildActivity(NetManagerActivity.class).setup()) {
            NetManagerActivity a = c.get();
            RecyclerView rv = a.binding.recyclerview;
            // Only the URL is filled in, so saving must fail on the empty name.
            a.binding.editHttp.setText("https://www.example.com");
            a.findViewById(R.id.btn_save).performClick();
            assertEquals(a.getString(R.string.net_save_not_null), TestViews.toast());
            assertEquals(0, rv.getAdapter().getItemCount());

            a.binding.editName.setText("示例");
            a.findViewById(R.id.btn_save).performClick();
            assertEquals("示例", TestViews.row(rv, 0, R.id.tv_name));
            // The row's delete icon must remove the site from the adapter and from the database.
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
            assertEquals(0, rv.getAdapter().getItemCount());
            assertEquals(0, DatabaseManager.getInstance(a).getNetInfoDao().getAll().size());
        }
    }
}
