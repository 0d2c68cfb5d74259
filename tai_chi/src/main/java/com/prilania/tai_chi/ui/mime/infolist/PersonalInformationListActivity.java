/*
 * Shows a fixed, in-memory list of PersonalInformationEntity rows in a vertical RecyclerView. The
 * whole list is built in initView, and this activity sets no listeners of its own.
 */
package com.prilania.tai_chi.ui.mime.infolist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.tai_chi.databinding.ActivityUserPersonalInformationListBinding;
import com.prilania.tai_chi.entitys.PersonalInformationEntity;
import com.prilania.tai_chi.ui.adapter.PersonalInformationAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationListActivity extends WrapperBaseActivity<ActivityUserPersonalInformationListBinding, BasePresenter> {
    private List<PersonalInformationEntity> listAda;
    private PersonalInformationAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_list);
    }

    @Override
    public void initView() {
        initToolBar("个人信息收集清单");

        // The list holds two entries made from literal strings, each built from four constructor
        // arguments; nothing is read from storage.
        listAda=new ArrayList<>();
        listAda.add(new PersonalInformationEntity("111111","111111","111111","111111111111111111111111111111111111111111111111111111"));
        listAda.add(new PersonalInformationEntity("22222","22222","2222","2222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222"));
        // The adapter receives the context, this list and the row layout it inflates for each
        // entry.
        adapter=new PersonalInformationAdapter(mContext,listAda,R.layout.item_base_personal_information_list);
        // A vertical, non-reversed layout shows the entries top to bottom in list order.
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Left empty, so this activity registers no listeners of its own.
     */
    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }
}
