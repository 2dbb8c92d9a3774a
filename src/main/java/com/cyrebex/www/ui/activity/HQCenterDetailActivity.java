/*
 * Shows one product's detail and drives its purchase. onCreate reads pro_id and pro_cat_id from
 * the "hq_detail_bd" bundle, then loadDetail submits request 86 through TaskDispatcher. onEvent
 * stores the returned HQDetailBean, and bindDetail fills the views from the first buy option.
 * Picking another option goes through HQChooseActivity; onActivityResult stores the index and
 * refreshSelectedOption recomputes the discounted price. The buy button checks login, then
 * validateBuyInput, then sends request 40; a successful reply builds an OrderDetailBean from
 * detailBean, selectedOptionIndex, both prices and the quantity text, and opens
 * OrderConfirmActivity.
 */
package com.cyrebex.www.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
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
import com.cyrebex.www.bean.HQDetailBean;
import com.cyrebex.www.bean.HQDetailOptionsBean;
import com.cyrebex.www.bean.OrderDetailBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 商品详情
 * 
 */

public class HQCenterDetailActivity extends BaseActivity implements
		View.OnClickListener, EventListener {

	@ViewInject(id = R.id.hqdetail_name_tv)
	private TextView nameText;
	@ViewInject(id = R.id.hq_electricity_tv)
	private TextView electricityText;
	@ViewInject(id = R.id.hq_old_price_tv)
	private TextView oldPriceText;
	@ViewInject(id = R.id.hq_new_price_tv)
	private TextView newPriceText;
	@ViewInject(id = R.id.hq_profit_tv)
	private TextView profitText;
	@ViewInject(id = R.id.hq_sdq_tv)
	private TextView sdqText;
	@ViewInject(id = R.id.hq_discount_tv)
	private TextView discountText;
	@ViewInject(id = R.id.hq_cost_tv)
	private TextView costText;
	@ViewInject(id = R.id.hq_buy_edit)
	private EditText buyEdit;
	/**
	 * The click attribute makes the injection route this view's clicks to onClick; injected fields
	 * without it only display data.
	 */
	@ViewInject(id = R.id.hq_year_output_num_tv, click = "onClick")
	private TextView yearOutputText;
	@ViewInject(id = R.id.hq_gridview)
	private MyGridView gridView;
	@ViewInject(id = R.id.hq_iscontract_imgv, click = "onClick")
	private ImageView contractImage;

	@ViewInject(id = R.id.hq_electricity_icon)
	private ImageView electricityIcon;

	@ViewInject(id = R.id.hq_buy_button, click = "onClick")
	private Button buyButton;

	@ViewInject(id = R.id.hq_detail_layout, click = "onClick")
	private LinearLayout detailLayout;
	@ViewInject(id = R.id.hq_control_layout, click = "onClick")
	private RelativeLayout controlLayout;
	@ViewInject(id = R.id.hq_detail_agree_layout, click = "onClick")
	private RelativeLayout agreeLayout;
	@ViewInject(id = R.id.hq_detail_main_layout, click = "onClick")
	private LinearLayout mainLayout;

	@ViewInject(id = R.id.hq_project_explain_tv, click = "onClick")
	private TextView projectExplainText;
	@ViewInject(id = R.id.hq_safe_ensure_tv, click = "onClick")
	private TextView safeEnsureText;
	@ViewInject(id = R.id.hq_qualifications_tv, click = "onClick")
	private TextView qualificationsText;

	@ViewInject(id = R.id.hq_buy_add_tv, click = "onClick")
	private TextView buyAddText;
	@ViewInject(id = R.id.hq_buy_subtract_tv, click = "onClick")
	private TextView buySubtractText;

	@ViewInject(id = R.id.hq_explain_imgv)
	private ImageView explainImage;
	@ViewInject(id = R.id.hq_safe_ensure_imgv)
	private ImageView safeEnsureImage;
	@ViewInject(id = R.id.hq_qualifications_imgv)
	private ImageView qualificationsImage;
	@ViewInject(id = R.id.hq_explain_tv)
	private TextView explainText;

	@ViewInject(id = R.id.hq_unit)
	private TextView unitText;

	/**
	 * Stays null until the request-86 response arrives; onClick branches and onEvent dereference
	 * it without a null check.
	 */
	private HQDetailBean detailBean;

	/**
	 * Taken from the detail response and passed to QualificationsActivity when the agreement row
	 * is tapped.
	 */
	private String contractUrl;

	/**
	 * Request code for HQChooseActivity; onActivityResult matches on it.
	 */
	private static final int REQUEST_CHOOSE_OPTIONS = 1;

	private Activity activity;

	/**
	 * Passed to checkLogin and into OrderDetailBean; handleCode reacts to type 3, the same value,
	 * by reloading the detail.
	 */
	private final int orderType = 3;

	private Dialog dialog;

	private final int defaultQuantity = 1;

	private final int modeTwo = 2;

	/**
	 * Starts as true and flips with each tap on the contract image; validateBuyInput refuses to
	 * buy while it is false.
	 */
	private boolean contractAgreed = true;

	private String proId;

	private String proCatId;

	/**
	 * Index into getBuy_options(); 0 by default, which matches the option bindDetail shows first.
	 * It is replaced by the row position returned from HQChooseActivity.
	 */
	private int selectedOptionIndex;

	private ArrayList<HQDetailOptionsBean> buyOptions = new ArrayList<HQDetailOptionsBean>();

	private double price;
	/**
	 * Holds price minus discountRate percent, rounded; it is shown and sent as the order price.
	 */
	private double finalPrice;
	private double discountRate;

	/**
	 * Both are parsed in bindDetail; validateBuyInput uses the smaller one as the purchase limit.
	 */
	private int transferAllowBuy;
	private int allowBuyNum;

	@Override
	public void initData() {
	}

	@Override
	public void initViews() {
		topBar.setTopBarCenterText("商品详情");
		topBar.setLeftImageIsShow(true);
		// Binds the @ViewInject fields, so it must run after setContentView and before any of
		// those fields is used.
		FinalActivity.initInjectedView(this);
	}

	public void initListener() {
	}

	/**
	 * 减量或加量
	 * 
	 * @param mode
	 *            1为减量，2为加量
	 */
	private void adjustQuantity(int mode) {
		// -1 marks text that did not parse, so such text skips the arithmetic and reaches the
		// final else branch.
		int buyQuantity = -1;
		try {
			buyQuantity = Integer.valueOf(buyEdit.getText().toString());
		} catch (NumberFormatException e) {
		}

		if ("".equals(buyEdit.getText().toString())
				|| buyEdit.getText().toString() == null) {
			buyEdit.setText(String.valueOf(0));
		} else if (buyQuantity >= 0) {

			// Example: "3" with mode 1 becomes 2, and "4" with mode 2 becomes 5.
			if (mode == 1) {
				buyQuantity--;
			}
			if (mode == 2) {
				buyQuantity++;
			}

			// The result is clamped to at least 1, so subtracting from 1 stays at 1. Empty,
			// negative or unreadable text is reset to 0 instead.
			buyEdit.setText(String.valueOf(buyQuantity > 1 ? buyQuantity : 1));
		} else {
			buyEdit.setText(String.valueOf(0));
		}

		// setText leaves the cursor at the start, so it is moved behind the new number.
		moveCursorToEnd(buyEdit);
	}

	/**
	 * 拉取详情
	 */
	private void loadDetail() {

		activity = this;
		// m, c and a select the server action; uid is added only when one exists, so the detail
		// also loads for a user who is not logged in.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("m", "app");
		paramMap.put("c", "product");
		paramMap.put("a", "currentBuyDetail");
		paramMap.put("proid", proId);
		if (!StringUtils.isEmpty(app.getUid())) {
			paramMap.put("uid", app.getUid());
		}
		// 86 is the code onEvent switches on to handle this response, with this activity as
		// listener.
		TaskDispatcher.submit(new RequestOptions(86, paramMap, this));
	}

	/**
	 * 通用购买判断
	 */
	private void requestBuyCheck() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "product");
		params.put("a", "testCode");
		params.put("uid", app.getUid());
		// signParams receives the map after m, c, a and uid are set, so the token is computed once
		// those entries exist.
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		// Request code 40 routes the reply to onEvent's buy-check branch.
		TaskDispatcher.submit(new RequestOptions(40, params, this));
	}

	private void bindDetail() {
		try {
			// Unless enable_show_output is "1", the output views are hidden and the control row
			// can no longer be clicked, so the monitor screen cannot be opened.
			if (!"1".equals(detailBean.getEnable_show_output())) {
				electricityText.setVisibility(View.GONE);
				electricityIcon.setVisibility(View.GONE);
				controlLayout.setClickable(false);
				controlLayout
						.setBackgroundResource(R.drawable.background_white_middle);
			}

			// Integer.valueOf throws on non-numeric text; the catch below then hides the whole
			// main layout.
			transferAllowBuy = Integer
					.valueOf(detailBean.getTransfer_allow_buy());
			allowBuyNum = Integer.valueOf(detailBean.getAllow_buy_num());
			buyOptions = (ArrayList) detailBean.getBuy_options();

			nameText.setText(detailBean.getSubject());
			price = Double.valueOf(detailBean.getPrice());
			discountRate = Double.valueOf(detailBean.getBuy_options().get(0)
					.getDiscountrate());
			// Example: a price of 100 with discountrate 5 gives 100 × 95 / 100 = 95, which is then
			// rounded through roundAmount and parsed back to a double.
			finalPrice = price * (100.0 - discountRate) / 100.0;
			finalPrice = Double.valueOf(StringUtils.roundAmount(String
					.valueOf(finalPrice)));

			newPriceText.setText("¥  "
					+ StringUtils.formatAmount(String.valueOf(finalPrice)));
			oldPriceText.setText(StringUtils.formatAmount(detailBean.getPrice()));
			oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			// The first display always uses option 0; refreshSelectedOption repeats these fields
			// for the chosen index.
			profitText.setText(detailBean.getBuy_options().get(0).getApr()
					+ "%");
			sdqText.setText(detailBean.getBuy_options().get(0)
					.getLockupperioddays()
					+ "天");
			discountText.setText(detailBean.getBuy_options().get(0)
					.getDiscountrate()
					+ "%");
			costText.setText(detailBean.getBuy_options().get(0).getTransferfee()
					+ "%");

			// A pro_cat_id of "6" switches the unit label and the output line to "台"; any other
			// value, null included, uses "块".
			if ("6".equals(proCatId)) {
				unitText.setText("  台");
				yearOutputText.setText("每台年产碳豆：" + detailBean.getNote2()
						+ "粒/年");
			} else {
				unitText.setText("  块");
				yearOutputText.setText("每块年产碳豆：" + detailBean.getNote2()
						+ "粒/年");
			}

			explainText.setText(detailBean.getZr_xmjs());
			contractUrl = detailBean.getContract_url();

			// zr_xgzz is a semicolon-separated list, so "a;b" gives two grid cells. The adapter
			// and the click listener get the same array, so positions line up.
			String[] qualificationsArr = detailBean.getZr_xgzz().split(";");
			QualificationAdapter adapter = new QualificationAdapter(this, this,
					qualificationsArr);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new QualificationClickListener(
					this, qualificationsArr));

			// The layout becomes visible only after every step above succeeds; any exception
			// leaves it hidden.
			mainLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
			mainLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 验证输入，表示能否进行购买
	 * 
	 * @return 能否购买
	 */
	private boolean validateBuyInput() {
		// Returns true only when the contract is agreed and the quantity is within range; each
		// rejection shows its own toast.
		boolean result = false;

		try {
			if (contractAgreed) {
				if (!"".equals(buyEdit.getText().toString().trim())) {
					int buyNum = Integer.valueOf(buyEdit.getText().toString()
							.trim());
					// "-3" is accepted as 3 and written back. onEvent also takes the absolute
					// value, so the order quantity matches the checked one.
					buyNum = Math.abs(buyNum);
					buyEdit.setText(String.valueOf(buyNum));

					int maxBuyNum;
					// Takes the smaller of the two limits, so 10 and 5 give a maximum of 5.
					if (transferAllowBuy > allowBuyNum) {
						maxBuyNum = allowBuyNum;
					} else {
						maxBuyNum = transferAllowBuy;
					}

					if (buyNum > maxBuyNum) {
						showToast("抱歉！您仅可购买" + maxBuyNum + "块!");
					} else if (buyNum <= 0) {
						showToast("抱歉！数量不正确！");
					} else {
						result = true;
					}
				} else {
					showToast("请输入数量！");
				}
			} else {
				showToast("请同意《委托融资租赁合同（自然人）》");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Repeats bindDetail's option fields and price formula for selectedOptionIndex; an index
	 * outside the list throws and hides the main layout.
	 */
	private void refreshSelectedOption() {
		try {
			profitText.setText(detailBean.getBuy_options()
					.get(selectedOptionIndex).getApr()
					+ "%");
			sdqText.setText(detailBean.getBuy_options().get(selectedOptionIndex)
					.getLockupperioddays()
					+ "天");
			discountText.setText(detailBean.getBuy_options()
					.get(selectedOptionIndex).getDiscountrate()
					+ "%");
			costText.setText(detailBean.getBuy_options()
					.get(selectedOptionIndex).getTransferfee()
					+ "%");

			discountRate = Double.valueOf(detailBean.getBuy_options()
					.get(selectedOptionIndex).getDiscountrate());
			finalPrice = price * (100.0 - discountRate) / 100.0;

			finalPrice = Double.valueOf(StringUtils.roundAmount(String
					.valueOf(finalPrice)));
			newPriceText.setText("¥  "
					+ StringUtils.formatAmount(String.valueOf(finalPrice)));
		} catch (Exception e) {
			mainLayout.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQUEST_CHOOSE_OPTIONS:
			if (data != null) {
				// Backing out of the chooser returns no intent, so the current option is kept; a
				// missing extra falls back to option 0.
				selectedOptionIndex = data.getIntExtra("Options_id", 0);
				refreshSelectedOption();
			}
			break;
		}
	}

	/**
	 * 未绑卡提示
	 */
	public void showBindCardDialog() {

		try {
			// The dialog is built on the first call and reused on later ones.
			if (dialog == null) {

				dialog = new CommonDialog(this, null, "您尚未绑卡，是否去绑卡？", "是",
						"否", new BindCardListener(this), null);
			}
			dialog.show();
		} catch (Exception e) {

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hq_control_layout:
			Bundle bundle = new Bundle();
			bundle.putString("type", "newPro");
			// The whole detail bean goes to ElectricityMonitorActivity under the "electricityBd"
			// bundle key.
			bundle.putSerializable("electricity", detailBean);
			openActivityWithBundle(ElectricityMonitorActivity.class, bundle, "electricityBd");

			break;
		case R.id.hq_detail_layout:
			Intent chooseIntent = new Intent(this, HQChooseActivity.class);
			// The chooser receives the whole bean and reads buy_options from it.
			chooseIntent.putExtra("hq_options", detailBean);

			startActivityForResult(chooseIntent, REQUEST_CHOOSE_OPTIONS);
			break;
		case R.id.hq_buy_subtract_tv:

			adjustQuantity(1);
			break;
		case R.id.hq_buy_add_tv:
			adjustQuantity(2);
			break;
		case R.id.hq_iscontract_imgv:
			if (contractAgreed) {
				contractImage
						.setBackgroundResource(R.drawable.is_contract_no);
				contractAgreed = false;
			} else {
				contractImage
						.setBackgroundResource(R.drawable.is_contract_yes);
				contractAgreed = true;
			}
			break;
		case R.id.hq_detail_agree_layout:
			Bundle bd = new Bundle();
			bd.putString("show_type", "agree");
			bd.putString("url", contractUrl);
			openActivityWithBundle(QualificationsActivity.class, bd, "data");
			break;
		case R.id.hq_buy_button:
			// A user who is not logged in does not get past this check; once login succeeds,
			// onSelected calls handleCode, which reloads the detail.
			if (checkLogin(orderType)) {
				if (validateBuyInput()) {
					requestBuyCheck();
				}
			}
			break;
		// Each of the three tabs highlights its label and shows only its own indicator. The first
		// two write into explainText, and the third shows the qualification grid in its place.
		case R.id.hq_project_explain_tv:
			projectExplainText.setTextColor(getResources().getColor(
					R.color.text_green_color));
			safeEnsureText.setTextColor(getResources().getColor(R.color.black));
			qualificationsText.setTextColor(getResources().getColor(
					R.color.black));

			explainImage.setVisibility(View.VISIBLE);
			safeEnsureImage.setVisibility(View.GONE);
			qualificationsImage.setVisibility(View.GONE);

			explainText.setText(detailBean.getZr_xmjs());
			explainText.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			break;
		case R.id.hq_safe_ensure_tv:
			safeEnsureText.setTextColor(getResources().getColor(
					R.color.text_green_color));
			projectExplainText.setTextColor(getResources()
					.getColor(R.color.black));
			qualificationsText.setTextColor(getResources().getColor(
					R.color.black));

			explainImage.setVisibility(View.GONE);
			safeEnsureImage.setVisibility(View.VISIBLE);
			qualificationsImage.setVisibility(View.GONE);

			explainText.setText(detailBean.getZr_aqbz());
			explainText.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			break;
		case R.id.hq_qualifications_tv:
			qualificationsText.setTextColor(getResources().getColor(
					R.color.text_green_color));
			projectExplainText.setTextColor(getResources()
					.getColor(R.color.black));
			safeEnsureText.setTextColor(getResources().getColor(R.color.black));

			explainImage.setVisibility(View.GONE);
			safeEnsureImage.setVisibility(View.GONE);
			qualificationsImage.setVisibility(View.VISIBLE);

			explainText.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onSelected(int type) {
		// LoginUtils 只在登录成功后回调，即登录页的结果 546
		handleCode(type, IConstant.login_Success);
	}

	public void handleCode(int type, int code) {
		switch (type) {
		case 3:
			if (code == IConstant.login_Success) {
				loadDetail();
			}
			break;
		}
	}

	@Override
	public void onEvent(int requestCode, Object... results) {
		// results[0] is a map whose "bean" entry holds the ResultBean for this request.
		Map<String, Object> map = (Map<String, Object>) results[0];
		switch (requestCode) {
		case 40:
			ResultBean testResultBean = (ResultBean) map.get("bean");
			if (checkResultWithFlag(map, false)) {
				try {
					// The quantity is parsed again with the same absolute value validateBuyInput
					// applied, and the option id and lock-up days come from the current selection.
					OrderDetailBean bean = new OrderDetailBean(detailBean
							.getPro_id(), detailBean.getBuy_options()
							.get(selectedOptionIndex).getId(), orderType,
							detailBean.getSubject(), price + "", finalPrice
									+ "", Math.abs(Integer.valueOf(
									buyEdit.getText().toString().trim())) + "",
							detailBean.getBuy_options().get(selectedOptionIndex)
									.getLockupperioddays());

					Intent orderIntent = new Intent(this,
							OrderConfirmActivity.class);
					orderIntent.putExtra("INTENT_ORDER_BEAN", bean);
					// If an OrderConfirmActivity is already in the task, it is brought to the
					// front instead of a new one being stacked.
					orderIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(orderIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Status "317" opens the bind-card prompt; any other failure shows the server's
				// message.
				if ("317".equals(testResultBean.getStatus())) {
					showBindCardDialog();
				} else {
					showErrorToast(testResultBean.getMsg());
				}
			}
			break;
		case 86:
			ResultBean bean = (ResultBean) map.get("bean");
			if (checkResult(map)) {
				if (bean != null) {
					detailBean = (HQDetailBean) bean.getData();
					bindDetail();
				} else {
					showToast("抱歉！查询失败！");
				}
			}

			break;
		}
	}

	@Override
	public void onClose() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hq_center_detail);

		initViews();

		// Without this bundle, proId and proCatId stay null.
		Bundle bundle = getIntent().getBundleExtra("hq_detail_bd");
		if (bundle != null) {
			proId = bundle.getString("pro_id");
			proCatId = bundle.getString("pro_cat_id");
		}

		loadDetail();
	}

	/**
	 * Sets the selection to the text length; this runs only when the text is Spannable, which an
	 * EditText's editable text is.
	 */
	public void moveCursorToEnd(EditText et) {
		CharSequence text = et.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

}
