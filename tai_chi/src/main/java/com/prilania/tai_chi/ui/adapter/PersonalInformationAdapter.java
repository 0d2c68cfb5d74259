/*
 * Fills each row of a BaseRecylerAdapter list with the four text fields of a
 * PersonalInformationEntity. The row layout comes from the caller's layoutId, which must contain
 * tv_p_01 through tv_p_04.
 */
package com.prilania.tai_chi.ui.adapter;

import android.content.Context;

import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.tai_chi.entitys.PersonalInformationEntity;

import java.util.List;

public class PersonalInformationAdapter extends BaseRecylerAdapter<PersonalInformationEntity> {
    public PersonalInformationAdapter(Context context, List<PersonalInformationEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder viewHolder, int position) {
        // mDatas comes from the base class. The same position is read four times, one getter for
        // each TextView.
        viewHolder.setText(R.id.tv_p_01, mDatas.get(position).getText1());
        viewHolder.setText(R.id.tv_p_02, mDatas.get(position).getText2());
        viewHolder.setText(R.id.tv_p_03, mDatas.get(position).getText3());
        viewHolder.setText(R.id.tv_p_04, mDatas.get(position).getText4());

    }
}
