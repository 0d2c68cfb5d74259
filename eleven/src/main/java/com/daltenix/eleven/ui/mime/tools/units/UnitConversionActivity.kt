/*
 * Hosts the unit conversion screen. After the layout is bound, initView places a new
 * UnitConversionFragment in fl_container. The only handled click, the title back button, closes
 * the activity.
 */
package com.daltenix.eleven.ui.mime.tools.units

import android.os.Bundle
import android.view.View
import com.daltenix.eleven.databinding.ActivityUnitConversionBinding
import com.taijinbv.ctvlbg.R
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter

class UnitConversionActivity : BaseActivity<ActivityUnitConversionBinding, BasePresenter>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.activity_unit_conversion)
    }

    override fun bindEvent() {
        binding.setOnClickListener(View.OnClickListener { v -> onClickCallback(v) })
    }

    override fun initView() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_container, UnitConversionFragment())
        // Commits even if state was already saved, at the cost that the change can be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onClickCallback(view: View?) {
        when (view?.id) {
            R.id.iv_title_back -> finish()
        }
    }
}
