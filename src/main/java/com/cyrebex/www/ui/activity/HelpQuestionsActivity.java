/*
 * Lists the questions of one help category and opens the answer for the tapped question. The
 * category key from EXTRA_QUESTION_TYPE selects the string array "question_<key>". The tapped
 * item's 1-based position is appended to that key to name the answer, so the question arrays and
 * the "answer_" strings must use the same numbering.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyrebex.www.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class HelpQuestionsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The three extra keys are shared with HelpActivity and HelpAnswerActivity, which read and
     * write them by these constants.
     */
    public static final String EXTRA_QUESTION_TYPE = "INTENT_QUESTION_TYPE";
    public static final String EXTRA_QUESTION_TEXT = "INTENT_QUESTION_TEXT";
    public static final String EXTRA_ANSWER_TYPE = "INTENT_ANSWER_TYPE";
    @ViewInject(id = R.id.lv_help, itemClick = "onItemClick")
    private ListView questionList;
    /**
     * Kept so that onItemClick can pass the tapped question's text along.
     */
    private String[] questions;
    private String questionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_questions);
        initViews();
    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);

        topBar.setTopBarCenterText("帮助中心");
        topBar.setLeftImageIsShow(true);

        questionType = getIntent().getStringExtra(EXTRA_QUESTION_TYPE);
        int questionId = getResources().getIdentifier("question_" + questionType, "array",
                getPackageName());
        // When the category has no array, the list gets no adapter, stays empty, and so offers
        // nothing to tap.
        if (questionId != 0) {
            questions = getResources().getStringArray(questionId);
            if (questions != null) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        R.layout.list_questions_item, R.id.tv_question, questions);
                questionList.setAdapter(adapter);
                questionList.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(this, HelpAnswerActivity.class);
        intent.putExtra(EXTRA_QUESTION_TEXT, questions[position]);
        // Position is 0-based, so the second item (position 1) of category "safe" yields answer
        // type "safe2".
        intent.putExtra(EXTRA_ANSWER_TYPE, questionType + (position + 1));
        startActivity(intent);
    }
}
