/*
 * Runs the main screen, where four bottom radio buttons and a four-page ViewPager2 stay in step.
 * Checking a button sets the pager's current item. Selecting a page checks the matching button,
 * with the listener briefly removed so it does not page again. Swiping is off, so pages change
 * only through the buttons or setCurrentItem. initView fills the fragment list and the button list
 * in the same order, so an index means the same tab in both.
 */
package com.prilania.tai_chi.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.prilania.tai_chi.databinding.ActivityMainBinding;
import com.prilania.tai_chi.ui.mime.main.fra.MyMainFragment;
import com.prilania.tai_chi.ui.mime.main.fra.OneMainFragment;
import com.prilania.tai_chi.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.tai_chi.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainView {
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    /**
     * Indexed by page position in onPageSelected, so it must keep the same order and length as
     * mFragmentList (0 one, 1 two, 2 three, 3 my).
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * One listener is shared by all four buttons. Only a button becoming checked moves the pager,
     * so the unchecked event from the previously selected button does nothing.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                int id = buttonView.getId();
                if (id == R.id.rb_one) {
                    ((ActivityMainBinding) binding).mainPage.setCurrentItem(0);
                } else if (id == R.id.rb_two) {
                    ((ActivityMainBinding) binding).mainPage.setCurrentItem(1);
                } else if (id == R.id.rb_three) {
                    ((ActivityMainBinding) binding).mainPage.setCurrentItem(2);
                } else if (id == R.id.rb_my) {
                    ((ActivityMainBinding) binding).mainPage.setCurrentItem(3);
                }
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding field is later cast to ActivityMainBinding, so this layout must generate
        // that binding class.
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        // The order added here sets each fragment's page position, which the switch in
        // onCheckedChangeListener relies on.
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(((ActivityMainBinding) binding).rbOne);
        radiobuttons.add(((ActivityMainBinding) binding).rbTwo);
        radiobuttons.add(((ActivityMainBinding) binding).rbThree);
        radiobuttons.add(((ActivityMainBinding) binding).rbMy);

        // With four fragments the offscreen limit is 4 - 1 = 3, so every page stays within range
        // of any current page and is kept alive while tabs switch.
        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        ((ActivityMainBinding) binding).mainPage.setOffscreenPageLimit(mFragmentList.size()-1);
        ((ActivityMainBinding) binding).mainPage.setAdapter(adapter);
        ((ActivityMainBinding) binding).mainPage.setUserInputEnabled(false);

        ((ActivityMainBinding) binding).mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position comes from the adapter's four pages and is 0 to 3, matching the indexes
                // of radiobuttons.
                RadioButton rb = radiobuttons.get(position);
                // 切换选中状态时暂时移除监听，避免重复翻页
                rb.setOnCheckedChangeListener(null);
                rb.setChecked(true);
                // The listener is put back so the user's later taps on this button still switch
                // pages.
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        ((ActivityMainBinding) binding).rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        // Called only after the pager, callback and button listeners are all set up.
        BaseCoreManager.getInstance().initMainActivity(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
    @Override
    public void networkstateChange(boolean netState) {

    }

    @Override
    public void hideLoading() {
        // Delegates to the base activity's loading dialog.
        hideLoadingDialog();
    }
    @Override
    public void queryJsonSuccess(Object json, String url) {

    }
}
