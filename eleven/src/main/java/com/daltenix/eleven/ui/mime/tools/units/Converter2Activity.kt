/*
 * Shows a screen that converts one typed number into every unit of one measurement category. A
 * caller starts it through startActivity with a category index and a title. initView reads these
 * and prepares the list and its adapter. setUpSpinnerAndStratery then loads that category's unit
 * labels and its matching Strategy, and fills the list once. After that, each text change runs
 * setData, which converts the value from the first unit into each unit and passes the rows to the
 * adapter; mArrUnit, form_con and unitStrategy must be set before setData lists anything.
 */
package com.daltenix.eleven.ui.mime.tools.units

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.daltenix.eleven.databinding.VbstActivityUnitConverterListBinding
import com.daltenix.eleven.model.UnitValue
import com.daltenix.eleven.utils.strategy.AreaStrategy
import com.daltenix.eleven.utils.strategy.BitrateStrategy
import com.daltenix.eleven.utils.strategy.CurrencyStrategy
import com.daltenix.eleven.utils.strategy.DensityStrategy
import com.daltenix.eleven.utils.strategy.EnergyStrategy
import com.daltenix.eleven.utils.strategy.ForceStrategy
import com.daltenix.eleven.utils.strategy.LengthStrategy
import com.daltenix.eleven.utils.strategy.PowerStrategy
import com.daltenix.eleven.utils.strategy.Strategy
import com.daltenix.eleven.utils.strategy.TemperatureStrategy
import com.daltenix.eleven.utils.strategy.TimeStratery
import com.daltenix.eleven.utils.strategy.VelocityStrategy
import com.daltenix.eleven.utils.strategy.VolumeStrategy
import com.daltenix.eleven.utils.strategy.WeightStrategy
import com.taijinbv.ctvlbg.R
import com.viterbi.basecore.c
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter
import com.viterbi.common.widget.view.SimplePaddingDecoration

/**
 * Converts the typed value from the first unit of the chosen category into every unit of that
 * category. Each result is listed as one row.
 */
class Converter2Activity : BaseActivity<VbstActivityUnitConverterListBinding, BasePresenter>() {
    /**
     * Nullable, and setData reaches it only through a safe call, so rows built before it is
     * created are dropped without notice.
     */
    var adapter: UnitConversionAdapter? = null
    var name: String? = null
    val str = StringBuilder()
    /**
     * Unit labels of the current category; each label is both a row's name and the target unit
     * passed to Convert, and element 0 is the source unit.
     */
    var mArrUnit: Array<String>? = null
    /**
     * Source unit label, set to the category's first label in setUpSpinnerAndStratery.
     */
    var form_con: String? = null
    var to_con: String? = null
    /**
     * Category index copied from the POS extra.
     */
    var pos = 0
    /**
     * Performs every conversion; assigned only through setStrategy.
     */
    var unitStrategy: Strategy? = null
    companion object {
        /**
         * pos picks the category as matched in setUpSpinnerAndStratery, from 0 to 12. name becomes
         * the screen title.
         */
        fun startActivity(context: Context, pos: Int, name: String) {
            // The POS and NAME extra keys must match the keys initView reads back.
            val intent = Intent(context, Converter2Activity::class.java)
            intent.putExtra("POS", pos)
            intent.putExtra("NAME", name)
            context.startActivity(intent)
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.vbst_activity_unit_converter_list)
    }

    override fun initView() {
        // When POS is missing, the category defaults to 0, which is temperature.
        pos = intent.getIntExtra("POS", 0)
        name = intent.getStringExtra("NAME")
        binding.includeTitle.setTitleStr(name)
        binding.includeTitle.getRoot().setBackgroundColor(Color.WHITE)
        binding.rv.setLayoutManager(LinearLayoutManager(mContext))
        binding.rv.addItemDecoration(
            SimplePaddingDecoration(
                mContext,
                SizeUtils.dp2px(14f)
            )
        )
        // The adapter starts empty and is attached before setUpSpinnerAndStratery runs, because
        // that call already runs setData; in the other order, the first rows for 0 would be lost
        // through the safe call on adapter.
        adapter = UnitConversionAdapter(mContext, emptyList(), R.layout.item_unit_conversion)
        binding.rv.setAdapter(adapter)
        setUpSpinnerAndStratery(pos)
        // Input gets focus so typing can start at once.
        binding.et.requestFocus()
        c.d().l(this, binding.container)
    }

