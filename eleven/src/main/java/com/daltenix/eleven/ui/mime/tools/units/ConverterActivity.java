/*
 * Unit-conversion screen driven by an on-screen numeric keypad. The category index passed through
 * the "POS" extra selects, in setUpSpinnerAndStratery, both a unit-name string array and a
 * matching Strategy. Both spinners share that array, and each spinner position picks a unit name
 * from it. Keypad taps edit the input buffer. After every tap, and after each spinner change when
 * input is non-empty, the text is parsed as a double and passed with the two unit names to
 * strategy.Convert, and the result is shown as text. mArrUnit, form_con, to_con and strategy are
 * shared by all listeners and must be set up by initView before any key or spinner event arrives.
 */
package com.daltenix.eleven.ui.mime.tools.units;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.daltenix.eleven.databinding.VbstActivityUnitConverterChildBinding;
import com.daltenix.eleven.utils.strategy.AreaStrategy;
import com.daltenix.eleven.utils.strategy.BitrateStrategy;
import com.daltenix.eleven.utils.strategy.DensityStrategy;
import com.daltenix.eleven.utils.strategy.EnergyStrategy;
import com.daltenix.eleven.utils.strategy.ForceStrategy;
import com.daltenix.eleven.utils.strategy.LengthStrategy;
import com.daltenix.eleven.utils.strategy.PowerStrategy;
import com.daltenix.eleven.utils.strategy.Strategy;
import com.daltenix.eleven.utils.strategy.TemperatureStrategy;
import com.daltenix.eleven.utils.strategy.TimeStratery;
import com.daltenix.eleven.utils.strategy.VelocityStrategy;
import com.daltenix.eleven.utils.strategy.VolumeStrategy;
import com.daltenix.eleven.utils.strategy.WeightStrategy;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

public class ConverterActivity extends WrapperBaseActivity<VbstActivityUnitConverterChildBinding, BasePresenter> {

    /**
     * Typed number as text. A '.' is appended only when the buffer is non-empty and has no point
     * yet, so it never starts with '.' and holds at most one point.
     */
    private StringBuilder input = new StringBuilder();
    /**
     * Current conversion rule. It is replaced only through setStrategy and used by every
     * recomputation.
     */
    private Strategy strategy;

    private String name = "";
    /**
     * Name of the target unit, taken from mArrUnit by the second spinner's position.
     */
    private String to_con;
    /**
     * Name of the source unit, taken from mArrUnit by the first spinner's position.
     */
    private String form_con;
    /**
     * Unit names of the current category; spinner indices in both listeners index straight into
     * this array.
     */
    private String[] mArrUnit;
    private int pos;

