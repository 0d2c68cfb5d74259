/*
 * Binds a list of UnitValue entries to rows of the given layout. Each row shows the entry's name
 * in tv_unit, and its value followed by its unit in tv_value.
 */
package com.daltenix.eleven.ui.mime.tools.units

import android.content.Context
import com.daltenix.eleven.model.UnitValue
import com.taijinbv.ctvlbg.R
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder

class UnitConversionAdapter(context: Context, list: List<UnitValue>, layoutId: Int) :
    BaseRecylerAdapter<UnitValue>(context, list, layoutId) {
    private val context: Context

    init {
        this.context = context
    }

    public override fun convert(holder: MyRecylerViewHolder?, unitValuePosition: Int) {
        holder?.setText(R.id.tv_unit, mDatas.get(unitValuePosition).name)
        holder?.setText(
            R.id.tv_value,
            mDatas.get(unitValuePosition).value.toString() + mDatas.get(unitValuePosition).unit
        )
    }
}