    override fun bindEvent() {
        // Clicks from the binding are routed to onClickCallback.
        binding.setOnClickListener(View.OnClickListener { v -> onClickCallback(v) })
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            // Every edit rebuilds the whole result list.
            override fun afterTextChanged(editable: Editable?) {
                setData()
            }
        })
    }

    override fun onClickCallback(view: View?) {
        // A null view or any id other than the back icon falls through and does nothing.
        when (view?.id) {
            R.id.iv_title_back -> finish()
        }
    }

    private fun setData() {
        // Trimming lets " 5 " convert as 5.
        var content = binding.et.getText().toString().trim()
        // Empty input is converted as 0.
        if (TextUtils.isEmpty(content)) {
            content = "0"
        }
        // Nothing is listed until a category's units and strategy have been set.
        if (mArrUnit == null || unitStrategy == null) return
        val valueList: MutableList<UnitValue> = ArrayList()
        var i = 0
        val n: Int = mArrUnit!!.size
        while (i < n) {
            // Each row pairs a label with the value converted from form_con into that label. Text
            // that does not parse, such as a lone "-", converts as 0.0. The result is narrowed to
            // Float, so 123456789.0 is shown as 123456792.
            valueList.add(
                UnitValue(
                    mArrUnit!!.get(i),
                    "",
                    unitStrategy!!.Convert(form_con, mArrUnit!!.get(i), content.toDoubleOrNull() ?: 0.0).toFloat()
                )
            )
            i++
        }
        // valueList is built new on every call and handed over whole.
        adapter?.addAllAndClear(valueList)
    }

    fun setStrategy(strategy: Strategy?) {
        unitStrategy = strategy
    }

    private fun setUpSpinnerAndStratery(pos: Int) {
        mArrUnit = arrayOf()
        // Labels are passed straight to Convert as unit names, so each branch pairs a string array
        // with its own category's Strategy.
        when (pos) {
            0 -> {
                mArrUnit = resources.getStringArray(R.array.temp)
                setStrategy(TemperatureStrategy(applicationContext))
            }

            1 -> {
                mArrUnit = resources.getStringArray(R.array.weight)
                setStrategy(WeightStrategy(applicationContext))
            }

            2 -> {
                mArrUnit = resources.getStringArray(R.array.length)
                setStrategy(LengthStrategy(applicationContext))
            }

            3 -> {
                mArrUnit = resources.getStringArray(R.array.power)
                setStrategy(PowerStrategy(applicationContext))
            }

            4 -> {
                mArrUnit = resources.getStringArray(R.array.energy)
                setStrategy(EnergyStrategy(applicationContext))
            }

            5 -> {
                mArrUnit = resources.getStringArray(R.array.velocity)
                setStrategy(VelocityStrategy(applicationContext))
            }

            6 -> {
                // Here the strategy is set before the array, which makes no difference because
                // setData runs only after the when.
                setStrategy(AreaStrategy(applicationContext))
                mArrUnit = resources.getStringArray(R.array.area)
            }

            7 -> {
                mArrUnit = resources.getStringArray(R.array.volume)
                setStrategy(VolumeStrategy(applicationContext))
            }

            8 -> {
                mArrUnit = resources.getStringArray(R.array.bitrate)
                setStrategy(BitrateStrategy(applicationContext))
            }

            9 -> {
                mArrUnit = resources.getStringArray(R.array.time)
                setStrategy(TimeStratery(applicationContext))
            }

            10 -> {
                mArrUnit = resources.getStringArray(R.array.force)
                setStrategy(ForceStrategy(applicationContext))
            }

            11 -> {
                mArrUnit = resources.getStringArray(R.array.density)
                setStrategy(DensityStrategy(applicationContext))
            }

            12 -> {
                mArrUnit = resources.getStringArray(R.array.currency)
                setStrategy(CurrencyStrategy(applicationContext))
            }
        }
        // The first unit of the category is the source for every row and is shown next to the
        // input.
        form_con = if (mArrUnit == null) null else mArrUnit!!.get(0)
        to_con = if (mArrUnit == null) null else mArrUnit!!.get(0)
        // Shows the source unit beside the input.
        binding.tvUnit.text = form_con
        // The list is filled right away, so rows for 0 appear before anything is typed.
        setData()
    }
}