    /**
     * Maps positions 0 to 11 to a category's string array and Strategy, then resets both unit
     * choices and rebinds both spinners.
     */
    private void setUpSpinnerAndStratery(int position) {
        mArrUnit = new String[]{};
        switch (position) {
            case 0:
                mArrUnit = getResources().getStringArray(R.array.temp);
                setStrategy(new TemperatureStrategy(getApplicationContext()));
                break;
            case 1:
                mArrUnit = getResources().getStringArray(R.array.weight);
                setStrategy(new WeightStrategy(getApplicationContext()));
                break;
            case 2:
                mArrUnit = getResources().getStringArray(R.array.length);
                setStrategy(new LengthStrategy(getApplicationContext()));
                break;
            case 3:
                mArrUnit = getResources().getStringArray(R.array.power);
                setStrategy(new PowerStrategy(getApplicationContext()));
                break;
            case 4:
                mArrUnit = getResources().getStringArray(R.array.energy);
                setStrategy(new EnergyStrategy(getApplicationContext()));
                break;
            case 5:

                mArrUnit = getResources().getStringArray(R.array.velocity);
                setStrategy(new VelocityStrategy(getApplicationContext()));
                break;
            case 6:
                setStrategy(new AreaStrategy(getApplicationContext()));
                mArrUnit = getResources().getStringArray(R.array.area);
                break;
            case 7:
                mArrUnit = getResources().getStringArray(R.array.volume);
                setStrategy(new VolumeStrategy(getApplicationContext()));
                break;
            case 8:
                mArrUnit = getResources().getStringArray(R.array.bitrate);
                setStrategy(new BitrateStrategy(getApplicationContext()));
                break;
            case 9:
                mArrUnit = getResources().getStringArray(R.array.time);
                setStrategy(new TimeStratery(getApplicationContext()));
                break;
            case 10:
                mArrUnit = getResources().getStringArray(R.array.force);
                setStrategy(new ForceStrategy(getApplicationContext()));
                break;
            case 11:
                mArrUnit = getResources().getStringArray(R.array.density);
                setStrategy(new DensityStrategy(getApplicationContext()));
                break;
            default:
        }
        // Both sides start on the array's first unit name.
        this.form_con = mArrUnit[0];
        this.to_con = mArrUnit[0];
        // A single adapter serves both spinners, so the same index means the same unit in either
        // one.
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mArrUnit);
        mAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);//选择时的列表样式
        binding.sp1.setAdapter(mAdapter);
        binding.sp2.setAdapter(mAdapter);
    }

    /**
     * Launches the converter; pos selects the category in setUpSpinnerAndStratery, and name
     * becomes the toolbar title.
     */
    public static void startActivity(Context context, int pos, String name) {
        Intent intent = new Intent(context, ConverterActivity.class);
        intent.putExtra("POS", pos);
        intent.putExtra("NAME", name);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        // Changing the source unit recomputes right away only if something is typed; with empty
        // input the "0" display is left as it is.
        binding.sp1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, String s) {
                form_con = mArrUnit[i];
                if (input.length() > 0) {
                    binding.txtTarget.setText("" + strategy.Convert(form_con, to_con, Double.parseDouble(input.toString())));
                }
            }
        });
        // Same as the source spinner, but updates the target unit.
        binding.sp2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, String s) {
                to_con = mArrUnit[i];
                if (input.length() > 0) {
                    binding.txtTarget.setText("" + strategy.Convert(form_con, to_con, Double.parseDouble(input.toString())));
                }
            }
        });

        // Digit, point and delete keys register the activity itself as click listener, while the
        // toolbar is wired to onClickCallback directly.
        binding.txt0.setOnClickListener(this);
        binding.txt1.setOnClickListener(this);
        binding.txt2.setOnClickListener(this);
        binding.txt3.setOnClickListener(this);
        binding.txt4.setOnClickListener(this);
        binding.txt5.setOnClickListener(this);
        binding.txt6.setOnClickListener(this);
        binding.txt7.setOnClickListener(this);
        binding.txt8.setOnClickListener(this);
        binding.txt9.setOnClickListener(this);
        binding.txtPoint.setOnClickListener(this);
        binding.txtFork.setOnClickListener(this);
        binding.toolbar1.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Missing extra defaults to 0, which selects the temperature category.
        pos = getIntent().getIntExtra("POS", 0);
        // Null if the launching intent had no "NAME" extra.
        name = getIntent().getStringExtra("NAME");
        binding.toolbar1.setTitleStr(name);
        setUpSpinnerAndStratery(pos);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.txt_0) {
            input.append("0");
        } else if (id == R.id.txt_1) {
            input.append("1");

        } else if (id == R.id.txt_2) {
            input.append("2");

        } else if (id == R.id.txt_3) {
            input.append("3");

        } else if (id == R.id.txt_4) {
            input.append("4");

        } else if (id == R.id.txt_5) {
            input.append("5");

        } else if (id == R.id.txt_6) {
            input.append("6");

        } else if (id == R.id.txt_7) {
            input.append("7");

        } else if (id == R.id.txt_8) {
            input.append("8");

        } else if (id == R.id.txt_9) {
            input.append("9");

        } else if (id == R.id.txt_point) {
            // Point guard: with "" nothing happens, "3" becomes "3.", and a second point on "3.5"
            // is ignored.
            if (input.length() > 0 && input.indexOf(".") == -1) {
                input.append(".");
            }
        } else if (id == R.id.txt_fork) {
            // Removes the last character; with an empty buffer the delete key does nothing.
            if (input.length() > 0) {
                input.setLength(input.length() - 1);
            }
        }
        // Runs after every handled click, so the display always reflects the buffer after the
        // change.
        if (input.length() <= 0) {
            // An empty buffer shows "0" on both sides without calling the strategy.
            binding.txtOrigin.setText("0");
            binding.txtTarget.setText("0");
        } else {
            binding.txtOrigin.setText(input.toString());
            // A trailing point still parses: "12." is read by Double.parseDouble as 12.0 before
            // conversion.
            binding.txtTarget.setText("" + strategy.Convert(form_con, to_con, Double.parseDouble(input.toString())));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_unit_converter_child);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Only delegates to the superclass.
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Later conversions use this strategy; unit names are reset separately by
     * setUpSpinnerAndStratery, not here.
     */
    public void setStrategy(Strategy sty) {
        strategy = sty;
    }
}
