/*
 * Base adapter that owns the row list and the click listeners and keeps RecyclerView told of each
 * change. Subclasses supply inflation and binding and read rows from datas.
 */
package com.daltenix.eleven.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over data-bound rows: holds the rows and the row click listeners.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder> {

    /**
     * Receives the view clicked, its adapter position and that row's item.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T to);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, int position, T to);
    }

    /** A row and its binding. */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    protected final Context context;
    /**
     * The single list behind every row; it is final, so it is cleared and refilled, never swapped.
     */
    protected final List<T> datas = new ArrayList<>();
    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemLongClickListener<T> onItemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /** The adapter's own list: sorting it in place reorders the rows. */
    public List<T> getAllDatas() {
        return datas;
    }

    /**
     * A null list just empties the adapter. Every row is redrawn through notifyDataSetChanged.
     */
    public void addAllAndClear(List<T> list) {
        datas.clear();
        if (list != null) datas.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        datas.add(item);
        // After add, the new row's index is size minus one.
        notifyItemInserted(datas.size() - 1);
    }

    public void reMoveItem(int position) {
        // The position must be in range, or remove throws IndexOutOfBoundsException before any
        // notify.
        datas.remove(position);
        notifyItemRemoved(position);
    }

    public void reMoveAll() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickLitener(OnItemLongClickListener<T> listener) {
        onItemLongClickListener = listener;
    }
}
