/*
 * Intro screen with a "next" link, shown only to signed-out users, that leads to login or
 * registration, and an "understand" link that opens the about bean's URL as a web page. The bean
 * arrives through the ABOUT_BEAN_KEY argument in onCreate, or later through setAboutBean.
 */
package com.cyrebex.www.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.R;
import com.cyrebex.www.bean.HotAboutBean;
import com.cyrebex.www.ui.activity.LoginOrRegisterActivity;
import com.cyrebex.www.utils.NetworkUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class UnderStandFragment extends BaseFragment implements View.OnClickListener {
    public static final String ABOUT_BEAN_KEY = "about_bean";
    @ViewInject(id = R.id.tv_next, click = "onClick")
    private TextView nextText;
    @ViewInject(id = R.id.tv_unstander, click = "onClick")
    private TextView understandText;
    private HotAboutBean aboutBean;
    private void initView(View view) {
        // Binds the injected views and their onClick handlers; setAboutBean must come after this
        // because it touches nextText.
        FinalActivity.initInjectedViewFragment(this, view);
        setAboutBean(aboutBean);
    }
    /**
     * A null bean keeps the previous one, but the next-link visibility is recomputed either way,
     * so calling it with null just refreshes that view after a sign-in change.
     */
    public void setAboutBean(HotAboutBean bean) {
        if (bean != null) {
            aboutBean = bean;
        }
        updateNextVisibility();
    }

    public void updateNextVisibility() {
        // An empty or missing uid means no user is signed in, so the next link is shown.
        if (TextUtils.isEmpty(CyrebexApplication.getInstance().getUid())) {
            nextText.setVisibility(View.VISIBLE);
        } else {
            nextText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.isFastClick(v.getId());
        switch (v.getId()) {
            case R.id.tv_next:
                openActivity(LoginOrRegisterActivity.class);
                break;
            case R.id.tv_unstander:
                // Without a bean, or with an empty URL, the tap does nothing.
                if(aboutBean != null && !TextUtils.isEmpty(aboutBean.getUrl())){
                    openWebPage("晴川理财", aboutBean.getUrl());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The argument is read straight from the Bundle and cast, so it must hold a
            // HotAboutBean or be absent.
            aboutBean = (HotAboutBean) arguments.get(ABOUT_BEAN_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_understand, null);
        initView(view);
        return view;
    }
}
