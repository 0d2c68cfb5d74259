/*
 * Shows six tai chi formulas picked at random from a list parsed out of a JSON asset, in a
 * three-column grid. Tapping one opens PithyFormulaDetailActivity with that formula. The change
 * control swaps in a fresh random six. initView must load the JSON before it builds the adapter,
 * because getRandom6Formulas reads mAllFormulas, which stays empty if loading fails or the JSON
 * lacks the list.
 */
package com.prilania.tai_chi.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.I1I;
import com.viterbi.basecore.IL1Iii_2;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.tai_chi.databinding.FraMain02Binding;
import com.prilania.tai_chi.entitys.Taiji24StyleEntity;
import com.prilania.tai_chi.entitys.TaijiPithyFormula;
import com.prilania.tai_chi.ui.adapter.PithyFormulaAdapter;
import com.prilania.tai_chi.ui.mime.pithyformula.PithyFormulaDetailActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {

    private PithyFormulaAdapter mFormulaAdapter;
    /**
     * Starts empty so picking still works when loading fails; it is replaced as a whole by the
     * parsed list.
     */
    private List<TaijiPithyFormula> mAllFormulas = new ArrayList<>();
    private final Random mRandom = new Random();

    /**
     * Shuffles a copy so the master list keeps its order. With fewer than six entries it returns
     * an empty list rather than a shorter one, so five loaded formulas show an empty grid.
     */
    private List<TaijiPithyFormula> getRandom6Formulas() {
        if (mAllFormulas.size() < 6) {
            return new ArrayList<>();
        }

        List<TaijiPithyFormula> copy = new ArrayList<>(mAllFormulas);
        Collections.shuffle(copy, mRandom);

        return copy.subList(0, 6);
    }
    /**
     * 从 assets 读取并解析 json 数据
     */
    private void loadTaijiFormulaFromJson() {
        // With no context there are no assets to read, so the list stays empty.
        if (getContext() == null) return;

        try {
            InputStream is = getContext().getAssets().open("taichi_kj.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line breaks; JSON only needs them as whitespace between tokens, so
            // the joined text parses the same.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            Gson gson = new Gson();
            Taiji24StyleEntity entity = gson.fromJson(sb.toString(), Taiji24StyleEntity.class);

            // 把 JSON 里的 taiji24Style 赋值给 mAllFormulas
            if (entity != null && entity.getTaiji24Style() != null) {
                // Gson returns null for empty input; these checks keep the empty list in that case
                // or when the field is absent.
                mAllFormulas = entity.getTaiji24Style();
            }
            reader.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed load the list is empty, so the grid below is empty too.
            Toast.makeText(getContext(), "口诀数据加载失败", Toast.LENGTH_SHORT).show();
        }
    }
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    private void onFormulaClick(TaijiPithyFormula mFormula){
        Intent intent = new Intent(getContext(), PithyFormulaDetailActivity.class);
        // The detail activity reads this extra with the same key and casts it back to
        // TaijiPithyFormula.
        intent.putExtra("SELECTED_FORMULA", mFormula);
        startActivity(intent);
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        loadTaijiFormulaFromJson();
        // GridLayoutManager extends LinearLayoutManager; with 3 spans, six items fill two rows.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 3);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.recyclerPithyFormula.setLayoutManager(linearLayoutManager);

        mFormulaAdapter = new PithyFormulaAdapter(getContext(), getRandom6Formulas(), this::onFormulaClick);
        binding.recyclerPithyFormula.addItemDecoration(new ItemDecorationPading(30));
        binding.recyclerPithyFormula.setAdapter(mFormulaAdapter);


        I1I.I丨L().Ll丨1(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){

            // Replaces the shown items with a new random six; fewer than six loaded formulas gives
            // an empty list.
            case R.id.linearLayout_change:
                mFormulaAdapter.updateData(getRandom6Formulas());
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        I1I.I丨L().iIlLiL(getActivity(), IL1Iii_2.ILil);


    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }
}
