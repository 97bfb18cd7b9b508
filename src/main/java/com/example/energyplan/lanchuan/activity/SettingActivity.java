/*
 * Settings screen that loads saved preferences from SpUtils into labels, two switches and dialog
 * preselections, and writes changes back as the user makes them. onCreate runs initView first
 * because every set* method after it writes into the views it looks up. Complexity and output type
 * each keep a pair of fields: the default is the index the dialog opens on and falls back to on
 * cancel, and the other tracks the current pick. The action row starts SelectActivity, and
 * onActivityResult refreshes the action label when it returns OK.
 */
package com.example.energyplan.lanchuan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.energyplan.R;
import com.example.energyplan.lanchuan.utils.CommonUtils;
import com.example.energyplan.lanchuan.utils.SpUtils;
import com.example.energyplan.lanchuan.view.SwitchView;

import java.util.List;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for SelectActivity; onActivityResult checks it before refreshing the action
     * label.
     */
    private static final int ACTION_RESULT = 1000;
    private RelativeLayout rl_back;
    private SwitchView sv_voice;
    private SwitchView sv_hack;
    //设置复杂度、输出类型、动作
    private RelativeLayout rl_complexity;
    private RelativeLayout rl_output_type;
    private RelativeLayout rl_action;
    private RelativeLayout rl_voice;

    private TextView tv_complexity;
    private TextView tv_output_type;
    private TextView tv_action;


    //输出类型的两个可选值
    private AlertDialog alertDialog2;
    /**
     * Index into {"单图", "多图"}, so only 0 or 1; setTextOutputType overwrites it from the saved
     * string.
     */
    private int defaultOutputType = 0; //初始化为单图选中
    private int outputType = 0; //选中的输出类型

    //复杂度的4个可选值
    private AlertDialog alertDialog1;
    /**
     * Index into the four complexity labels (1 is 正常); it is also the fallback passed to
     * SpUtils.getComplexity when nothing is saved.
     */
    private int defaultComplexityType = 1; //初始化为正常
    private int complexityType = 1; //选中的复杂度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Must run first: the set* calls below dereference the view fields that initView assigns.
        initView();
        setTextComplexity();
        setTextOutputType();
        setVoice();
        setTextAction();
        setHack();

    }

    private void initView() {
        rl_back = findViewById(R.id.rl_back);
        rl_complexity = findViewById(R.id.rl_complexity);
        rl_output_type = findViewById(R.id.rl_output_type);
        rl_voice = findViewById(R.id.rl_voice);
        rl_action = findViewById(R.id.rl_action);

        tv_complexity = findViewById(R.id.tv_complexity);
        tv_output_type = findViewById(R.id.tv_output_type);
        tv_action = findViewById(R.id.tv_action);

        sv_voice = findViewById(R.id.sv_voice);
        // Each callback sets the switch's visual state with toggleSwitch, then saves it, so
        // display and stored value stay in step.
        sv_voice.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                sv_voice.toggleSwitch(true);
                SpUtils.saveMusicTipSwitch(SettingActivity.this, true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                sv_voice.toggleSwitch(false);
                SpUtils.saveMusicTipSwitch(SettingActivity.this, false);
            }
        });

        sv_hack = findViewById(R.id.sv_hack);
        // Same pattern as sv_voice, persisted through SpUtils.saveHackState; setHack restores it
        // at startup.
        sv_hack.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                sv_hack.toggleSwitch(true);
                SpUtils.saveHackState(SettingActivity.this, true);
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                sv_hack.toggleSwitch(false);
                SpUtils.saveHackState(SettingActivity.this, false);
            }
        });

        rl_back.setOnClickListener(this);
        rl_complexity.setOnClickListener(this);
        rl_output_type.setOnClickListener(this);
        rl_voice.setOnClickListener(this);
        rl_action.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_complexity: {
                // Array position equals the stored complexity int, so this order must match the
                // array in setTextComplexity.
                final String[] listItems1 = new String[]{"简单", "正常", "困难", "究极"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // A tap updates complexityType, the label and the saved choice at once, before any
                // button is pressed.
                builder.setSingleChoiceItems(listItems1, defaultComplexityType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        complexityType = which;
                        tv_complexity.setText(listItems1[complexityType]);
                        SpUtils.saveComplexity(SettingActivity.this, complexityType);
                    }
                });
                // Confirm makes the pick the new default, so the dialog opens on it next time.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog1.dismiss();
                        defaultComplexityType = complexityType;
                        tv_complexity.setText(listItems1[defaultComplexityType]);
                        SpUtils.saveComplexity(SettingActivity.this, defaultComplexityType);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel undoes any taps, because taps were already saved: with default 1,
                        // tapping 3 saves 3, and cancel then writes 1 back and restores the label.
                        alertDialog1.dismiss();
                        complexityType = defaultComplexityType;
                        tv_complexity.setText(listItems1[defaultComplexityType]);
                        SpUtils.saveComplexity(SettingActivity.this, defaultComplexityType);
                    }
                });
                alertDialog1 = builder.create();
                alertDialog1.show();
                break;
            }
            case R.id.rl_output_type: {
                final String[] listItems2 = new String[]{"单图", "多图"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Unlike complexity, a tap here only changes the label; nothing is saved until
                // confirm.
                builder.setSingleChoiceItems(listItems2, defaultOutputType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        outputType = which;
                        tv_output_type.setText(listItems2[outputType]);
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog2.dismiss();
                        defaultOutputType = outputType;
                        tv_output_type.setText(listItems2[defaultOutputType]);
                        // Stores the choice as a string rather than an index; setTextOutputType
                        // maps "multiImg" back to 1 and anything else to 0.
                        switch (outputType) {
                            case 0:
                                SpUtils.saveOutputType(SettingActivity.this, "singleImg");
                                break;
                            case 1:
                                SpUtils.saveOutputType(SettingActivity.this, "multiImg");
                                break;
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog2.dismiss();
                        // Nothing was saved on tap, so cancel only needs to restore the pending
                        // index and the label.
                        outputType = defaultOutputType;
                        tv_output_type.setText(listItems2[defaultOutputType]);
                    }
                });
                alertDialog2 = builder.create();
                alertDialog2.show();
                break;
            }
            case R.id.rl_action:
                //选择动作序列
                startActivityForResult(new Intent(SettingActivity.this, SelectActivity.class), ACTION_RESULT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, leaves the label as it was.
        if (requestCode == ACTION_RESULT && resultCode == RESULT_OK) {
            setTextAction();
        }
    }

    private void setTextComplexity() {
        // The saved int is used directly as an array index below, so it must stay within 0..3.
        defaultComplexityType = SpUtils.getComplexity(this, defaultComplexityType);
        complexityType = defaultComplexityType;
        tv_complexity.setText(new String[]{"简单", "正常", "困难", "究极"}[defaultComplexityType]);
    }

    /**
     * Shows the output type saved on confirm ("multiImg" is 多图, anything else 单图) and preselects
     * it in the dialog.
     */
    private void setTextOutputType() {
        defaultOutputType = "multiImg".equals(SpUtils.getOutputType(this, "singleImg")) ? 1 : 0;
        outputType = defaultOutputType;
        tv_output_type.setText(new String[]{"单图", "多图"}[defaultOutputType]);
    }

    private void setVoice() {
        boolean musicSwitch = SpUtils.getMusicTipSwitch(this);
        sv_voice.toggleSwitch(musicSwitch);
    }

    /**
     * Builds the action label from the saved sequence: each known code becomes its Chinese phrase,
     * an unknown code is shown as is, and every entry is followed by a space. For example,
     * ["BLINK", "NOD"] yields "眨眨眼 点点头 " with a trailing space.
     */
    private void setTextAction() {
        String sequence = SpUtils.getActionSequence(this);
        List<String> actions = CommonUtils.getActionList(sequence);
        StringBuilder sb = new StringBuilder();
        for (String action : actions) {
            // Two-step mapping: code to number (BLINK 0, MOUTH 1, NOD 2, YAW 3), using the same
            // numbering as SequenceListAdapter, then number to text. A code not listed keeps -1
            // and reaches the default branch.
            int actionType = -1;
            switch (action) {
                case "NOD":
                    actionType = 2;
                    break;
                case "YAW":
                    actionType = 3;
                    break;
                case "BLINK":
                    actionType = 0;
                    break;
                case "MOUTH":
                    actionType = 1;
                    break;
                default:
                    break;
            }
            switch (actionType) {
                case 0:
                    sb.append("眨眨眼");
                    sb.append(" ");
                    break;
                case 1:
                    sb.append("张张嘴");
                    sb.append(" ");
                    break;
                case 2:
                    sb.append("点点头");
                    sb.append(" ");
                    break;
                case 3:
                    sb.append("摇摇头");
                    sb.append(" ");
                    break;
                default:
                    sb.append(action);
                    sb.append(" ");
                    break;
            }
        }
        tv_action.setText(sb.toString());
    }

    private void setHack() {
        // Restores the saved switch state on screen; unlike the listener callbacks, this does not
        // write anything back.
        boolean hackState = SpUtils.getHackState(this);
        sv_hack.toggleSwitch(hackState);
    }
}
