/*
 * A home screen fragment that fetches the home data with one signed request and fills a banner
 * gallery, a scrolling notice line and a three-tab pager of child fragments from the result.
 * onCreateView either reuses an already loaded HomeBean or calls loadHomeData, whose request
 * reports back through onRequestResult with tag 8. onDataLoaded stores the bean and calls
 * showContent, which updates the banner and notice and then pushes the bean into any child
 * fragments that already exist. A broadcast receiver is registered in onCreate and unregistered in
 * onDestroy, so it outlives any single view. A pull-to-refresh gesture and the needsRefresh flag
 * both reload the data.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.constants.AppConfig;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyrebex.www.R;
import com.cyrebex.www.bean.HomeBannerBean;
import com.cyrebex.www.bean.HomeBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.Cancellable;
import com.cyrebex.www.callbacks.LifecycleCallback;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.request.ResultRequest;
import com.cyrebex.www.ui.activity.LoginOrRegisterActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.adapter.HomeRecommendAdapter;
import com.cyrebex.www.ui.view.BannerGallery;
import com.cyrebex.www.ui.view.NoticeView;
import com.cyrebex.www.ui.view.TabPageIndicator;
import com.cyrebex.www.ui.view.UnderlinePageIndicatorEx;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class HomeFragment1 extends BaseFragment implements View.OnClickListener ,
        PullToRefreshBase.OnRefreshListener<ScrollView>,Cancellable ,LifecycleCallback{
    public static final String HOME_TO_PRO_LIST_KEY = "home_to_pro_list";
    public static final String PRO_CAT_ID_KEY = "pro_cat_id";
    public static final String PRO_TITLE_KEY = "pro_title";
    @ViewInject(id = R.id.home_main_layout)
    private LinearLayout mainLayout;
	/*轮播图相关*/
	@ViewInject(id = R.id.home_gallery)
    private BannerGallery bannerGallery;
    @ViewInject(id = R.id.ovalLayout)
    private LinearLayout bannerDotLayout;
    /*公告*/
    @ViewInject(id = R.id.home_notice_layout)
    private LinearLayout noticeLayout;
    @ViewInject(id = R.id.home_notice_tv)
    private NoticeView noticeView;
    /*导航ViewPager*/
    @ViewInject(id = R.id.vp_home)
    private ViewPager viewPager;
    /*导航指示符*/
    @ViewInject(id = R.id.tab_indicator)
    private TabPageIndicator tabIndicator;
    /*带下划线的导航指示符*/
    @ViewInject(id = R.id.under_indicator)
    private UnderlinePageIndicatorEx underlineIndicator;
    /*PulltoRefreshScrollView*/
    @ViewInject(id = R.id.home_main_scrollview)
    PullToRefreshScrollView scrollView;
    @ViewInject(id = R.id.iv_rank, click = "onClick")
    private ImageView rankIcon;
    @ViewInject(id = R.id.tv_register, click = "onClick")
    private TextView registerText;

    /**
     * Last successfully loaded home data; it is kept across view recreation so onCreateView can
     * redraw without a new request.
     */
    private HomeBean homeBean;
    private HomeRecommendAdapter unusedAdapter;

    HomeFragmentReceiver homeReceiver;  //首页广播接收者

    private Fragment tempFragment;
    private Fragment fragmentOne;
    private Fragment fragmentTwo;

    private final int initialTab = 1;

    ArrayList<HomeBannerBean> banners = new ArrayList<HomeBannerBean>();


    /**
     * One title per pager tab, matching the three child fragment slots.
     */
    String[] tabTitles = new String[]{"新品热卖","新手启程","了解我们"};


    /**
     * When true, the next onResume reloads the home data once and then clears the flag.
     */
    boolean needsRefresh = false;
    /**
     * Cache of pager child fragments indexed by tab position (0 hot, 1 new user, 2 about), filled
     * lazily by getChildFragment.
     */
    private Fragment[] childFragments = new Fragment[3];

    public HomeFragment1(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        initViews(view);
        // The view is rebuilt while the fragment instance survives, so cached data is redrawn
        // without a loading dialog or a network call.
        if (homeBean != null) {
            showContent(false);
        } else {
            loadHomeData(true);
        }
        return view;
    }


    private void initViews(View view){
        FinalActivity.initInjectedViewFragment(this, view);
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(this);
        HomePagerAdapter adapter = new HomePagerAdapter(this, getChildFragmentManager());
        // Runs before the adapter is attached, so fragments the child manager restored under the
        // adapter's tags are removed instead of being picked up again next to fresh instances. It
        // checks all three positions and skips any tag with no fragment. commitAllowingStateLoss
        // avoids an exception if the state was already saved.
        removeOldFragments(adapter);
        viewPager.setAdapter(adapter);
        tabIndicator.setViewPager(viewPager);
        underlineIndicator.setViewPager(viewPager);
        underlineIndicator.setFades(false);

        tabIndicator.setOnPageChangeListener(underlineIndicator);
        bannerGallery.setWidthAndHeight(R.drawable.home_banner1_bg_default);

    }

    private void removeOldFragments(HomePagerAdapter adapter) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < childFragments.length; ++i) {
            Fragment fragment = getChildFragmentManager().
                    findFragmentByTag(adapter.makeFragmentName(viewPager.getId(), adapter.getItemId(i)));
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 加载首页数据
     */
    void loadHomeData(boolean showLoading) {
        boolean network = NetworkUtils.isNetworkAvailable(getActivity());
        // With no network it sends message 1 to the handler, shows the dialog and returns without
        // issuing a request.
        if(!network){
            handler.sendEmptyMessage(1);
            NetworkUtils.showNoNetworkDialog(getActivity(),null);
            return;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("c", "index");
        paramsMap.put("a", "indexF");
        // The uid is sent only for a logged-in user, meaning a non-empty uid.
        if (!"".equals(CyrebexApplication.getInstance().getUid())) {
            paramsMap.put("uid", CyrebexApplication.getInstance().getUid());
        }
        // The token is computed after every other parameter is in the map, so the signature covers
        // them; it is added last so it is not part of its own input.
        paramsMap.put("token", Md5Utils.signParams((HashMap) paramsMap));
        // Tag 8 is the value onRequestResult switches on to route this response back to
        // onDataLoaded.
        RequestOptions requestOptions = new RequestOptions(8, "首页查询", paramsMap, getActivity());
        Type type = new HomeFragment1TypeToken(this).getType();
        ResultRequest resultRequest = new ResultRequest(getActivity(), requestOptions, type);
        resultRequest.setShowLoading(showLoading);
        resultRequest.setListener(this);
        resultRequest.request(paramsMap, requestOptions, AppConfig.BASE_URL, IConstant.GET);
    }

    private void onDataLoaded(Map<String,Object> resultMap){
        if (checkResult(resultMap, false)) {
            // The parsed payload sits under the "bean" key as a ResultBean whose data is a
            // HomeBean.
            homeBean = (HomeBean) ((ResultBean)resultMap.get("bean")).getData();
            updateMessageCount();
            showContent(true);
        } else {
            showToast("抱歉！查询失败！");
        }
    }


    private void showContent(boolean loadData){
        // Any exception while updating the banner, the notice or the children (for example a null
        // banner list) hides the whole main layout instead of showing partial content.
        try {
            updateBanner();
            updateNotice();
            mainLayout.setVisibility(View.VISIBLE);
            refreshChildFragments(loadData);
        }catch (Exception ex){
            ex.printStackTrace();
            mainLayout.setVisibility(View.GONE);
        }
    }

    Fragment getChildFragment(int position) {
        Fragment fragment = null;
        // Each position is created at most once. Arguments are attached only if data has already
        // loaded at creation time; later data reaches the fragment through refreshChildFragments.
        // A position outside 0..2 throws, because the array holds three slots.
        if ((childFragments[position] == null)) {
            switch (position){
                case 0:
                    fragment = new HotFragment();
                    if (homeBean != null) {
                        Bundle args = new Bundle();
                        args.putSerializable(HotFragment.HOT_BEAN_KEY, homeBean.getProdHot());
                        fragment.setArguments(args);
                    }
                    break;
                case 1:
                    fragment = new NewUserFragment();
                    if (homeBean != null ) {
                        Bundle args = new Bundle();
                        args.putSerializable("new_user_bean", homeBean);
                        fragment.setArguments(args);
                    }
                    break;
                // Every position other than 0 and 1 gets the about fragment.
                default:
                    fragment = new UnderStandFragment();
                    if (homeBean != null) {
                        Bundle args = new Bundle();
                        args.putSerializable("about_bean", homeBean.getAbout());
                        fragment.setArguments(args);
                    }
                    break;
            }
            childFragments[position] = fragment;
        }
        return childFragments[position];
    }


    /**
     * The pager jumps back to the first tab. Only children that already exist are updated, and the
     * casts rely on the types getChildFragment put at each position. loadData true asks
     * HotFragment for its delayed refresh; false asks for an immediate one.
     */
    private void refreshChildFragments(boolean loadData){
        if(homeBean!=null){
            viewPager.setCurrentItem(0);
            if(homeBean.getProdHot()!=null && childFragments[0]!=null){
                ((HotFragment)(childFragments[0])).setProdHot(homeBean.getProdHot());
                ((HotFragment)(childFragments[0])).scheduleRefresh(loadData);
            }
            if(childFragments[1]!=null){
                ((NewUserFragment)(childFragments[1])).setData(homeBean);
            }
            if(childFragments[2]!=null){
                ((UnderStandFragment)(childFragments[2])).setAboutBean(homeBean.getAbout());
            }
        }
    }

    private void updateMessageCount(){
        // An empty count or a negative value leaves the stored unread count unchanged. Otherwise
        // the count is stored application-wide and the host activity, which must be a
        // MainTabActivity, is told to update.
        if(!"".equals(homeBean.getMsg_state_count()) && Integer.valueOf(homeBean.getMsg_state_count())>=0){
            CyrebexApplication.getInstance().setUnreadNewsCount(Integer.valueOf(homeBean.getMsg_state_count()));
            ((MainTabActivity)getActivity()).onChange();
        }
    }

    /**
     *公告刷新
     */
    private void updateNotice(){
        // The notice row is hidden when the order list is null or empty. Otherwise the list is
        // copied into an array and passed with 3500 to the notice view.
        if (homeBean != null && homeBean.getOrderInfo()!=null && homeBean.getOrderInfo().size() != 0) {
            noticeLayout.setVisibility(View.VISIBLE);
            List<String> noticeList = homeBean.getOrderInfo();
            String[] temp = new String[noticeList.size()];
            for (int i = 0; i < noticeList.size(); ++i) {
                temp[i] = noticeList.get(i);
            }
            noticeView.start(getActivity(), temp, 3500);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * banner刷新
     */
    private void updateBanner(){
        // The field list is replaced by the new banners, and their image strings are collected in
        // order for the gallery. An empty list hides the gallery.
        if (homeBean.getBanner_list().size() > 0) {  //加载轮播图
            banners.clear();
            banners.addAll((ArrayList<HomeBannerBean>) homeBean
                    .getBanner_list());
            String[] temp = new String[banners.size()];
            for (int i = 0; i < banners.size(); ++i) {
                temp[i] = banners.get(i).getImg();
            }
            bannerGallery.start(getActivity(), temp, null,
                    R.drawable.home_banner1_bg_default, 4900, bannerDotLayout,
                    R.drawable.dot_focused, R.drawable.dot_normal);
            BannerClickListener p = new BannerClickListener(HomeFragment1.this);
            bannerGallery.setMyOnItemClickListener(p);
            bannerGallery.setVisibility(View.VISIBLE);
        } else {
            bannerGallery.setVisibility(View.GONE);
        }
    }

    /**
     * 注册首页广播接收者
     */
    private void registerHomeReceiver() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.cyrebex.www.home.refresh");
        intent.addAction("com.cyrebex.www.app.cancel");
        homeReceiver = new HomeFragmentReceiver(this);
        // It is registered against the activity in onCreate and must be unregistered in onDestroy,
        // or the activity keeps a receiver bound to a dead fragment.
        getActivity().registerReceiver(homeReceiver, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerHomeReceiver();
    }


    @Override
    public void onRequestResult(int requestTag, Object... result) {
        // The first result element is assumed to be the response map. Tags other than 8 are
        // ignored.
        Map<String,Object> map = (Map<String,Object>)result[0];
        switch (requestTag){
            case 8:
                // The pull indicator is stopped before the result is checked, so it closes on
                // failure as well as on success.
                scrollView.onRefreshComplete();
                onDataLoaded(map);
                break;
        }
    }


    Handler handler = new HomeFragment1Handler(this);

    @Override
    public void onResume() {
        // The flag is consumed before super.onResume, so a pending reload fires once per set.
        if(needsRefresh){
            loadHomeData(true);
        }
        needsRefresh = false;
        super.onResume();
        // The register text is shown only when no uid is stored.
        if(TextUtils.isEmpty(CyrebexApplication.getInstance().getUid())){
            registerText.setVisibility(View.VISIBLE);
        }else{
            registerText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // An unfinished pull refresh is closed when the fragment stops, so the indicator is not
        // left spinning.
        if(scrollView.isRefreshing()){
            scrollView.onRefreshComplete();
        }
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onResume2() {
    }

    @Override
    public void onDestroy2() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_rank:
                if(homeBean != null){
                    // The uid is joined with "&", so the ranking URL is expected to already carry
                    // a query string. Nothing opens before the home data has loaded.
                    openWebPage("投资达人榜", homeBean.getTopsUrl() + (LoginUtils.isLoggedIn() ? ("&uid=" + LoginUtils.getUid()) : ""));
                }
                break;
            case R.id.tv_register:
                openActivity(LoginOrRegisterActivity.class);
                break;
        }
    }

    @Override
    public void cancel() {
        mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // No loading dialog is shown, because the pull indicator already signals progress.
        loadHomeData(false);
    }

    @Override
    public void onDestroy(){
        // homeReceiver is set only by registerHomeReceiver, so the null check skips unregistering
        // when that never ran.
        if(homeReceiver != null){
            Context t = getActivity();
            t.unregisterReceiver(homeReceiver);
        }
        super.onDestroy();
    }
}
