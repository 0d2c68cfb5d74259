package com.viterbi.common.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the base library's list decoration (not served by any registry): a gap, in pixels, under every item. */
public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public SimplePaddingDecoration(Context context, int gap) {
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, gap);
    }
}
