/*
 * Shows TaijiPithyFormula items as a list of names in ItemPithyFormulaBinding rows and reports a
 * tapped formula to OnPithyFormulaClickListener. updateData swaps the backing list and redraws
 * every row, and a null list yields zero rows.
 */
package com.prilania.tai_chi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.tai_chi.databinding.ItemPithyFormulaBinding;
import com.prilania.tai_chi.entitys.TaijiPithyFormula;

import java.util.List;

public class PithyFormulaAdapter extends RecyclerView.Adapter<PithyFormulaAdapter.PithyViewHolder> {

    private Context mContext;
    private List<TaijiPithyFormula> mFormulaList;
    private OnPithyFormulaClickListener mListener;

    public PithyFormulaAdapter(Context context, List<TaijiPithyFormula> formulaList, OnPithyFormulaClickListener listener) {
        this.mContext = context;
        this.mFormulaList = formulaList;
        this.mListener = listener;
    }

    /**
     * The caller's list is kept by reference, so later edits to it need another notify call before
     * they appear.
     */
    public void updateData(List<TaijiPithyFormula> formulaList) {
        this.mFormulaList = formulaList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PithyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        ItemPithyFormulaBinding binding = ItemPithyFormulaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PithyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PithyViewHolder holder, int position) {
        // mFormulaList is non-null here, because getItemCount returned a positive count for this
        // list.
        TaijiPithyFormula formula = mFormulaList.get(position);
        // A null entry clears the recycled row's name and click listener.
        if (formula == null) {
            holder.binding.tvFormulaName.setText(null);
            holder.itemView.setOnClickListener(null);
            return;
        }

        holder.binding.tvFormulaName.setText(formula.getName());

        // Captures this bind's formula; a rebind replaces the listener, so a recycled row reports
        // the formula it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPithyFormulaClick(formula);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFormulaList == null ? 0 : mFormulaList.size();
    }

    public static class PithyViewHolder extends RecyclerView.ViewHolder {
        ItemPithyFormulaBinding binding;

        public PithyViewHolder(@NonNull ItemPithyFormulaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnPithyFormulaClickListener {
        /**
         * Called on the main thread with the non-null formula bound to the tapped row.
         */
        void onPithyFormulaClick(TaijiPithyFormula formula);
    }
}
