/*
 * Two lists start from the saved sequence: the chosen actions, and the remaining ones of the four.
 * move shifts a tapped row from one list to the other, and the confirm text in the title saves the
 * chosen list through CommonUtils and SpUtils.
 */
package com.example.energyplan.lanchuan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.lanchuan.adapter.SequenceListAdapter;
import com.example.energyplan.lanchuan.utils.CommonUtils;
import com.example.energyplan.lanchuan.utils.SpUtils;
import com.example.energyplan.utils.CommonTitleWj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择活体动作的顺序：点下面的动作加入已选顺序，点已选的移回；确定后存入 SpUtils 并返回 RESULT_OK。
 */
public class SelectActivity extends AppCompatActivity {
    private List<String> selected;
    private List<String> rest;
    private SequenceListAdapter selectedAdapter;
    private SequenceListAdapter restAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_action);

        // Copied into an ArrayList because move removes and adds items; an empty saved sequence
        // gives an empty list.
        selected = new ArrayList<>(CommonUtils.getActionList(SpUtils.getActionSequence(this)));
        rest = new ArrayList<>(Arrays.asList("BLINK", "MOUTH", "NOD", "YAW"));
        // Removes every saved action from the remaining ones: for example, saved "NOD BLINK"
        // leaves MOUTH and YAW.
        rest.removeAll(selected);

        selectedAdapter = new SequenceListAdapter(this, selected);
        restAdapter = new SequenceListAdapter(this, rest);
        selectedAdapter.setOnClickListener(position -> move(selected, rest, position));
        restAdapter.setOnClickListener(position -> move(rest, selected, position));
        RecyclerView rvSelected = findViewById(R.id.rv_selected);
        rvSelected.setLayoutManager(new LinearLayoutManager(this));
        rvSelected.setAdapter(selectedAdapter);
        RecyclerView rvAll = findViewById(R.id.rv_all);
        rvAll.setLayoutManager(new LinearLayoutManager(this));
        rvAll.setAdapter(restAdapter);

        CommonTitleWj title = findViewById(R.id.title);
        title.mMoreText1.setOnClickListener(v -> {
            // An empty choice is not saved, and the screen stays open.
            if (selected.isEmpty()) {
                ToastUtils.showShort("请至少选择一个动作");
                return;
            }
            SpUtils.saveActionSequence(this, CommonUtils.getActionSequence(selected));
            setResult(RESULT_OK);
            finish();
        });
    }

    private void move(List<String> from, List<String> to, int position) {
        // The tapped item goes to the end of the other list, so the order of taps sets the order.
        // With selected [NOD, BLINK] and rest [MOUTH, YAW], tapping YAW (rest position 1) gives
        // [NOD, BLINK, YAW] and [MOUTH].
        to.add(from.remove(position));
        // Both adapters refresh because both lists changed.
        selectedAdapter.notifyDataSetChanged();
        restAdapter.notifyDataSetChanged();
    }
}
