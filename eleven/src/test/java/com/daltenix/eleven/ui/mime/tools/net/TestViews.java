package com.daltenix.eleven.ui.mime.tools.net;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.taijinbv.ctvlbg.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** What the net screens show: texts, list rows, the lock view and toasts. */
final class TestViews {
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String row(RecyclerView rv, int position, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return text(rv.findViewHolderForAdapterPosition(position).itemView, id);
    }

    static View window(int id) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) if (v.findViewById(id) != null) return v;
        return null;
    }

    static View lockView() {
        return window(R.id.tv_time_left);
    }

    /** utilcode's toasts carry their text in their own view: in a window with the overlay permission, else in a Toast. */
    static String toast() {
        View w = window(android.R.id.message);
        Toast t = ShadowToast.getLatestToast();
        return w != null ? text(w, android.R.id.message) : t == null ? null : text(t.getView(), android.R.id.message);
    }
}
