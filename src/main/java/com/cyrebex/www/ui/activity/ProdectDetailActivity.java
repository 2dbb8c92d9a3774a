/*
 * Shows one product's detail page. onCreate reads the product id and category from the
 * "products_bundle" extra and submits request 16; onEvent puts the reply into detailBean, and
 * fillProductInfo fills the views in one of three layouts chosen by category. A buy tap runs
 * checkLogin(1), checkBuyInput and checkTestCode, and the request 40 reply either opens
 * OrderConfirmActivity or shows a bind-card dialog or an error. fillProductInfo stores the
 * quantity limits, price, subject and lock period in fields, and the purchase check and order step
 * read them later, so no order can go through before the detail reply arrives.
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
import com.cyrebex.www.bean.ProDetailBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.utils.TimeUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.view.MyGridView;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Listens for both clicks and request replies; the numbers passed to RequestOptions (16 and 40)
 * are the same values onEvent switches on.
 */
public class ProdectDetailActivity extends BaseActivity implements View.OnClickListener, EventListener {

	@ViewInject(id = R.id.prodetail_imgv)
	private ImageView productImage;
	@ViewInject(click = "onClick", id = R.id.pro_buy_subtract_tv)
	private TextView buySubtractText;
	@ViewInject(click = "onClick", id = R.id.pro_buy_add_tv)
	private TextView buyAddText;
	@ViewInject(id = R.id.pro_buy_edit)
	private EditText buyNumEdit;
	@ViewInject(id = R.id.year_profit_tv)
	private TextView yearProfitText;
	@ViewInject(id = R.id.year_output_num_layout)
	private LinearLayout yearOutputNumLayout;

	@ViewInject(id = R.id.pro_price_layout)
	private LinearLayout proPriceLayout;
	@ViewInject(id = R.id.pro_cdz_price_layout)
	private LinearLayout proCdzPriceLayout;
	@ViewInject(id = R.id.fixed_profit_tv)
	private TextView fixedProfitText;
	@ViewInject(id = R.id.float_profit_tv)
	private TextView floatProfitText;
	@ViewInject(id = R.id.pro_cdz_price_tv)
	private TextView cdzPriceText;

	@ViewInject(id = R.id.pro_price_tv)
	private TextView priceText;
	@ViewInject(id = R.id.lock_time_tv)
	private TextView lockTimeText;
	@ViewInject(id = R.id.have_time_tv)
	private TextView haveTimeText;
	@ViewInject(id = R.id.already_buy_num_tv)
	private TextView alreadyBuyNumText;
	@ViewInject(id = R.id.project_location_tv)
	private TextView projectLocationText;
	@ViewInject(id = R.id.total_num_tv)
	private TextView totalNumText;
	@ViewInject(id = R.id.overplus_num_tv)
	private TextView overplusNumText;
	@ViewInject(id = R.id.can_buy_num_tv)
	private TextView canBuyNumText;
	@ViewInject(id = R.id.year_output_num_tv)
	private TextView yearOutputNumText;
	@ViewInject(id = R.id.pro_unit)
	private TextView unitText;

	@ViewInject(click = "onClick", id = R.id.buy_button)
	private Button buyButton;

	@ViewInject(id = R.id.prodetail_name_tv)
	private TextView prodetailNameText;
	@ViewInject(click = "onClick", id = R.id.project_explain_tv)
	private TextView projectExplainText;
	@ViewInject(click = "onClick", id = R.id.safe_ensure_tv)
	private TextView safeEnsureText;
	@ViewInject(click = "onClick", id = R.id.qualifications_tv)
	private TextView qualificationsText;

	@ViewInject(id = R.id.project_explain_imgv)
	private ImageView projectExplainImage;
	@ViewInject(id = R.id.safe_ensure_imgv)
	private ImageView safeEnsureImage;
	@ViewInject(id = R.id.qualifications_imgv)
	private ImageView qualificationsImage;
	@ViewInject(id = R.id.explain_tv)
	private TextView explainText;
	@ViewInject(id = R.id.pro_gridview)
	private MyGridView proGridView;

