/*
 * Shows the user's invitation rewards: invite code, QR code, platform totals, and either personal
 * invite statistics or a campaign banner. onCreate hides the optional sections, then initData
 * sends a signed request. The reply (task 92) is stored in inviteInfo, drives every show method
 * and sets loaded. Most click handlers and the share window read inviteInfo, so they depend on
 * that reply having arrived. Moving the current reward into the account balance (task 94) zeroes
 * the locally held amount and redraws only that line.
 */
package com.cyrebex.www.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.InviteInfoBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.dialog.SharePopupWindow;
import com.cyrebex.www.utils.BitmapUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.ShareUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**代理收益信息界面
 * 绑定用户
 * 推荐码
 * 已成功邀请的好友数
 *  
 **/

public class AgentActivity extends BaseActivity implements View.OnClickListener,
		EventListener {

	@ViewInject(id = R.id.llt_agent, click = "onClick")
	private LinearLayout agentLayout;// 整个邀请好友页面

	@ViewInject(id = R.id.llt_code , click = "onClick")
	private LinearLayout codeLayout; // 二维码图片布局
	
	@ViewInject(id = R.id.rlt_user , click = "onClick")
	private RelativeLayout userLayout; //用户邀请统计

	@ViewInject(id = R.id.iv_activity , click = "onClick")
	private ImageView activityImage; // 活动图片

	@ViewInject(id = R.id.iv_code)
	private ImageView codeImage; // 推荐码二维码图片

	@ViewInject(id = R.id.iv_note , click = "onClick")
	private ImageView noteImage; // 领奖资格说明
	
	@ViewInject(id = R.id.tv_frends_counts , click = "onClick")
	private TextView friendsCountView; //邀请好友数量

	@ViewInject(id = R.id.tv_amount_total , click = "onClick")
	private TextView totalAmountView; // 收益总额

	@ViewInject(id = R.id.tv_amount_current)
	private TextView currentAmountView; // 当前奖励金额
	
	@ViewInject(id = R.id.tv_rank)
	private TextView rankView; //排名

	@ViewInject(id = R.id.tv_amount_platform)
	private TextView platformAmountView; // 平台共奖励

	@ViewInject(id = R.id.tv_award_user_counts)
	private TextView awardUserCountView; // 领取用户数

	@ViewInject(id = R.id.tv_code)
	private TextView inviteCodeView; // 推荐码

	@ViewInject(id = R.id.tv_change_amount , click = "onClick")
	private TextView changeAmountView;// 转入账户余额

	@ViewInject(id = R.id.btn_share , click ="onClick")
	private Button shareButton; // 分享

	/**
	 * Holds the last server reply; it stays null until task 92 succeeds with data.
	 */
	private InviteInfoBean inviteInfo;

	/**
	 * Created on the first share and reused, so later shares reopen the same window.
	 */
	private SharePopupWindow shareDialog;
	
	/**
	 * Set only after invite info has been shown; it gates sharing from both the button and
	 * onResume2.
	 */
	private boolean loaded;
	
	/** 获取邀请信息 **/
	@Override
	public void initData() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "user");
		params.put("a", "inviteInfo");
		params.put("uid", app.getUid());
		// Signed over m, c, a and uid before the token itself is added.
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		TaskDispatcher.submit(new RequestOptions(92, params,
				this));
	}

	private void showInviteInfo(InviteInfoBean data) {
		// A null payload leaves the page hidden and loaded false.
		if (data == null) {
			showToast("系统繁忙，请稍候再试");
			return;
		}
		agentLayout.setVisibility(View.VISIBLE);
		loaded = true;
		inviteInfo = data;
		// An is_invited value of 1 picks the personal stats block, and any other value shows the
		// campaign banner. The platform total and invite code are shown in both cases.
		if (data.getIs_invited() == 1) {
			showInvitedStats();
		} else {
			showActivityAward();
		}
		showPlatformAmountAndCode();
	}

	/** 请求转入账户 */
	final void requestChangeToBalance() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "user");
		params.put("a", "changeToBalance");
		params.put("uid", app.getUid());
		// Same signing order as in initData.
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		TaskDispatcher.submit(new RequestOptions(
				94, params, this));
	}

	/** 显示活动获得 */
	private void showActivityAward() {
		activityImage.setVisibility(View.VISIBLE);
		awardUserCountView.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(
				inviteInfo.getAct_img(),
				activityImage,
				BitmapUtils.buildImageOptions(0, 0, 0, false, true));
		// The count is formatted with the ###,### grouping pattern, and that formatted string is
		// what styleParts receives as a part.
		String count = StringUtils.formatNumber("###,###", inviteInfo.getReap_award_user_num());
		String text = count + "名用户已获得此奖励";
		awardUserCountView.setText(SpanUtils.styleParts(this, null, text, new String[] { "", count }, 0x0, 20));
	}

	/** 已使用推荐码的用户 */
	private void showInvitedStats() {
		rankView.setVisibility(View.VISIBLE);
		userLayout.setVisibility(View.VISIBLE);	
		String s = "累计邀请好友：" + inviteInfo.getUser_invite_friend_count() + " 人";
		// The friend count string fills both slots of the parts array, with red and 16 as the
		// style arguments.
		friendsCountView.setText(SpanUtils.styleParts(this, null, s, new String[] { inviteInfo.getUser_invite_friend_count()+"", inviteInfo.getUser_invite_friend_count()+"" }, R.color.red, 16));
	
		double totalAward = inviteInfo.getUser_total_award_money();
		String count = StringUtils.formatNumber("###,###", totalAward+"");
		s = "累计已获得 " + count + " 元";
		totalAmountView.setText(SpanUtils.styleParts(this, null, s, new String[] { count,count }, R.color.red, 33));
		
		int ranking = inviteInfo.getUser_ranking();
		String rank = StringUtils.formatNumber("###,###", ranking+"");
		// Html.fromHtml turns the font tag into a coloured span around the formatted rank.
		s = "30天内获奖励总额已被<font color=#fcce01>"+rank+"</font>人超越"; 
		rankView.setText(Html.fromHtml(s));
		
		showCurrentAmount();
	}

	/** 显示当前可转出金额 */
	private void showCurrentAmount() {
		// Also runs after a successful transfer, when the amount has just been set to 0.0, so the
		// line then shows the formatted zero.
		String amount = StringUtils.formatMoney(inviteInfo.getUser_current_award_money()+"");
		String text = "当前可转出资金： " + amount + " 元";
		currentAmountView.setText(SpanUtils.highlightPart(this, null, text, amount, R.color.red));
	}

	/** 显示平台奖励 */
	private void showPlatformAmountAndCode() {
		String text = StringUtils.formatNumber("###,###", inviteInfo.getPlatform_total_award_money()) + " 元";
		// The unit string "元" fills both part slots, with black and 17 as the style arguments.
		platformAmountView.setText(SpanUtils.styleParts(this, null, text, new String[] { "元", "元" }, R.color.black, 17));

		text = "我的推荐码：" + inviteInfo.getInvite_code();
		inviteCodeView.setText(SpanUtils.highlightPart(this, null, text, inviteInfo.getInvite_code(), R.color.red));

		ImageLoader.getInstance().displayImage(inviteInfo.getQr_img(), codeImage, BitmapUtils.buildImageOptions(0, 0, 0, true, true));
	}

	private void openActivityUrl() {
		String url = inviteInfo.getAct_url();
		// An empty or null act_url makes the banner tap do nothing.
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(this, CommonWebActivity.class);
			intent.putExtra("INTENT_KEY_WEB_TITLE", "邀请好友");
			intent.putExtra("INTENT_KEY_WEB_URL", url);
			startActivity(intent);
		}
	}

	/** 显示分享二维码的对话框 **/
	private void showQrCodeDialog() {		
		// Inflated on each tap, so every tap builds a new dialog and loads the QR image into it
		// again.
		View view = getLayoutInflater().inflate(R.layout.dialog_agent_code, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_code);
		Dialog dialog = new Dialog(this, R.style.customdialog);			
		dialog.setContentView(view);
		dialog.show();

		ImageLoader.getInstance().displayImage(inviteInfo.getQr_img(), imageView, BitmapUtils.buildImageOptions(0, 0, 0, true, true));
	}

	/** 分享链接 **/
	private void showShareDialog() {
		// The first call builds the window from inviteInfo's share fields. Later calls only show
		// that window again if it is hidden, so its content stays as it was when first built.
		if (shareDialog == null) {
			shareDialog = ShareUtils.showShareWindow(this, inviteInfo.getShare_title(),
					inviteInfo.getShare_content(), inviteInfo.getShare_url(),
					inviteInfo.getShare_img());
		} else {
			if (!shareDialog.isShowing()) {
				shareDialog.show();
			}
		}
	}

	/** 显示没有奖励的提示 */
	private void showNoAwardDialog() {

		CommonDialog dialog = new CommonDialog(this, "",
				"亲，当前您还没有奖励资金，邀请好友成功即获奖励，马上去邀请吧~", "确认", "",
				null, null);
		dialog.show();
	}

	/** 显示转入账户对话框 */
	private void showChangeDialog() {
		CommonDialog dialog = new CommonDialog(this);
		// The title shows the transferable amount inside an HTML font tag.
		dialog.setTitle(Html.fromHtml("转入资金：<font color=#ff0000>" + StringUtils.formatMoney(inviteInfo.getUser_current_award_money() + "")+ "</font>元"));
		dialog.setContentText("将当前奖励资金转入账户余额，在账户余额中，完成提现操作");
		// Confirm is bound to an AgentAction for this activity, and cancel has no listener.
		dialog.setLeftButton("确认", new AgentAction(this));
		dialog.setRightButton("取消", null);
		dialog.show();
	}

	/** 显示领取资格说明 **/
	private void showNoteDialog() {	
		// The rule text comes straight from inviteInfo.getNote().
		View view = getLayoutInflater().inflate(R.layout.dialog_agent_note, null);
		TextView amountView = (TextView) view.findViewById(R.id.tv_note);
		amountView.setText(inviteInfo.getNote());
		Dialog dialog = new Dialog(this, R.style.customdialog);			
		dialog.setContentView(view);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agent);
		initViews();
		initData();
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("邀请好友");
		topBar.setLeftImageIsShow(true);
		topBar.setRightTextViewIsShow(true);
		topBar.setTopRightText("分享");
		// Optional sections start hidden; showInviteInfo reveals only the ones that apply.
		agentLayout.setVisibility(View.GONE);
		userLayout.setVisibility(View.GONE);
		activityImage.setVisibility(View.GONE);
		awardUserCountView.setVisibility(View.GONE);
		rankView.setVisibility(View.GONE);
	}

	@Override
	public void onEvent(int taskId, Object... params) {
		Map<String, Object> valueMap = (Map<String, Object>) params[0];
		ResultBean<InviteInfoBean> resultBean;
		switch (taskId) {
		case 92: // 获取邀请信息
			resultBean = (ResultBean<InviteInfoBean>) valueMap.get("bean");
			if (checkResult(valueMap)) {
				showInviteInfo(resultBean.getData());
			}
			break;
		case 94: // 转入账户余额
			if (checkResult(valueMap)) {
				showToast("转入成功");
				// Zeroed locally instead of fetching invite info again.
				inviteInfo.setUser_current_award_money(0.0);
				showCurrentAmount();
			}			
			break;
		}
	}

	@Override
	public void onClose() {
	}

	@Override
	public void onResume2() {
		// When onResume2 runs after the data has loaded, the share window is built or shown again.
		if (loaded) {
			showShareDialog();
		}		
	};

	/**
	 * 处理点击事件
	 */
	@Override
	public void onClick(View v) {
		// Rapid repeat taps on the same view id are dropped.
		if (NetworkUtils.isFastClick(v.getId())) {
			return;
		}
		switch (v.getId()) {
		// The campaign image opens the campaign page.
		case R.id.iv_activity:
			openActivityUrl();
			break;
		case R.id.tv_frends_counts:
			openActivity(AgentFriendsActivity.class);
			break;
		case R.id.tv_amount_total:
			openActivity(AgentRewardsActivity.class);
			break;
		case R.id.iv_note:
			showNoteDialog();
			break;
		case R.id.tv_change_amount:
			// A positive amount opens the transfer confirmation; zero or less shows the no-reward
			// notice.
			if (inviteInfo.getUser_current_award_money() > 0) {
				showChangeDialog();
			} else {
				showNoAwardDialog();
			}
			break;
		case R.id.llt_code:
			showQrCodeDialog();
			break;		
		case R.id.btn_share:
			if (loaded) {
				showShareDialog();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 点击返回键的时候，先关闭分享dialog
		if (keyCode == KeyEvent.KEYCODE_BACK && shareDialog != null
				&& shareDialog.isShowing()) {
			shareDialog.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
