package com.daltenix.eleven.ui.mime.tools.net;

import static org.junit.Assert.*;

import android.view.View;

import com.daltenix.eleven.model.TraceRouteResult;
import com.daltenix.eleven.ui.adapter.RecyclerModelAdapter;
import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {
    @Test
    @SuppressWarnings("unchecked")
    public void loopbackTraceIsOneHopEmptyAddressRefused() throws Exception {
        try (ActivityController<RouteActivity> c = Robolectric.buildActivity(RouteActivity.class).setup()) {
            RouteActivity a = c.get();
            // The address field is still empty, so this start must be refused.
            a.findViewById(R.id.btn_start).performClick();
            assertEquals("网址不能为空", TestViews.toast());

            a.binding.editHttp.setText("127.0.0.1");
            a.findViewById(R.id.btn_start).performClick();
            RecyclerModelAdapter<TraceRouteResult> adapter = (RecyclerModelAdapter<TraceRouteResult>) a.binding.recyclerview.getAdapter();
            // Waits a fixed 5 s, or 100 × 50 ms, idling the main looper each time so results
            // posted from the trace reach the adapter.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(1, adapter.getItemCount());
            assertEquals("127.0.0.1", adapter.getAllDatas().get(0).getIp());
            assertEquals(View.GONE, a.binding.tvNodata.getVisibility());
        }
    }
}
