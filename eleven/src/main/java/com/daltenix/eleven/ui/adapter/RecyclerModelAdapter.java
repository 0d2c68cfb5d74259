/*
 * Adapter that picks each row's layout from its item's class and binds the item to that layout's
 * variable. onCreateViewHolder gives each holder one click listener, used on the row and through
 * the layout's onClickListener variable. onBindViewHolder sets the item and the mobile-or-Wi-Fi
 * flag, then executes the bindings at once.
 */
package com.daltenix.eleven.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.eleven.model.AppFlowInfo;
import com.daltenix.eleven.model.NetInfo;
import com.taijinbv.ctvlbg.BR;
import com.taijinbv.ctvlbg.R;

/**
 * Shows each row in the layout of its model (AppFlowInfo, NetInfo, TraceRouteResult) through that layout's
 * variable; a click on the row or on a view the row routes to onClickListener reaches the click listener
 * with the view clicked.
 */
public class RecyclerModelAdapter<T> extends BaseRecyclerAdapter<T> {
    /**
     * Read only in onBindViewHolder, and the setter does not notify, so rows change after their
     * next rebind.
     */
    private boolean showFlowByMobile = true;

    public RecyclerModelAdapter(Context context) {
        super(context);
    }

    public void setShowFlowByMobile(boolean showFlowByMobile) {
        this.showFlowByMobile = showFlowByMobile;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = datas.get(position);
        // The layout id doubles as the view type. Anything that is not AppFlowInfo or NetInfo
        // falls to the route layout.
        return item instanceof AppFlowInfo ? R.layout.item_appinfo_flow
                : item instanceof NetInfo ? R.layout.item_net_info : R.layout.item_route_message;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BindingHolder holder = new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(context), viewType, parent, false));
        View.OnClickListener click = v -> {
            // The position is looked up at click time, so moved rows report where they are now. A
            // row being removed (NO_POSITION) is ignored.
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(v, position, datas.get(position));
        };
        holder.binding.setVariable(BR.onClickListener, click);
        holder.itemView.setOnClickListener(click);
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // Returning false leaves the long press unconsumed when no listener is set.
            if (onItemLongClickListener == null || position == RecyclerView.NO_POSITION) return false;
            onItemLongClickListener.onItemLongClick(v, position, datas.get(position));
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        int type = getItemViewType(position);
        // Uses the same class test as getItemViewType, through the type, so the variable name
        // always matches the inflated layout.
        holder.binding.setVariable(type == R.layout.item_appinfo_flow ? BR.mAppInfo
                : type == R.layout.item_net_info ? BR.netInfo : BR.routeEntity, datas.get(position));
        // Set on every row; data binding ignores a variable the layout does not declare.
        holder.binding.setVariable(BR.isShowFlowByMobile, showFlowByMobile);
        // Applies the values now rather than on the next frame, so a recycled row never shows the
        // old item.
        holder.binding.executePendingBindings();
    }
}
