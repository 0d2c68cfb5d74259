/*
 * Robolectric tests for the data-usage screen and its midnight helper. Before each test, three
 * apps are installed and the network stats service is replaced by dynamic proxies. These proxies
 * answer device totals and per-uid history from BYTES. The screen loads asynchronously, so the
 * list test waits until rows arrive. It then checks the Wi-Fi total, the row order, and each row's
 * share under each network header. A separate test checks that "today" starts at local midnight in
 * zones far apart.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import static com.daltenix.eleven.ui.mime.tools.net.TestViews.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkStatsHistory;
import android.net.NetworkTemplate;

import androidx.recyclerview.widget.RecyclerView;

import com.taijinbv.ctvlbg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class FlowListenerActivityTest {
    /** {mobile, Wi-Fi} bytes by uid. */
    private static final Map<Integer, long[]> BYTES = Map.of(10001, new long[]{100, 3000}, 10002, new long[]{500, 0}, 10003, new long[]{100, 1000});

    /**
     * Builds an object implementing the one interface given, with every call routed to h.
     */
    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, h));
    }

    /** The host has no network stats service: this one answers with BYTES. */
    @Before
    public void installAppsAndStats() {
        for (int uid : BYTES.keySet()) {
            PackageInfo p = new PackageInfo();
            p.packageName = "app" + uid;
            p.applicationInfo = new ApplicationInfo();
            p.applicationInfo.packageName = p.packageName;
            // Each label equals the package name, so rows show "app10001" and so on.
            p.applicationInfo.nonLocalizedLabel = p.packageName;
            p.applicationInfo.uid = uid;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        }
        INetworkStatsSession session = proxy(INetworkStatsSession.class, (o, m, args) -> {
            // Calls without arguments get null.
            if (args == null) return null;
            // Mobile templates read index 0 of each BYTES entry; all others read index 1.
            int net = ((NetworkTemplate) args[0]).getMatchRule() == NetworkTemplate.MATCH_MOBILE ? 0 : 1;
            if (m.getName().equals("getDeviceSummaryForNetwork")) {
                // The device total is the sum over all uids. Mobile gives 100 + 500 + 100 = 700
                // and Wi-Fi gives 3000 + 0 + 1000 = 4000.
                return new NetworkStats(0, 1).insertEntry(NetworkStats.IFACE_ALL, BYTES.values().stream().mapToLong(b -> b[net]).sum(), 1, 0, 0);
            }
            // Any other call is answered as a per-uid history, with the uid in args[1]. An unknown
            // uid gets zero bytes.
            long bytes = BYTES.getOrDefault((Integer) args[1], new long[2])[net];
            return new NetworkStatsHistory.Builder(1000, 1).addEntry(new NetworkStatsHistory.Entry(0, 0, bytes, 1, 0, 0, 0)).build();
        });
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                proxy(INetworkStatsService.class, (o, m, args) -> m.getName().equals("openSessionForUsageStats") ? session : null));
    }

    @Test
    public void headersSortRowsByTheirNetwork() throws Exception {
        try (ActivityController<FlowListenerActivity> c = Robolectric.buildActivity(FlowListenerActivity.class).setup()) {
            FlowListenerActivity a = c.get();
            RecyclerView rv = a.binding.recyclerview;
            // Polls for up to 100 × 50 ms, or 5 s, idling the main looper each time so the loaded
            // rows can reach the adapter.
            for (int i = 0; i < 100 && rv.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // 4000 bytes / 1024 = 3.9 KB.
            assertEquals("3.9KB", TestViews.text(a.binding.getRoot(), R.id.tv_flow_wifi));
            assertEquals("app10002", row(rv, 0, R.id.tv_name));
            assertEquals("app10001", row(rv, 1, R.id.tv_name));
            // The mobile list is shown first. app10002 leads with 500 of 700 bytes, which is 71%.
            assertEquals("71%", row(rv, 0, R.id.tv_share));

            a.findViewById(R.id.layout_flow_wifi).performClick();
            assertEquals("app10001", row(rv, 0, R.id.tv_name));
            assertEquals("app10003", row(rv, 1, R.id.tv_name));
            // On Wi-Fi, app10001 leads with 3000 of 4000 bytes, which is 75%, and app10003 follows
            // with 1000.
            assertEquals("75%", row(rv, 0, R.id.tv_share));

            a.findViewById(R.id.layout_flow_mobile).performClick();
            assertEquals("app10002", row(rv, 0, R.id.tv_name));
        }
    }

    @Test
    public void todayStartsAtLocalMidnight() {
        TimeZone zone = TimeZone.getDefault();
        // The zones cover a positive offset, a negative offset and the +14 h extreme.
        for (String id : new String[]{"Asia/Shanghai", "America/New_York", "Pacific/Kiritimati"}) {
            TimeZone.setDefault(TimeZone.getTimeZone(id));
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(FlowListenerViewModel.getZeroClockTimestamp());
            // Minutes past midnight must be zero, and the day must be the current local day.
            assertEquals(id, 0, start.get(Calendar.HOUR_OF_DAY) * 60 + start.get(Calendar.MINUTE));
            assertEquals(id, Calendar.getInstance().get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        }
        TimeZone.setDefault(zone);
    }
}
