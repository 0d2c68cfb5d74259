/*
 * Builds a two-tab page: a ViewPager2 holds a DailyGoalFragment and a MindfulnessToolFragment, and
 * a TabLayoutMediator links it to a TabLayout whose tabs use custom TextViews. initView runs
 * initTabs. The first time, initTabs creates the adapter and the selection listener. On every call
 * it refills the adapter with fresh fragment instances and rebuilds the mediator. The selection
 * listener only recolours and centres the tab's custom TextView, which the mediator's
 * configuration strategy creates.
 */
package com.prilania.tai_chi.ui.mime.main.fra;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.I1I;
import com.viterbi.basecore.IL1Iii_2;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.prilania.tai_chi.databinding.FraMain03Binding;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {
    /**
     * Created once in initTabs; its null check decides whether the one-time setup still has to
     * run.
     */
    private ViewPager2Adapter v2Adapter;
    private DailyGoalFragment fraOne;
    private MindfulnessToolFragment fraTwo;
    /**
     * Kept so that a repeat initTabs can detach the previous mediator before it attaches a new
     * one.
     */
    private TabLayoutMediator mMediator;

    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 3 is more than the two pages, so both pages stay created while the user
            // swipes between them.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast depends on the TextView that onConfigureTab below set as this tab's
                    // custom view.
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.tab_color,null));
                    customView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.tab_uncolor,null));
                    customView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // The adapter is set before any mediator attaches, because TabLayoutMediator.attach
            // throws if the ViewPager2 has no adapter.
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Clearing first keeps the page count at two on repeat calls, instead of adding a second
        // pair of fragments.
        v2Adapter.clearAllFragment();
        // Titles must stay in the same order as the fragments added below, since onConfigureTab
        // looks them up by page position: position 0 gets the first title and DailyGoalFragment.
        List<String> titles = new ArrayList<>();
        titles.add("每日目标");
        titles.add("静心工具");

        fraOne = DailyGoalFragment.newInstance();
        fraTwo = MindfulnessToolFragment.newInstance();


        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);

        // Detaching stops the old mediator from updating the tabs before the new one takes over.
        if (mMediator != null) mMediator.detach();
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                String title = titles.get(position);
                TextView tv = new TextView(mContext);
                //构建一个Typeface对象
                Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/alimama_shu_heiti_bold.otf");
                //设置字体
                tv.setTypeface(typeface);

                tv.setText(title);
                // Each tab starts in the unselected colour; the selection listener switches the
                // colour as tabs are selected and unselected.
                tv.setTextColor(getResources().getColor(R.color.tab_uncolor,null));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(16);
                tab.setCustomView(tv);
            }
        });
        mMediator.attach();
        // Makes ViewPager2 rebind after its fragment list was replaced.
        v2Adapter.notifyDataSetChanged();
    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initTabs();
        I1I.I丨L().Ll丨1(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        I1I.I丨L().iIlLiL(getActivity(), IL1Iii_2.I1I);


    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }
}
