/*
 * Hosts the app's four bottom tabs, each backed by a fragment placed in R.id.realtabcontent rather
 * than by TabHost content. Tabs are built in initViews from the parallel tabIcons and tabTitles
 * arrays. Each title is also the tab tag and the fragment tag, which is how onTabChanged finds
 * fragments again through the FragmentManager. A broadcast receiver registered in onCreate and
 * unregistered in onDestroy listens for three app actions, and onChange swaps the member tab icon
 * by unread news count. A static INSTANCE points at the live activity between onCreate and
 * onDestroy.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrebex.www.R;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.ui.fragment.HomeFragment1;
import com.cyrebex.www.ui.fragment.InvestFragment;
import com.cyrebex.www.ui.fragment.MineFragment;
import com.cyrebex.www.ui.fragment.SecurityFragment;
import com.cyrebex.www.utils.AppHelper;
import com.cyrebex.www.utils.EmptyTabContentFactory;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

public class MainTabActivity extends BaseActivity implements TabHost.OnTabChangeListener {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive;
     * callers must check for null.
     */
    public static MainTabActivity INSTANCE = null;

    public static final String TAB_SELECT_NAME_KEY = "TAB_SELECT_NAME";
    public static final String EXTRA_INTO_TYPE = "into_type";
    public static final String EXTRA_CATID = "catid";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_LOGIN_OUT = "INTENT_LOGIN_OUT";

    /**
     * Indexes into tabIcons and tabTitles; TAB_MINE and TAB_MEMBER_INDEX share index 2, the tab
     * whose icon createTabView keeps as memberIcon.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_INVEST = 1;
    public static final int TAB_MINE = 2;
    public static final int TAB_MEMBER_INDEX = 2;
    public static final int TAB_SECURITY = 3;

    private boolean studyPopShown;

    private LayoutInflater inflater;
    private TabHost tabHost;
    private int[] tabIcons = new int[] { R.drawable.tab_home_selector, R.drawable.tab_product_selector, R.drawable.tab_member_selector,
            R.drawable.tab_more_selector };
    /**
     * Order must match tabIcons and the TAB_ constants, since one index selects icon, title, tab
     * tag and fragment tag together.
     */
    private String[] tabTitles = new String[] { "首页", "投资", "我", "安全" };

    public String selectedTag = "";

    private boolean initialized;

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the exit
     * toast.
     */
    private long lastBackPressTime = 0;

    public boolean hasNewsPending, hasSecurityPending;

    public int selectedTab, pendingTab;

    CyrebexApplication app2;
    MainTabBroadcastReceiver tabReceiver;

    ImageView memberIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before content and tabs are built, so INSTANCE is already set while initViews
        // runs.
        INSTANCE = this;

        inflateContent(R.layout.main_tab, false);

        initViews();
        // app2 is assigned after initViews, and onChange reads its unread count, so onChange must
        // not be reached before onCreate returns.
        app2 = (CyrebexApplication) getApplication();
        registerTabReceiver();
    }

    private void registerTabReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cyrebex.www.app.cancel");
        filter.addAction("com.cyrebex.www.app.newsread");
        filter.addAction("com.cyrebex.www.app.home.tab_select");
        tabReceiver = new MainTabBroadcastReceiver(this);
        registerReceiver(tabReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        if (tabReceiver != null) {
            // Unregistered before super.onDestroy; INSTANCE is cleared last.
            unregisterReceiver(tabReceiver);
        }
        super.onDestroy();
        INSTANCE = null;
    }

    // ************************************************************************************************************* //
    // Init
    // ************************************************************************************************************* //

    HomeFragment1 homeFragment;
    MineFragment mineFragment;
    InvestFragment investFragment;
    SecurityFragment securityFragment;

    final void avoidStateLoss() {
        // Calls noteStateNotSaved on the support FragmentManager by reflection, so later commits
        // are not rejected as coming after state was saved; any reflection failure is printed and
        // ignored.
        FragmentManager manager = getSupportFragmentManager();
        try {
            Method noteStateNotSaved = manager.getClass().getMethod("noteStateNotSaved");
            noteStateNotSaved.invoke(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onChange() {
        // memberIcon is set by createTabView for index 2, so this works only after initViews; a
        // count of 0 or less restores the plain selector.
        if (app2.getUnreadNewsCount() > 0)
            memberIcon.setImageResource(R.drawable.tab_member_news_selector);
        else
            memberIcon.setImageResource(R.drawable.tab_member_selector);
    }

    private View createTabView(final int tabIndex) {
        // Inflated with a null parent, so the TabHost sizes the indicator itself.
        View view = inflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(tabIcons[tabIndex]);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(tabTitles[tabIndex]);
        if (tabIndex == TAB_MEMBER_INDEX) this.memberIcon = imageView;
        return view;
    }

    @Override
    public void openActivityWithBundle(Class<?> cls, Bundle bundle, String bundleName) {
        Intent intent = new Intent(MainTabActivity.this, cls);
        if (bundle != null && bundleName != null) {
            intent.putExtra(bundleName, bundle);
        }
        startActivity(intent);
    }

    public void setCurrentTab(int tabId) {
        tabHost.setCurrentTab(tabId);
    }

    @Override
    public void initViews() {
        this.inflater = LayoutInflater.from(this);
        this.tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup() is required before addTab when the TabHost is found by id rather than hosted by
        // a TabActivity.
        this.tabHost.setup();
        this.tabHost.setOnTabChangedListener(this);

        // Real content comes from fragments, so EmptyTabContentFactory only gives TabHost the
        // content each spec needs.
        for (int i = 0, j = this.tabTitles.length; i < j; ++i) {
            //@formatter:off
			TabHost.TabSpec spec = this.tabHost
			.newTabSpec(tabTitles[i])
			.setIndicator(createTabView(i))
			.setContent(new EmptyTabContentFactory(getBaseContext()));
			//@formatter:on
            this.tabHost.addTab(spec);
            // Each indicator gets a white background, and dividers are removed on every pass.
            this.tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.color.white);
            tabHost.getTabWidget().setDividerDrawable(null);
        }
        tabHost.setCurrentTab(TAB_HOME);
    }

    @Override
    public void initData() {
    }

    // ************************************************************************************************************* //
    // Activity life cycle & events
    // ************************************************************************************************************* //

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: presses at 0 ms and 1500 ms exit the app; presses at 0 ms and 2500 ms show the
        // toast twice, each one resetting the window. The key is consumed either way, so default
        // back handling never finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出青禾", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppHelper.getInstance().exitApp();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are paired with the activity lifecycle, so both calls must
        // stay in onPause and onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    // ************************************************************************************************************* //
    // Fragments
    // ************************************************************************************************************* //

    private String currentTabName = "";

    /** 每次Tab选择都会执行此方法，但是不会清除原来的fragment，而是通过添加、挂载/卸载或者显示/隐藏操作进行切换。 */
    @Override
    public void onTabChanged(String tabName) {
        FragmentManager fm = getSupportFragmentManager();
        // Fragments are looked up by tag on every change instead of cached, so instances restored
        // by the FragmentManager are reused.
        homeFragment = (HomeFragment1) fm.findFragmentByTag(tabTitles[TAB_HOME]);
        investFragment = (InvestFragment) fm.findFragmentByTag(tabTitles[TAB_INVEST]);
        mineFragment = (MineFragment) fm.findFragmentByTag(tabTitles[TAB_MINE]);
        securityFragment = (SecurityFragment) fm.findFragmentByTag(tabTitles[TAB_SECURITY]);

        // Detaching destroys the first three fragments' views but keeps their instances, while the
        // security fragment is only hidden and keeps its view. If no branch below commits, these
        // queued operations are dropped with the transaction.
        FragmentTransaction transaction = fm.beginTransaction();

        /* 隐藏四个fragment */
        if (homeFragment != null) transaction.detach(homeFragment);
        if (investFragment != null) transaction.detach(investFragment);
        if (mineFragment != null) transaction.detach(mineFragment);
        if (securityFragment != null) transaction.hide(securityFragment);

        // Tags are compared to the titles case-insensitively. Home, invest and security commit
        // only when the tab differs from currentTabName, so re-selecting the current tab changes
        // nothing; for example, tapping 首页 twice commits once.
        if (tabName.equalsIgnoreCase(tabTitles[TAB_HOME])) {
            if (!currentTabName.equals(tabName)) {
                if (homeFragment == null) {
                    transaction.add(R.id.realtabcontent, new HomeFragment1(), tabTitles[TAB_HOME]);
                } else {
                    transaction.attach(homeFragment);
                }
                // commitAllowingStateLoss lets a tab switch after onSaveInstanceState go through
                // instead of throwing, though that change is not saved with the state.
                transaction.commitAllowingStateLoss();
                currentTabName = tabName;
            }
        } else if (tabName.equalsIgnoreCase(tabTitles[TAB_INVEST])) {
            if (!currentTabName.equals(tabName)) {
                if (investFragment == null) {
                    transaction.add(R.id.realtabcontent, new InvestFragment(), tabTitles[TAB_INVEST]);
                } else {
                    transaction.attach(investFragment);
                }
                transaction.commitAllowingStateLoss();
                currentTabName = tabName;
            }
        } else if (tabName.equalsIgnoreCase(tabTitles[TAB_MINE])) {
            // The mine branch has no currentTabName check, so it commits each time it runs and
            // re-attaches the mine fragment.
            if (mineFragment == null) {
                transaction.add(R.id.realtabcontent, new MineFragment(), tabTitles[TAB_MINE]);
            } else {
                transaction.attach(mineFragment);
            }
            transaction.commitAllowingStateLoss();
            currentTabName = tabName;
        } else {
            // Any tag not matching the first three titles lands here and shows the security
            // fragment.
            if (!currentTabName.equals(tabName)) {
                if (securityFragment == null) {
                    transaction.add(R.id.realtabcontent, new SecurityFragment(), tabTitles[TAB_SECURITY]);
                } else {
                    transaction.show(securityFragment);
                }
                transaction.commitAllowingStateLoss();
                currentTabName = tabName;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // studyPopShown makes the guide run only on this instance's first focus gain.
        if (hasFocus && !studyPopShown) {
            studyPopShown = true;
            showStudyPop(findViewById(R.id.tv_register));
        }
    }

    public void showStudyPop(View view) {
        // Posting defers the guide until the main loop handles the posted message, after this
        // focus callback returns.
        new Handler().post(new MainTabGuideRunnable(this, view));
    }

}
