/*
 * Shows the details of one transfer order and lets the user start buying it. onCreate binds the
 * views. When the "products_bundle" extra is present, it reads "pro_id" as the transfer order id
 * and calls loadDetail, which submits a signed request with code 33. onEvent takes the reply,
 * stores it in detailBean, and bindDetailViews fills the layout from it. The buy button, once
 * checkLogin and the contract checkbox both pass, submits request 53; success opens
 * OrderConfirmActivity with an OrderDetailBean built from detailBean. The detail reply writes
 * detailBean and contractUrl, and the click handlers read them.
 */
package com.cyrebex.www.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.OrderDetailBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.TradingDetailBean;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.view.MyGridView;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @ClassName: TradingDetailActivity
 * @Description: 转让项目详情
 */
public class TradingDetailActivity extends BaseActivity implements View.OnClickListener, EventListener {
	/**
	 * Root content, made visible only when bindDetailViews finishes without an exception, and
	 * hidden when the detail request fails or binding throws.
	 */
	@ViewInject(id = R.id.tra_detail_main_layout)
	private LinearLayout mainLayout;

	@ViewInject(id = R.id.tra_detail_imgv)
	private ImageView detailImage;

	@ViewInject(id = R.id.tra_detail_name_tv)
	private TextView nameText;

	@ViewInject(id = R.id.tra_electricity_icon)
	private ImageView electricityIcon;

	@ViewInject(id = R.id.tra_electricity_tv)
	private TextView electricityText;

	/**
	 * Clickable entry to the power-station screen, made unclickable in bindDetailViews unless
	 * enable_show_output is "1".
	 */
	@ViewInject(id = R.id.tra_electricity_layout, click = "onClick")
	private RelativeLayout electricityLayout;

	@ViewInject(id = R.id.tra_fixed_profit_tv)
	private TextView fixedProfitText;

	@ViewInject(id = R.id.tra_float_profit_tv)
	private TextView floatProfitText;

	@ViewInject(id = R.id.tra_price_tv)
	private TextView priceText;

	@ViewInject(id = R.id.tra_holetime_tv)
	private TextView holdTimeText;

	@ViewInject(id = R.id.tra_pro_position_tv)
	private TextView positionText;

	@ViewInject(id = R.id.tra_buy_subtract_tv)
	private TextView transferNumText;

	@ViewInject(id = R.id.tra_unit)
	private TextView unitText;

	@ViewInject(id = R.id.tra_year_output_num_tv)
	private TextView yearOutputText;

	@ViewInject(id = R.id.tra_detail_agree_layout, click = "onClick")
	private RelativeLayout agreeLayout;

	@ViewInject(id = R.id.tra_is_contract_imgv, click = "onClick")
	private ImageView contractCheckImage;

	@ViewInject(id = R.id.tra_buy_button, click = "onClick")
	private Button buyButton;

	@ViewInject(id = R.id.tra_project_explain_tv, click = "onClick")
	private TextView projectExplainTab;

	@ViewInject(id = R.id.tra_project_explain_imgv)
	private ImageView projectExplainImage;

	@ViewInject(id = R.id.tra_safe_ensure_tv, click = "onClick")
	private TextView safeEnsureTab;

	@ViewInject(id = R.id.tra_safe_ensure_imgv, click = "onClick")
	private ImageView safeEnsureImage;

	@ViewInject(id = R.id.tra_qualifications_tv, click = "onClick")
	private TextView qualificationsTab;

	@ViewInject(id = R.id.tra_qualifications_imgv)
	private ImageView qualificationsImage;

	@ViewInject(id = R.id.tra_explain_tv)
	private TextView explainText;

	@ViewInject(id = R.id.tra_gridview)
	private MyGridView qualificationGrid;

	/**
	 * Set in loadDetail and used as the Context in bindDetailViews, which only runs from the code
	 * 33 reply to that request, so it is set by then.
	 */
	private Activity activity;

	private String transOrderId;

	private String contractUrl;

	/**
	 * Passed to checkLogin and OrderDetailBean; 2 is also the request code onCodeResult matches to
	 * reload the detail after a login.
	 */
	private final int orderType = 2;

	/**
	 * Category ids compared in updateCategory; any other id hides the product image.
	 */
	private final String catIdTower = "22";
	private final String catIdBlock = "23";
	private final String catIdPower = "24";