	@ViewInject(click = "onClick", id = R.id.detail_agree_layout)
	private RelativeLayout detailAgreeLayout;

	@ViewInject(click = "onClick", id = R.id.is_contract_imgv)
	private ImageView contractCheckImage;
	@ViewInject(id = R.id.detail_main_layout)
	private LinearLayout detailMainLayout;
	@ViewInject(id = R.id.have_reserve_tv)
	private TextView haveReserveText;

	@ViewInject(id = R.id.electricity_layout, click = "onClick")
	private RelativeLayout electricityLayout;
	@ViewInject(id = R.id.electricity_tv)
	private TextView electricityText;
	@ViewInject(id = R.id.electricity_icon)
	private ImageView electricityIcon;
	@ViewInject(id = R.id.have_reserve_jj_tv)
	private TextView haveReserveJjText;

	/**
	 * changeBuyNum compares its argument against these, so 1 decrements and 2 increments; any
	 * other value leaves the number as typed, apart from the lower bound of 1.
	 */
	private final int actionSubtract = 1;
	private final int actionReduce = 1;
	private final int actionAdd = 2;
	/**
	 * Starts true, so the contract counts as accepted until the checkbox image is tapped to clear
	 * it.
	 */
	private boolean agreeContract = true;
	/**
	 * Stays 0 until fillProductInfo parses the server's maxsl, so before the detail loads every
	 * quantity is rejected: any positive input exceeds it, and 0 falls below minBuyNum of 1.
	 */
	private int maxBuyNum = 0;
	private int minBuyNum = 1;
	/**
	 * Copied from allow_buy_num; checkBuyInput rejects quantities above it, and a value of 0 or
	 * less disables the buy button.
	 */
	private int remainNum = 0;
	private String proId;
	/**
	 * Set to "-1" by every branch of fillProductInfo and passed as is into the OrderDetailBean
	 * built for the confirm page.
	 */
	private String orderNo;
	private String lockPeriod;
	private String price;
	private String subject;
	private String proCatId;
	/**
	 * Comes from the detail reply and is null until then, so tapping the agreement row earlier
	 * passes a null "url" to QualificationsActivity.
	 */
	private String agreementUrl;
	private Activity context;
	private Dialog bindCardDialog;
	/**
	 * Replaced by the bean from each request 16 reply. The tab clicks and the electricity row read
	 * it, so before a reply they see an empty bean.
	 */
	private ProDetailBean detailBean = new ProDetailBean();
	/**
	 * Category ids as strings, compared with proCatId (taken from the launching bundle) to choose
	 * the layout branch and icon.
	 */
	private final String categoryFour = "4";
	private final String categoryFive = "5";
	private final String categorySix = "6";

	/**
	 * 改变购买数量
	 */
	private void changeBuyNum(int action) {
		// Stays 1 only on the empty-input path, where it is never used; otherwise it is
		// overwritten by the parsed text or by -1 on a parse failure.
		int num = 1;
		// Empty input is reset to "0" without applying the action. A negative number, or text that is
		// not a whole number, is also reset to "0" in the else branch further down.
		if ("".equals(buyNumEdit.getText().toString()) || buyNumEdit.getText().toString() == null) {
			buyNumEdit.setText(String.valueOf(0));
		} else {
			try {
				num = Integer.valueOf(buyNumEdit.getText().toString());
			} catch (NumberFormatException e) {
				// -1 is a marker that sends unparseable text to the reset-to-"0" branch, because
				// it fails the num >= 0 test.
				num = -1;
			}
			if (num >= 0) {
				switch (action) {
				case actionSubtract:
					num--;
					break;
				case actionAdd:
					num++;
					break;
				}
				// The result is floored at 1, so subtracting from "1" or "0" gives "1" and adding
				// to "5" gives "6"; upper limits are applied only later, in checkBuyInput.
				if (num > 1) {
					num = num;
				} else {
					num = 1;
				}
				buyNumEdit.setText(String.valueOf(num));
			} else {
				buyNumEdit.setText(String.valueOf(0));
			}
		}
		// setText leaves the cursor at the start, so it is moved behind the digits so that typing
		// continues from the end.
		moveCursorToEnd(buyNumEdit);
	}

