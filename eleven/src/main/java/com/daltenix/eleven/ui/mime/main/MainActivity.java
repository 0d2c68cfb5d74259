/*
 * Bottom-tab host that shows four fragments in a ViewPager2 and keeps them in sync with four
 * RadioButtons. initView builds the fragment list and the radio list in matching order, so index i
 * of one pairs with index i of the other. Checking a button moves the pager, and a page change
 * checks the matching button. A separate rb_four click asks for camera permission and opens
 * CameraPreviewActivity, and go2UnitConversion lets other code jump to page 1.
 */
package com.daltenix.eleven.ui.mime.main;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.daltenix.eleven.databinding.ActivityMainBinding;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.daltenix.eleven.ui.mime.main.fra.MyMainFragment;
import com.daltenix.eleven.ui.mime.main.fra.ThreeMainFragment;
import com.daltenix.eleven.ui.mime.tools.CameraPreviewActivity;
import com.daltenix.eleven.ui.mime.tools.DecibelFragment;
import com.daltenix.eleven.ui.mime.tools.MagnifierFragment;
import com.daltenix.eleven.utils.VTBStringUtils;
import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.utils.XXPermissionManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements BaseView {

    /**
     * Ordered to match mFragmentList, because onPageSelected indexes it with the page position, so
     * both lists must hold the same count in the same order.
     */
    List<RadioButton> radiobuttons = new ArrayList<RadioButton>();
    List<Fragment> mFragmentList = new ArrayList<Fragment>();

    @Override
    public void initView() {

        mFragmentList.add(new DecibelFragment());
        mFragmentList.add(ThreeMainFragment.newInstance());
        mFragmentList.add(new MagnifierFragment());
        mFragmentList.add(MyMainFragment.newInstance());

        radiobuttons.add(((ActivityMainBinding) binding).rbOne);
        radiobuttons.add(((ActivityMainBinding) binding).rbTwo);
        radiobuttons.add(((ActivityMainBinding) binding).rbThree);
        radiobuttons.add(((ActivityMainBinding) binding).rbMy);

        // Swiping is disabled below, so pages change only through the radio buttons or
        // setCurrentItem calls. An offscreen limit of 4 exceeds the three other pages, so all four
        // fragments stay created.
        MainPager2Adapter mainPagerAdapter = new MainPager2Adapter(mContext, mFragmentList);
        ((ActivityMainBinding) binding).mainPage.setUserInputEnabled(false);
        ((ActivityMainBinding) binding).mainPage.setOffscreenPageLimit(4);
        ((ActivityMainBinding) binding).mainPage.setAdapter(mainPagerAdapter);
        ((ActivityMainBinding) binding).mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The listener is detached while checking, so this programmatic check does not
                // re-enter onCheckedChanged and call setCurrentItem again for the page already
                // shown.
                RadioButton button = radiobuttons.get(position);
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        ((ActivityMainBinding) binding).rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        // Called only after the pager and all button listeners are wired.
        CoreManager.getInstance().onMainReady(this);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Calls with isChecked false, from a button being unchecked, are ignored. For example,
            // tapping rbThree leads to setCurrentItem(2).
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        ((ActivityMainBinding) binding).mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        ((ActivityMainBinding) binding).mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        ((ActivityMainBinding) binding).mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        ((ActivityMainBinding) binding).mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };

    @Override
    public void bindEvent() {
        ((ActivityMainBinding) binding).setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // rb_four is not in radiobuttons, so its click opens the camera screen instead of
            // switching pages. CameraPreviewActivity starts only when the CAMERA request succeeds,
            // and a refusal does nothing further.
            case R.id.rb_four:
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true
                        , ""
                        , "当前功能需要使用相机权限, 点击确定查看授权详细信息和服务的具体功能用途"
                        , true
                        , VTBStringUtils.getPersmissionsPrompt(mContext)
                        , new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isSuccess) {
                                if (isSuccess)
                                    skipAct(CameraPreviewActivity.class);
                            }
                        }, Manifest.permission.CAMERA);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    /**
     * Selects page index 1, the ThreeMainFragment entry, and onPageSelected then checks rbTwo to
     * match.
     */
    public void go2UnitConversion() {
        ((ActivityMainBinding) binding).mainPage.setCurrentItem(1);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean isNetworkConnect) {
    }

}
