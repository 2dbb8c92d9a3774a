/*
 * Shows one help question with its answer, both chosen by extras from HelpQuestionsActivity. The
 * answer is looked up by resource name, e.g. answer type "safe2" resolves to the string
 * "answer_safe2".
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrebex.www.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class HelpAnswerActivity extends BaseActivity {
    @ViewInject(id = R.id.tv_question)
    private TextView questionView;
    @ViewInject(id = R.id.tv_answer)
    private TextView answerView;
    private String answerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_answer);
        initViews();
    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);

        topBar.setTopBarCenterText("帮助中心");
        topBar.setLeftImageIsShow(true);

        answerType = getIntent().getStringExtra(HelpQuestionsActivity
                .EXTRA_ANSWER_TYPE);
        String question = getIntent().getStringExtra(
                HelpQuestionsActivity.EXTRA_QUESTION_TEXT);
        // Appending "" makes a missing extra display as the text "null" rather than passing null.
        questionView.setText(question + "");
        int answerId =
                getResources().getIdentifier("answer_" + answerType, "string", getPackageName());
        // getIdentifier returns 0 when no string has that name, and the answer view then keeps its
        // layout text.
        if (answerId != 0) {
            answerView.setText(getString(answerId));
        }
    }

    @Override
    public void initData() {
    }
}