	/**
	 * 获取商品详情
	 */
	private void loadProductDetail() {
		// Keeps an Activity reference to this screen.
		context = this;
		Map<String, String> params = new HashMap<String, String>();
		// m/c/a select the server module, controller and action; the reply is delivered to onEvent
		// with type 16.
		params.put("m", "App");
		params.put("c", "product");
		params.put("a", "productDetail");
		params.put("pro_id", proId);
		// uid is sent only when the app holds a logged-in id, so the same call serves both guest
		// and logged-in views.
		if (!StringUtils.isEmpty(app.getUid())) {
			params.put("uid", app.getUid());
		}
		TaskDispatcher.submit(new RequestOptions(16, params, this));
	}

	/**
	 * 设置商品图标
	 */
	private void setProductIcon(String catId) {
		// Category ids "1"–"6" each map to one drawable; any other id, including null, hides the
		// image but keeps its space (INVISIBLE, not GONE).
		if ("2".equals(catId)) {
			productImage.setBackgroundResource(R.drawable.mj_icon_2);
		} else if ("1".equals(catId)) {
			productImage.setBackgroundResource(R.drawable.mc_icon_2);
		} else if ("3".equals(catId)) {
			productImage.setBackgroundResource(R.drawable.jj_icon_2);
		} else if (categoryFour.equals(catId)) {
			productImage.setBackgroundResource(R.drawable.cdz_icon_2);
		} else if (categoryFive.equals(catId)) {
			productImage.setBackgroundResource(R.drawable.my_icon_2);
		} else if (categorySix.equals(catId)) {
			productImage.setBackgroundResource(R.drawable.ddc_icon_2);
		} else {
			// 否则不显示
			productImage.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 下单前校验
	 */
	private void checkTestCode() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "product");
		params.put("a", "testCode");
		params.put("uid", app.getUid());
		// The cast works because params was created as a HashMap just above.
		HashMap<String, String> map = (HashMap<String, String>) params;
		// The signature is computed before "token" is put into the map, so the token is not part
		// of its own signed input.
		String token = Md5Utils.signParams(map);
		params.put("token", token);
		// The reply arrives in onEvent as type 40, which goes on to the order confirmation step.
		TaskDispatcher.submit(new RequestOptions(40, params, this));
	}

