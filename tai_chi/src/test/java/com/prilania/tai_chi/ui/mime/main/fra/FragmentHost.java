package com.prilania.tai_chi.ui.mime.main.fra;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Shows a fragment in a plain activity (the app theme applies), as a tab's host would. */
final class FragmentHost {
    private FragmentHost() {
    }

    static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout(fragment.requireView());
        return fragment;
    }

    /** Runs what is posted, then lays the view out on a phone-sized screen. */
    static void layout(View view) {
        ShadowLooper.idleMainLooper();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
    }
}
