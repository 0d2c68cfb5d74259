/*
 * Shows a set of conversion icons and opens Converter2Activity for whichever one is tapped,
 * passing an integer code and a title for that screen. Every tap goes through onClickCallback,
 * which switches on the tapped view's id.
 */
package com.daltenix.eleven.ui.mime.tools.units

import android.view.View
import com.daltenix.eleven.databinding.FraUnitConversionBinding
import com.taijinbv.ctvlbg.R
import com.viterbi.common.base.BaseFragment
import com.viterbi.common.base.BasePresenter

class UnitConversionFragment : BaseFragment<FraUnitConversionBinding, BasePresenter>() {
    override fun onSetLayoutId(): Int {
        return R.layout.fra_unit_conversion
    }

    override fun initView() {

    }

    override fun bindEvent() {
        // Sends the binding's click listener to onClickCallback, so all icon taps share one
        // handler.
        binding.setOnClickListener { v -> onClickCallback(v) }
    }

    override fun onClickCallback(v: View?) {
        when (v?.id) {
            R.id.iv_01 -> {
                Converter2Activity.startActivity(mContext, 2, getString(R.string.vbst_title_16))
            }
            R.id.iv_02 -> {
                Converter2Activity.startActivity(mContext, 6, getString(R.string.vbst_title_20))
            }
            R.id.iv_03 -> {
                Converter2Activity.startActivity(mContext, 9, getString(R.string.vbst_title_24))
            }
            R.id.iv_04 -> {
                // This entry's title is a literal string, not a string resource like the other
                // entries.
                Converter2Activity.startActivity(mContext, 12, "汇率换算")
            }
            R.id.iv_05 -> {
                Converter2Activity.startActivity(mContext, 7, getString(R.string.vbst_title_23))
            }
            R.id.iv_06 -> {
                Converter2Activity.startActivity(mContext, 1, getString(R.string.vbst_title_22))
            }
        }
    }

}
