/*
 * Shows a three-step onboarding card for register, bind card and view a featured product, built
 * from a HomeBean. setData picks the step from the login state and the bind-card flag, then
 * updateView fills the views for that step. onViewShown redraws the card, and the action button
 * dispatches on the same step. The bean comes from the fragment arguments in onCreate and can be
 * replaced later through setData.
 */
package com.cyrebex.www.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.R;
import com.cyrebex.www.bean.HomeBean;
import com.cyrebex.www.bean.NewUserBean;
import com.cyrebex.www.bean.ProdHotBean;
import com.cyrebex.www.request.UserStatusRequest;
import com.cyrebex.www.ui.activity.LoginOrRegisterActivity;
import com.cyrebex.www.ui.activity.ProductDetailActivity;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * [新手引导布局]
 * 
 */
public class NewUserFragment extends BaseFragment implements View.OnClickListener{

	// 定义常量
	private final int STEP_REGISTER = 0;// 第1步 : 注册
	private final int STEP_BIND_CARD = 1;// 第2步 : 绑卡
	private final int STEP_VIEW = 2;// 第3步 : 产品展示
	/**
	 * Argument key under which the HomeBean is passed in and read in onCreate.
	 */
	public static final String NEW_USER_BEAN_KEY = "new_user_bean";
	
	// 新手引导视图
	@ViewInject(id = R.id.rlt_new_user)
	private RelativeLayout newUserLayout;//整个大布局,即他的父布局
	@ViewInject(id = R.id.tv_tips)
	private TextView tipsText;// 文字
	@ViewInject(id = R.id.iv_status)
	private ImageView statusIcon; // 小图标
	@ViewInject(id = R.id.tv_buy_tips)
	private TextView buyTipsText;// 文字描述
	@ViewInject(id = R.id.tv_buy_nums)
	private TextView buyNumsText;// 文字最高收益
	@ViewInject(id = R.id.tv_next, click = "onClick")
	private TextView actionButton;// 新用户引导,使用新用户bean刷新数据
	
	// HomeBean对象, 用其获得ProdHot对象
	private HomeBean homeBean;
	private NewUserBean newUserBean; // 新用户bean
	/**
	 * Starts at 0, which is STEP_REGISTER, until setData chooses a step.
	 */
	private int currentStep; // 当前步骤

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_new_user, null);
		initView(view);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if(args != null){
			// Read in onCreate, so the bean is ready when onCreateView calls setData.
			homeBean = (HomeBean) args.get(NEW_USER_BEAN_KEY);
		}
	}

	/**
	 * [初始化布局]
	 * 
	 * @param --
	 *            void
	 */
	private void initView(View view) {
		FinalActivity.initInjectedViewFragment(this, view);
        setData(homeBean);
	}

	// 按当前步骤刷新界面
	private void updateView() {
		
		// With no new-user data yet, the views keep their layout defaults.
		if(newUserBean == null){
			return;
		}
		
		switch (currentStep) {
		case STEP_REGISTER:
			// 第1步 : 注册 , 配置小图标
			buyTipsText.setVisibility(View.GONE);
			buyNumsText.setVisibility(View.GONE);
			tipsText.setVisibility(View.VISIBLE);
			
			// Titles arrive as HTML markup and are rendered through Html.fromHtml.
			Spanned s = Html.fromHtml(newUserBean.getTitle());
			tipsText.setText(s);
			
			statusIcon.setImageResource(R.drawable.home_new_user_status1);
			tipsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_money_packet, 0, 0, 0); // 左边小图标
			actionButton.setText("快速注册领红包");
			
			break;
		case STEP_BIND_CARD:
			// 第2步 : 绑卡
			buyTipsText.setVisibility(View.GONE);
			buyNumsText.setVisibility(View.GONE);
			tipsText.setVisibility(View.VISIBLE);
			tipsText.setText(Html.fromHtml(newUserBean.getTitle()));
			
			statusIcon.setImageResource(R.drawable.home_new_user_status2);
			tipsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			actionButton.setText("安全添加银行卡");
			
			break;

		case STEP_VIEW:
			// 第3步 : 产品详情
			buyTipsText.setVisibility(View.VISIBLE);
			buyNumsText.setVisibility(View.VISIBLE);
			tipsText.setVisibility(View.GONE);
			
			buyTipsText.setText(Html.fromHtml(newUserBean.getTitle()));
			buyNumsText.setText(Html.fromHtml(newUserBean.getTitleNum()));
			
			statusIcon.setImageResource(R.drawable.home_new_user_status3);
			actionButton.setText("立即查看");
			
			break;
		}
	}

	/**
	 * 点击监听 : 1.未登录进入注册页面 2.已登录未绑卡进入银行卡绑定 3.产品详情页面
	 */
	private void onActionClick() {

		switch (currentStep) {

		case STEP_REGISTER:// 第1步 : 注册
			openActivity(LoginOrRegisterActivity.class);
			break;
		case STEP_BIND_CARD:// 第2步 : 绑卡
			// Request 80 fetches the user status; NewUserStatusListener receives the result.
			UserStatusRequest.fetchUserStatus(getContext(),
					80, new NewUserStatusListener(
							NewUserFragment.this), true, false);
			break;

		case STEP_VIEW:// 第3步 : 产品详情

			openProductDetail();
			break;

		default:
			break;
		}
	}

	// 进入产品详情
	private void openProductDetail() {
		
		// Without a featured product, tapping does nothing.
		if(homeBean==null||homeBean.getProdHot()==null){
			return;
		}
		
		// This local shadows the field name and holds the featured product.
		ProdHotBean homeBean = this.homeBean.getProdHot();
		final Intent intent = new Intent(getContext(),
				ProductDetailActivity.class);
		intent.putExtra("key_product_id",homeBean.getPid());
		intent.putExtra("key_product_type",homeBean.getPro_type());
		intent.putExtra("key_pro_hot", homeBean.getSnapup());
		intent.putExtra("key_pay_type", "1");
        
		startActivity(intent);
	}

	/**
	 * [设置数据]
	 * 
	 * @param --
	 *            void
	 */
	public void setData(HomeBean bean) {
        // A null bean or one without new-user data leaves the current bean, step and views
        // unchanged.
        if(bean!=null&&bean.getNewUser()!=null){
    		homeBean = bean;
    		newUserBean = bean.getNewUser();//新手
    		
    		// 根据登录和绑卡状态确定当前步骤
    		if (TextUtils.isEmpty(CyrebexApplication.getInstance().getUid())) { // 未登录
    			currentStep = STEP_REGISTER;
    		} else {
    			// Only the exact string "1" counts as bound; any other value keeps the user on the
    			// bind-card step.
    			if ("1".equals(newUserBean.getIsBindCard())) { // 已登录, 已绑定
    				currentStep = STEP_VIEW;
    			} else { // 已登录, 未绑定
    				currentStep = STEP_BIND_CARD;
    			}
    		}

    		updateView();
        }
	}

	@Override
	protected void onViewShown() {
		super.onViewShown();
		// Redraws on every show so the card reflects the current step.
		updateView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_next:
			onActionClick();
			break;
		default:
			break;
		}
	}

}
