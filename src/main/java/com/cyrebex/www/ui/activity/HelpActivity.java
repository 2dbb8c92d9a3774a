/*
 * Shows the help center menu of seven category entries and opens the question list for whichever
 * entry is tapped. Each tap sends a fixed category key to HelpQuestionsActivity under
 * EXTRA_QUESTION_TYPE. That activity turns the key into a resource name, so each key here needs a
 * matching question array. Views and click handlers are bound by afinal's ViewInject annotations,
 * which is why initViews runs only after setContentView.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.www.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 帮助中心
 */
public class HelpActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(id = R.id.tv_guide, click = "onClick")
    private TextView guideText;
    @ViewInject(id = R.id.tv_safe, click = "onClick")
    private TextView safeText;
    @ViewInject(id = R.id.tv_income, click = "onClick")
    private TextView incomeText;
    @ViewInject(id = R.id.tv_transfer, click = "onClick")
    private TextView transferText;
    @ViewInject(id = R.id.tv_income_extra, click = "onClick")
    private TextView incomeExtraText;
    @ViewInject(id = R.id.tv_packet, click = "onClick")
    private TextView packetText;
    @ViewInject(id = R.id.tv_other, click = "onClick")
    private TextView otherText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initViews();
    }

    @Override
    public void initViews() {
        // Binds every annotated field and routes its click to onClick; the layout must already be
        // set, or the lookups find no views.
        FinalActivity.initInjectedView(this);

        topBar.setTopBarCenterText("帮助中心");
        topBar.setLeftImageIsShow(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        // A view id not listed here falls to default and opens nothing.
        switch (view.getId()) {
            case R.id.tv_guide:
                openQuestions("guide");
                break;
            case R.id.tv_safe:
                openQuestions("safe");
                break;
            case R.id.tv_income:
                openQuestions("income");
                break;
            case R.id.tv_transfer:
                openQuestions("transfer");
                break;
            case R.id.tv_income_extra:
                openQuestions("income_extra");
                break;
            case R.id.tv_packet:
                openQuestions("packet");
                break;
            case R.id.tv_other:
                openQuestions("other");
                break;
            default:
                break;
        }
    }

    /**
     * The key is later used as a resource-name suffix, e.g. "income_extra" selects the array
     * "question_income_extra"; a key with no such array shows an empty list.
     */
    private void openQuestions(String type) {
        Intent intent = new Intent(this, HelpQuestionsActivity.class);
        intent.putExtra(HelpQuestionsActivity.EXTRA_QUESTION_TYPE, type);
        startActivity(intent);
    }
}