	/**
	 * Starts true, so the contract counts as agreed until the user taps the checkbox.
	 */
	private boolean contractAgreed = true;

	/**
	 * Non-null before the first reply, so click handlers that read it early don't dereference
	 * null.
	 */
	private TradingDetailBean detailBean = new TradingDetailBean();

	/**
	 * Created lazily on first use, then reused for later shows.
	 */
	private Dialog bindCardDialog;

	public TradingDetailActivity() {
		super();
	}

	/**
	 * Builds the query, adds uid only when logged in, and signs the map before "token" is added,
	 * so the token is not part of its own input; the reply comes back to onEvent as code 33.
	 */
	private void loadDetail() {
		activity = this;
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "app");
		map.put("c", "product");
		map.put("a", "transferBuyDetail");
		map.put("trans_order_id", transOrderId);
		if (!StringUtils.isEmpty(app.getUid())) {
			map.put("uid", app.getUid());
		}
		String token = Md5Utils.signParams((HashMap<String, String>) map);
		map.put("token", token);
		TaskDispatcher.submit(new RequestOptions(33, map, this));
	}

	/**
	 * Only reached after checkLogin passes in onClick, so uid is put unconditionally; the reply
	 * arrives as code 53.
	 */
	private void requestTestCode() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "product");
		map.put("a", "testCode");
		map.put("uid", app.getUid());
		String token = Md5Utils.signParams((HashMap<String, String>) map);
		map.put("token", token);
		TaskDispatcher.submit(new RequestOptions(53, map, this));
	}

	/**
	 * @Description: 根据catId更改view控件内容和效果
	 * @param catId 商品分类
	 */
	private void updateCategory(String catId) {
		// Example: catId "23" picks the block icon, the unit "块" and a per-piece label; "22" and
		// "24" both use "台".
		if (catIdTower.equals(catId)) {
			detailImage.setBackgroundResource(R.drawable.cdz_icon_2);
			yearOutputText.setText("每台年产碳豆：" + detailBean.getCarbon_bean() + "粒/年");
			unitText.setText("台");
		} else if (catIdBlock.equals(catId)) {
			detailImage.setBackgroundResource(R.drawable.my_icon_2);
			yearOutputText.setText("每块年产碳豆：" + detailBean.getCarbon_bean() + "粒/年");
			unitText.setText("块");
		} else if (catIdPower.equals(catId)) {
			detailImage.setBackgroundResource(R.drawable.ddc_icon_2);
			yearOutputText.setText("每台年产碳豆：" + detailBean.getCarbon_bean() + "粒/年");
			unitText.setText("台");
		} else {
			// An unknown category only hides the image; the unit and yearly output texts keep
			// their layout defaults.
			detailImage.setVisibility(View.INVISIBLE);
		}
	}

	private void bindDetailViews() {
		// Any exception while binding, such as getZr_xgzz returning null before split, hides the
		// whole content instead of showing a half-filled page.
		try {
			//是否展示电站信息入口
			if (!"1".equals(detailBean.getEnable_show_output())) {
				electricityText.setVisibility(View.GONE);
				electricityIcon.setVisibility(View.GONE);
				electricityLayout.setClickable(false);
			}
			
			String catId = detailBean.getCatid();
			// 更新页面控件
			updateCategory(catId);

			contractUrl = detailBean.getContract_url();
			nameText.setText(detailBean.getSubject());
			fixedProfitText.setText(SpanUtils.highlight(activity, "固定年化：" + detailBean.getYhsy() + "%", detailBean.getYhsy() + "%",
					R.color.text_orange_color));

			// Hidden only when both bounds are exactly "0"; lower "0" and high "3" show
			// "浮动年化：0~3%", with "0~3%" passed as the highlighted part.
			if ("0".equals(detailBean.getProfit_lower()) && "0".equals(detailBean.getProfit_high())) {
				floatProfitText.setVisibility(View.GONE);
			} else {
				floatProfitText.setText(SpanUtils.highlight(activity, "浮动年化：" + detailBean.getProfit_lower() + "~"
						+ detailBean.getProfit_high() + "%", detailBean.getProfit_lower() + "~"
						+ detailBean.getProfit_high() + "%", R.color.text_orange_color));
			}

			// The formatted price is built twice, once in the full text and once as the part to
			// highlight, so both must use the same formatting.
			priceText.setText(SpanUtils.highlight(activity, "单价：" + StringUtils.formatMoney(detailBean.getTransfer_price()) + "元", StringUtils.formatMoney(detailBean
					.getTransfer_price()) + "元", R.color.text_orange_color));

			// A year value of "0" means the term is in days: year "0" and day "90" give
			// "可持有天数：90天"; otherwise the year count is shown.
			if ("0".equals(detailBean.getPro_expire_year())) {
				holdTimeText.setText("可持有天数：" + detailBean.getPro_expire_day() + "天");// 按天
			} else {
				holdTimeText.setText("可持有年限：" + detailBean.getPro_expire_year() + "年");// 按年
			}

			positionText.setText("项目位置：" + detailBean.getPro_address());
			transferNumText.setText(detailBean.getTransfer_num());
			explainText.setText(detailBean.getZr_xmjs());

			// Splits the qualification images on ";". The same array feeds the adapter and the
			// click listener, so grid positions match their entries.
			String[] imageArr = detailBean.getZr_xgzz().split(";");
			QualificationAdapter projectImageAdapter = new QualificationAdapter(activity, activity, imageArr);
			qualificationGrid.setAdapter(projectImageAdapter);
			qualificationGrid.setOnItemClickListener(new QualificationClickListener(this, imageArr));
			mainLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
			mainLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Any exception from building or showing the dialog is dropped without a message.
	 */
	private void showBindCardDialog() {
		try {
			if (null == bindCardDialog) {
				bindCardDialog = new CommonDialog(this, null, "您尚未绑卡，是否去绑卡？", "是", "否", new BindCardListener(
						this), null);
			}
			bindCardDialog.show();
		} catch (Exception e) {

		}
	}

	/**
	 * Returns the checkbox state, and toasts the contract name when it is unchecked so the buy
	 * flow stops with a reason.
	 */
	private boolean checkContractAgreed() {
		if (contractAgreed) {
			return true;
		} else {
			showToast("请同意《委托融资租赁合同（自然人）》");
			return false;
		}
	}

	@Override
	public void onEvent(int reqMethod, Object... result) {
		@SuppressWarnings("unchecked")
		Map<String, Object> map = (Map<String, Object>) result[0];
		switch (reqMethod) {
		case 33:
			if (checkResultWithFlag(map, false)) {
				ResultBean b = (ResultBean) map.get("bean");
				// A passing result without a bean still toasts failure, but leaves mainLayout as
				// it was.
				if (b != null) {
					detailBean = (TradingDetailBean) b.getData();
					bindDetailViews();
				} else {
					showToast("抱歉！查询失败！");
				}
			} else {
				showToast("抱歉！查询失败！");
				mainLayout.setVisibility(View.GONE);
			}
			break;
		case 53:
			// Read before the check because the failure branch needs its status and message.
			ResultBean bean = (ResultBean) map.get("bean");
			if (checkResultWithFlag(map, false)) {
				try {
					// Transfer price fills both price arguments, and transfer_num is concatenated
					// with "" to make it a String.
					OrderDetailBean orderBean = new OrderDetailBean(detailBean.getProid(),
							detailBean.getTrans_order_id(), orderType, detailBean.getSubject(),
							detailBean.getTransfer_price(), detailBean.getTransfer_price(), detailBean.getTransfer_num()
									+ "", detailBean.getTransfer_lockupperioddays());
					Intent i = new Intent(this, OrderConfirmActivity.class);
					i.putExtra("INTENT_ORDER_BEAN", orderBean);
					// REORDER_TO_FRONT brings an existing OrderConfirmActivity forward instead of
					// stacking a second one.
					i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(i);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Status "317" (no bank card bound) offers the bind-card dialog; any other failure
				// shows the server message.
				if ("317".equals(bean.getStatus())) {// 未绑卡
					showBindCardDialog();
				} else {
					showErrorToast(bean.getMsg());
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Treated as a login success, so a login with request code 2 reloads the detail, now including
	 * the uid.
	 */
	@Override
	public void onSelected(int requestCode) {
		// LoginUtils 只在登录成功后回调，即登录页的结果 546
		onCodeResult(requestCode, IConstant.login_Success);
	}

	/**
	 * Only request code 2 combined with login_Success triggers a reload; other codes and results
	 * do nothing.
	 */
	public void onCodeResult(int requestCode, int resultCode) {
		switch (requestCode) {
		case 2:
			if (resultCode == IConstant.login_Success) {
				loadDetail();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void initViews() {
		topBar.setLeftImageIsShow(true);
		// Binds every @ViewInject field and its onClick hookup; it must follow setContentView,
		// which onCreate does first, and precede any use of those fields.
		FinalActivity.initInjectedView(this);
	}

	/**
	 * 将光标移动到尾部
	 */
	public void moveCursorToEnd(EditText editText) {
		CharSequence text = editText.getText();
		// Only Spannable text can hold a selection; placing it at text.length() puts the cursor
		// after the last character.
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	@Override
	public void onPause2() {
		// Finishes the activity, so this screen does not stay in the back stack.
		this.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tra_electricity_layout:// 电站信息
			Bundle bundle = new Bundle();
			bundle.putString("type", "traPro");
			// Passes the whole detail bean serialized, with type "traPro", so the target screen
			// can read it.
			bundle.putSerializable("electricity", detailBean);
			openActivityWithBundle(ElectricityMonitorActivity.class, bundle, "electricityBd");
			break;
		case R.id.tra_is_contract_imgv:// 是否同意合同
			// Flag and image change together, so the picture always matches what
			// checkContractAgreed tests.
			if (contractAgreed) {
				contractCheckImage.setBackgroundResource(R.drawable.is_contract_no);
				contractAgreed = false;
			} else {
				contractCheckImage.setBackgroundResource(R.drawable.is_contract_yes);
				contractAgreed = true;
			}
			break;
		case R.id.tra_detail_agree_layout:// 合同
			Bundle agreeBundle = new Bundle();
			agreeBundle.putString("show_type", "agree");
			// contractUrl stays null until the detail reply has been bound.
			agreeBundle.putString("url", contractUrl);
			openActivityWithBundle(QualificationsActivity.class, agreeBundle, "data");
			break;
		case R.id.tra_buy_button:// 购买
			// Short-circuits: the contract check and its toast only happen once the user is logged
			// in.
			if (checkLogin(orderType) && checkContractAgreed()) {
				requestTestCode();
			}
			break;
		case R.id.tra_project_explain_tv:// 项目介绍
			// Each tab colours itself green, shows its own indicator and hides the others. Project
			// and safety reuse explainText, while qualifications swaps in the grid.
			projectExplainTab.setTextColor(getResources().getColor(R.color.text_green_color));
			safeEnsureTab.setTextColor(getResources().getColor(R.color.black));
			qualificationsTab.setTextColor(getResources().getColor(R.color.black));
			projectExplainImage.setVisibility(View.VISIBLE);
			safeEnsureImage.setVisibility(View.GONE);
			qualificationsImage.setVisibility(View.GONE);

			explainText.setText(detailBean.getZr_xmjs());
			explainText.setVisibility(View.VISIBLE);
			qualificationGrid.setVisibility(View.GONE);
			break;
		case R.id.tra_safe_ensure_tv:// 安全保障
			safeEnsureTab.setTextColor(getResources().getColor(R.color.text_green_color));
			projectExplainTab.setTextColor(getResources().getColor(R.color.black));
			qualificationsTab.setTextColor(getResources().getColor(R.color.black));
			projectExplainImage.setVisibility(View.GONE);
			safeEnsureImage.setVisibility(View.VISIBLE);
			qualificationsImage.setVisibility(View.GONE);

			explainText.setText(detailBean.getZr_aqbz());
			explainText.setVisibility(View.VISIBLE);
			qualificationGrid.setVisibility(View.GONE);
			break;
		case R.id.tra_qualifications_tv:// 项目资质
			qualificationsTab.setTextColor(getResources().getColor(R.color.text_green_color));
			projectExplainTab.setTextColor(getResources().getColor(R.color.black));
			safeEnsureTab.setTextColor(getResources().getColor(R.color.black));
			projectExplainImage.setVisibility(View.GONE);
			safeEnsureImage.setVisibility(View.GONE);
			qualificationsImage.setVisibility(View.VISIBLE);

			explainText.setVisibility(View.GONE);
			qualificationGrid.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tra_detail);
		this.initViews();

		// Without the bundle no request is made, and the content keeps its layout-defined state.
		if (getBundleExtra2("products_bundle") != null) {
			transOrderId = getBundleExtra2("products_bundle").getString("pro_id");
			topBar.setTopBarCenterText("商品详情");
			loadDetail();
		}
	}

	@Override
	public void initData() {
	}

	public void onPostLoad() {
	}

	@Override
	public void onClose() {
	}
}