	/**
	 * 填充商品详情
	 */
	private void fillProductInfo() {
		// Any exception in the parsing below, such as a non-numeric maxsl, minsl, buynum or
		// allow_buy_num or a null xgzz, lands in the catch and hides the whole detail layout.
		try {
			// Categories 4 and 6 count units in 台, show the alternate price layout and hide the
			// yearly output row.
			if (categoryFour.equals(proCatId) || categorySix.equals(proCatId)) {
				detailMainLayout.setVisibility(View.VISIBLE);
				subject = detailBean.getSubject();
				price = detailBean.getPrice();
				lockPeriod = detailBean.getSdq();
				orderNo = "-1";
				// Integer.valueOf throws NumberFormatException on null or non-numeric text, and
				// that exception ends the fill through the catch at the bottom.
				maxBuyNum = Integer.valueOf(detailBean.getMaxsl());
				minBuyNum = Integer.valueOf(detailBean.getMinsl());
				setProductIcon(proCatId);
				agreementUrl = detailBean.getUrl();
				proPriceLayout.setVisibility(View.GONE);
				proCdzPriceLayout.setVisibility(View.VISIBLE);
				yearOutputNumLayout.setVisibility(View.GONE);
				fixedProfitText.setText(SpanUtils.colorText(ProdectDetailActivity.this, "固定年化" + detailBean.getYhsy() + "%", detailBean.getYhsy() + "%", R.color.text_orange_color));
				// The floating-rate line is hidden only when both bounds are exactly "0"; for
				// example lower "0" and high "3" still shows "+ 浮动年化0%~3%".
				if ("0".equals(detailBean.getProfit_lower()) && "0".equals(detailBean.getProfit_high())) {
					floatProfitText.setVisibility(View.GONE);
				} else {
					floatProfitText.setText(SpanUtils.colorText(ProdectDetailActivity.this, " + 浮动年化" + detailBean.getProfit_lower() + "%~" + detailBean.getProfit_high()
							+ "%", detailBean.getProfit_lower() + "%~" + detailBean.getProfit_high() + "%", R.color.text_orange_color));
				}
				cdzPriceText.setText(StringUtils.formatMoney(price) + "元");
				unitText.setText("  台");
				// The electricity row stays tappable and visible only when enable_show_output is
				// "1".
				if (!"1".equals(detailBean.getEnable_show_output())) {
					electricityText.setVisibility(View.GONE);
					electricityIcon.setVisibility(View.GONE);
					electricityLayout.setClickable(false);
				}
				prodetailNameText.setText(subject);
				yearProfitText.setText(detailBean.getYhsy() + "%");
				priceText.setText(StringUtils.formatMoney(price) + "元");
				lockTimeText.setText("锁定期：" + lockPeriod + "天");
				// A holding period in years (cpny) is shown unless it is "0", in which case the
				// day count cyts is shown instead.
				if (!"0".equals(detailBean.getCpny())) {
					haveTimeText.setText("可持有年限：" + detailBean.getCpny() + "年");
				} else {
					haveTimeText.setText("可持有天数：" + detailBean.getCyts() + "天");
				}
				int num = Integer.valueOf(detailBean.getBuynum());
				alreadyBuyNumText.setText("已购数量：" + detailBean.getBuynum() + "台");
				totalNumText.setText("总购数量：" + detailBean.getQuantity() + "台");
				remainNum = Integer.valueOf(detailBean.getAllow_buy_num());
				overplusNumText.setText("剩余数量：" + remainNum + "台");
				canBuyNumText.setText("最大购买数量：" + maxBuyNum + "台");
				// A minimum above 1 is both displayed and typed into the quantity box, so a
				// default entry already passes the minimum check.
				if (minBuyNum > 1) {
					haveReserveText.setText("最小购买数量：" + minBuyNum + "台");
					buyNumEdit.setText(String.valueOf(minBuyNum));
				} else {
					haveReserveText.setVisibility(View.GONE);
				}
				haveReserveJjText.setVisibility(View.GONE);
				yearOutputNumText.setText("每台年产碳豆：" + detailBean.getNote2() + "粒/年");
				projectLocationText.setText("项目位置：" + detailBean.getNote1());
				explainText.setText(detailBean.getXmjs());
				// xgzz holds ';'-separated entries; the same array feeds both the grid adapter and
				// its click listener, so item positions line up.
				String primiseStrings[] = detailBean.getXgzz().split(";");
				QualificationAdapter gridAdapter = new QualificationAdapter(ProdectDetailActivity.this, ProdectDetailActivity.this, primiseStrings);
				proGridView.setAdapter(gridAdapter);
				proGridView.setOnItemClickListener(new QualificationClickListener(ProdectDetailActivity.this, primiseStrings));
				// 判断剩余数量
				if (Integer.valueOf(detailBean.getAllow_buy_num()) <= 0) {
					buyButton.setBackgroundResource(R.drawable.btn_dgray_bg_default);
					buyButton.setText("已售罄");
					buyButton.setClickable(false);
				}
			} else if (categoryFive.equals(proCatId)) {
				if (!"1".equals(detailBean.getEnable_show_output())) {
					electricityText.setVisibility(View.GONE);
					electricityIcon.setVisibility(View.GONE);
					electricityLayout.setClickable(false);
				}
				detailMainLayout.setVisibility(View.VISIBLE);
				subject = detailBean.getSubject();
				price = detailBean.getPrice();
				lockPeriod = detailBean.getSdq();
				orderNo = "-1";
				maxBuyNum = Integer.valueOf(detailBean.getMaxsl());
				minBuyNum = Integer.valueOf(detailBean.getMinsl());
				setProductIcon(proCatId);
				agreementUrl = detailBean.getUrl();
				proPriceLayout.setVisibility(View.GONE);
				proCdzPriceLayout.setVisibility(View.VISIBLE);
				fixedProfitText.setText(SpanUtils.colorText(ProdectDetailActivity.this, "固定年化" + detailBean.getYhsy() + "%", detailBean.getYhsy() + "%", R.color.text_orange_color));
				if ("0".equals(detailBean.getProfit_lower()) && "0".equals(detailBean.getProfit_high())) {
					floatProfitText.setVisibility(View.GONE);
				} else {
					floatProfitText.setText(SpanUtils.colorText(ProdectDetailActivity.this, " + 浮动年化" + detailBean.getProfit_lower() + "%~" + detailBean.getProfit_high()
							+ "%", detailBean.getProfit_lower() + "%~" + detailBean.getProfit_high() + "%", R.color.text_orange_color));
				}
				cdzPriceText.setText(StringUtils.formatMoney(price) + "元");
				prodetailNameText.setText(subject);
				yearProfitText.setText(detailBean.getYhsy() + "%");
				priceText.setText(StringUtils.formatMoney(price) + "元");
				lockTimeText.setText("锁定期：" + lockPeriod + "天");
				if (!"0".equals(detailBean.getCpny())) {
					haveTimeText.setText("可持有年限：" + detailBean.getCpny() + "年");
				} else {
					haveTimeText.setText("可持有天数：" + detailBean.getCyts() + "天");
				}
				int num = Integer.valueOf(detailBean.getBuynum());
				alreadyBuyNumText.setText("已购数量：" + detailBean.getBuynum() + "块");
				totalNumText.setText("总购数量：" + detailBean.getQuantity() + "块");
				remainNum = Integer.valueOf(detailBean.getAllow_buy_num());
				overplusNumText.setText("剩余数量：" + remainNum + "块");
				canBuyNumText.setText("最大购买数量：" + maxBuyNum + "块");
				if (minBuyNum > 1) {
					haveReserveText.setText("最小购买数量：" + minBuyNum + "块");
					buyNumEdit.setText(String.valueOf(minBuyNum));
				} else {
					haveReserveText.setVisibility(View.GONE);
				}
				haveReserveJjText.setVisibility(View.GONE);
				yearOutputNumText.setText("每台年产碳豆：" + detailBean.getNote2() + "粒/年");
				projectLocationText.setText("项目位置：" + detailBean.getNote1());
				explainText.setText(detailBean.getXmjs());
				String primiseStrings[] = detailBean.getXgzz().split(";");
				QualificationAdapter gridAdapter = new QualificationAdapter(ProdectDetailActivity.this, ProdectDetailActivity.this, primiseStrings);
				proGridView.setAdapter(gridAdapter);
				proGridView.setOnItemClickListener(new QualificationClickListener(ProdectDetailActivity.this, primiseStrings));
				// 判断剩余数量
				if (Integer.valueOf(detailBean.getAllow_buy_num()) <= 0) {
					buyButton.setBackgroundResource(R.drawable.btn_dgray_bg_default);
					buyButton.setText("已售罄");
					buyButton.setClickable(false);
				}
			} else {
				if (!"1".equals(detailBean.getEnable_show_output())) {
					electricityText.setVisibility(View.GONE);
					electricityIcon.setVisibility(View.GONE);
					electricityLayout.setClickable(false);
				}
				detailMainLayout.setVisibility(View.VISIBLE);
				subject = detailBean.getSubject();
				price = detailBean.getPrice();
				lockPeriod = detailBean.getSdq();
				orderNo = "-1";
				maxBuyNum = Integer.valueOf(detailBean.getMaxsl());
				minBuyNum = Integer.valueOf(detailBean.getMinsl());
				setProductIcon(proCatId);
				agreementUrl = detailBean.getUrl();
				prodetailNameText.setText(subject);
				yearProfitText.setText(detailBean.getYhsy() + "%");
				priceText.setText(StringUtils.formatMoney(price) + "元");
				lockTimeText.setText("锁定期：" + lockPeriod + "天");
				if (!"0".equals(detailBean.getCpny())) {
					haveTimeText.setText("可持有年限：" + detailBean.getCpny() + "年");
				} else {
					haveTimeText.setText("可持有天数：" + detailBean.getCyts() + "天");
				}
				int num = Integer.valueOf(detailBean.getBuynum());
				alreadyBuyNumText.setText("已购数量：" + detailBean.getBuynum() + "块");
				totalNumText.setText("总购数量：" + detailBean.getQuantity() + "块");
				remainNum = Integer.valueOf(detailBean.getAllow_buy_num());
				overplusNumText.setText("剩余数量：" + remainNum + "块");
				canBuyNumText.setText("最大购买数量：" + maxBuyNum + "块");
				explainText.setText(detailBean.getXmjs());
				// Category 3 uses the location row for the end date and the reserve row for the
				// rent start day, so its minimum quantity goes into haveReserveJjText instead.
				if ("3".equals(proCatId)) {
					projectLocationText.setText("到期时间：" + TimeUtils.formatDate(detailBean.getEndtime()));
					haveReserveText.setText("起租日："+detailBean.getBegin_rent_day());
					if (minBuyNum > 1) {
						haveReserveJjText.setText("最小购买数量：" + minBuyNum + "块");
						buyNumEdit.setText(String.valueOf(minBuyNum));
					} else {
						haveReserveJjText.setVisibility(View.GONE);
					}
					yearOutputNumLayout.setVisibility(View.GONE);

				} else {
					projectLocationText.setText("项目位置：" + detailBean.getNote1());
					if (minBuyNum > 1) {
						haveReserveText.setText("最小购买数量：" + minBuyNum + "块");
						buyNumEdit.setText(String.valueOf(minBuyNum));
					} else {
						haveReserveText.setVisibility(View.GONE);
					}
					haveReserveJjText.setVisibility(View.GONE);
					yearOutputNumText.setText("每块年产碳豆：" + detailBean.getNote2() + "粒/年");
				}
				String primiseStrings[] = detailBean.getXgzz().split(";");
				QualificationAdapter gridAdapter = new QualificationAdapter(ProdectDetailActivity.this, ProdectDetailActivity.this, primiseStrings);
				proGridView.setAdapter(gridAdapter);
				proGridView.setOnItemClickListener(new QualificationClickListener(ProdectDetailActivity.this, primiseStrings));

				// 判断剩余数量
				if (Integer.valueOf(detailBean.getAllow_buy_num()) <= 0) {
					buyButton.setBackgroundResource(R.drawable.btn_dgray_bg_default);
					buyButton.setText("已售罄");
					buyButton.setClickable(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failed fill hides the whole page body instead of showing half-filled fields.
			detailMainLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 校验购买数量和合同勾选
	 */
	private boolean checkBuyInput() {
		try {
			// Checks run in order: contract accepted, non-empty text, then maximum, minimum,
			// remaining stock and positive value. With max 10, min 2 and remaining 5, an input of
			// 7 passes the first two and fails on the remaining count.
			if (agreeContract) {
				if (!"".equals(buyNumEdit.getText().toString().trim())) {
					// Math.abs turns "-3" into 3 and writes it back, so a negative entry is judged
					// by its size; non-numeric text throws and ends with false and no toast.
					int num = Math.abs(Integer.valueOf(buyNumEdit.getText().toString().trim()));
					buyNumEdit.setText(String.valueOf(num));
					if (num > maxBuyNum) {
						showToast("抱歉，您购买的数量大于最大购买数量");
					} else if (num < minBuyNum) {
						showToast("抱歉，您购买的数量小于最小购买数量");
					} else if (num > remainNum) {
						showToast("抱歉，您购买的数量大于剩余数量");
					} else if (num <= 0) {
						showToast("抱歉！数量不正确！");
					} else {
						return true;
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
		// Reached on every rejection, after its toast, and when parsing throws.
		return false;
	}

	/**
	 * Builds the dialog on first call and reuses it afterwards; any exception from building or
	 * showing it is swallowed.
	 */
	public void showBindCardDialog() {
		try {
			if (bindCardDialog == null) {
				bindCardDialog = new CommonDialog(this, null, "您尚未绑卡，是否去绑卡？", "是", "否", new BindCardListener(ProdectDetailActivity.this), null);
			}
			bindCardDialog.show();
		} catch (Exception e) {

		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void initViews() {
		topBar.setLeftImageIsShow(true);
		FinalActivity.initInjectedView(this);
	}

	@Override
	public void onSelected(int requestType) {
		// LoginUtils 只在登录成功后回调，即登录页的结果 546
		onStatusResult(requestType, IConstant.login_Success);
	}

	/**
	 * Type 1 is the value passed to checkLogin on a buy tap; after a successful login the detail
	 * is reloaded, and the request now carries the uid.
	 */
	public void onStatusResult(int requestType, int status) {
		switch (requestType) {
		case 1:
			if (status == IConstant.login_Success) {
				loadProductDetail();
			}
			break;
		}
	}

	public void onResumeHook() {

	}

	@Override
	public void onEvent(int type, Object... arg1) {
		// Every reply puts its result map in the first argument; the "bean" entry holds the parsed
		// ResultBean.
		Map<String, Object> modelMap = (Map<String, Object>) arg1[0];
		ResultBean retObj = null;
		switch (type) {
		case 16:
			// A successful check with a null bean only shows a toast and leaves the page as it
			// was, while a failed check also hides the detail layout.
			if (checkResultWithFlag(modelMap, false)) {
				retObj = (ResultBean) modelMap.get("bean");
				if (retObj != null) {
					detailBean = (ProDetailBean) retObj.getData();
					fillProductInfo();
				} else {
					showToast("抱歉！查询失败！");
				}
			} else {
				showToast("抱歉！查询失败！");
				detailMainLayout.setVisibility(View.GONE);
			}
			break;
		case 40:
			// The bean is read before the check because the failure branch needs its status and
			// message.
			retObj = (ResultBean) modelMap.get("bean");
			if (checkResultWithFlag(modelMap, false)) {
				try {
					// The quantity is read again from the box, which checkBuyInput already
					// normalised with Math.abs before sending request 40.
					String buyNum = String.valueOf(Math.abs(Integer.valueOf(buyNumEdit.getText().toString().trim())));
					OrderDetailBean orderBean = new OrderDetailBean(proId, orderNo, 1, subject, price, price, buyNum, lockPeriod);
					Intent buyIntent = new Intent(this, OrderConfirmActivity.class);
					buyIntent.putExtra("INTENT_ORDER_BEAN", orderBean);
					// REORDER_TO_FRONT brings an existing OrderConfirmActivity in the task to the
					// front instead of stacking a second one.
					buyIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(buyIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				String status = retObj.getStatus();
				// Status "317" shows the bind-card prompt; every other failure shows the server's
				// message.
				if ("317".equals(status)) {
					showBindCardDialog();
				} else {
					showErrorToast(retObj.getMsg());
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onPause2() {
		// Finishing here means a later visit starts a new instance, which reads the bundle and
		// loads the detail again.
		finish();
	}

	@Override
	public void onClose() {
	}

	/**
	 * 光标移动到最后
	 */
	public void moveCursorToEnd(EditText editStr) {
		CharSequence etext = editStr.getText();
		// The Editable behind an EditText is a Spannable, so this places the cursor after the last
		// character.
		if (etext instanceof Spannable) {
			Selection.setSelection((Spannable) etext, etext.length());
		}

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.pro_buy_subtract_tv:
			changeBuyNum(actionSubtract);
			break;
		case R.id.pro_buy_add_tv:
			changeBuyNum(actionAdd);
			break;
		case R.id.is_contract_imgv:
			// Toggles the contract flag and its image together, so checkBuyInput's contract check
			// matches what the user sees.
			if (agreeContract) {
				contractCheckImage.setBackgroundResource(R.drawable.is_contract_no);
				agreeContract = false;
			} else {
				contractCheckImage.setBackgroundResource(R.drawable.is_contract_yes);
				agreeContract = true;
			}
			break;
		case R.id.detail_agree_layout:
			Bundle agreeBundle = new Bundle();
			agreeBundle.putString("show_type", "agree");
			agreeBundle.putString("url", agreementUrl);
			// The same QualificationsActivity is opened in "agree" mode with the agreement link
			// from the detail reply.
			openActivityWithBundle(QualificationsActivity.class, agreeBundle, "data");
			break;
		case R.id.electricity_layout:
			Bundle blt = new Bundle();
			blt.putString("type", "newPro");
			// The whole detail bean is passed as a Serializable so the electricity screen can use
			// the product data without a new detail request.
			blt.putSerializable("electricity", detailBean);
			openActivityWithBundle(ElectricityMonitorActivity.class, blt, "electricityBd");
			break;
		case R.id.buy_button:
			// checkLogin(1) is tested first, so checkBuyInput and request 40 run only if it
			// returns true.
			if (checkLogin(1)) {
				if (checkBuyInput()) {
					// 先校验
					checkTestCode();
				}
			}
			break;
		// The three tabs share one pattern: highlight the tapped label in green, show only its
		// indicator image, and switch between explainText and the qualification grid.
		case R.id.project_explain_tv:
			projectExplainText.setTextColor(getResources().getColor(R.color.text_green_color));
			safeEnsureText.setTextColor(getResources().getColor(R.color.black));
			qualificationsText.setTextColor(getResources().getColor(R.color.black));
			projectExplainImage.setVisibility(View.VISIBLE);
			safeEnsureImage.setVisibility(View.GONE);
			qualificationsImage.setVisibility(View.GONE);
			// The text is read from detailBean on each tap, so the tab shows whatever the last
			// detail reply contained.
			explainText.setText(detailBean.getXmjs());
			explainText.setVisibility(View.VISIBLE);
			proGridView.setVisibility(View.GONE);
			break;
		case R.id.safe_ensure_tv:
			safeEnsureText.setTextColor(getResources().getColor(R.color.text_green_color));
			projectExplainText.setTextColor(getResources().getColor(R.color.black));
			qualificationsText.setTextColor(getResources().getColor(R.color.black));
			projectExplainImage.setVisibility(View.GONE);
			safeEnsureImage.setVisibility(View.VISIBLE);
			qualificationsImage.setVisibility(View.GONE);
			explainText.setText(detailBean.getAqbz());
			explainText.setVisibility(View.VISIBLE);
			proGridView.setVisibility(View.GONE);
			break;
		case R.id.qualifications_tv:
			qualificationsText.setTextColor(getResources().getColor(R.color.text_green_color));
			projectExplainText.setTextColor(getResources().getColor(R.color.black));
			safeEnsureText.setTextColor(getResources().getColor(R.color.black));
			projectExplainImage.setVisibility(View.GONE);
			safeEnsureImage.setVisibility(View.GONE);
			qualificationsImage.setVisibility(View.VISIBLE);
			explainText.setVisibility(View.GONE);
			proGridView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prodect_detail);
		initViews();
		// Without "products_bundle" no id is read and no request is made, so the page stays empty
		// and the title is not set.
		if (getBundleExtra2("products_bundle") != null) {
			Bundle detailBundle = getBundleExtra2("products_bundle");
			proId = detailBundle.getString("pro_id");
			proCatId = detailBundle.getString("pro_cat_id");
			topBar.setTopBarCenterText("商品详情");
			loadProductDetail();
		}
	}
}
