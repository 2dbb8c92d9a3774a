/*
 * Routes numbered network requests to typed request objects and sends every reply back through an
 * Android Handler. Callers pass a RequestOptions to submit, which lazily creates one shared
 * dispatcher. The dispatcher switches on the task's request type to choose a request class, a Gson
 * response type, the loading and cancel settings, a label and an optional timeout. Each request
 * object gets this dispatcher as its DataCallback, so completions arrive in onData. onData packs
 * the task, status and parsed bean into a map on a Message whose what is the request type, and
 * hands it to the handler built in the constructor. Request types without a case send nothing and
 * never reach onData.
 */
package com.cyrebex.www.api;

import android.os.Handler;
import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.BankBean;
import com.cyrebex.www.bean.DrawInfoBean;
import com.cyrebex.www.bean.InviteInfoBean;
import com.cyrebex.www.bean.LoginBean;
import com.cyrebex.www.bean.MyNewsBean;
import com.cyrebex.www.bean.MyNewsDetailBean;
import com.cyrebex.www.bean.OrderBean;
import com.cyrebex.www.bean.ProductDetailBean;
import com.cyrebex.www.bean.ProductListBean;
import com.cyrebex.www.bean.ProfitBean;
import com.cyrebex.www.bean.RechargeApplyBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.bean.SafeInfoBean;
import com.cyrebex.www.bean.TransferBean;
import com.cyrebex.www.callbacks.DataCallback;
import com.cyrebex.www.constants.AppConfig;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.keys.RequestKeys;
import com.cyrebex.www.request.ResultCodeRequest;
import com.cyrebex.www.request.ResultListRequest;
import com.cyrebex.www.request.ResultRequest;
import com.cyrebex.www.request.ThirdPartyRequest;
import com.cyrebex.www.callbacks.RequestOptions;

import java.util.HashMap;
import java.util.Map;

public class TaskDispatcher implements AppConfig, RequestKeys, DataCallback {

	/**
	 * Created on first use by getInstance and kept in this static field afterwards; every submit
	 * call goes through this one dispatcher.
	 */
	private static TaskDispatcher instance;
	/**
	 * Receives every reply message built in onData; it is created once per dispatcher, in the
	 * constructor.
	 */
	private Handler handler;
	/**
	 * Callback handed to every request object below; the constructor sets it to this dispatcher,
	 * so all replies come back to onData.
	 */
	private DataCallback listener;
	/**
	 * 60 * 1000 = 60000. Passed through the six-argument request overload for types 22, 34, 54, 55
	 * and 68.
	 */
	private int shortTimeout = 60 * 1000;
	/**
	 * 180 * 1000 = 180000, three times shortTimeout. Used by types 25, 37, 38, 39, 41, 57, 65, 70,
	 * 71, 81 and 118.
	 */
	private int longTimeout = 180 * 1000;

	/**
	 * Get TaskDispatcher instance
	 */
	private synchronized static TaskDispatcher getInstance() {
		// The method is static synchronized, so it locks on the class; two threads calling submit
		// at the same moment cannot each create their own dispatcher.
		if (instance == null) {
			instance = new TaskDispatcher();
		}
		return instance;
	}

	public static void submit(RequestOptions task) {
		// A null task is dropped without error: no request is sent and onData is never called for
		// it.
		if (task != null) {
			getInstance().dispatch(task);
		}
	}

	public TaskDispatcher() {
		// Setting listener to this makes the dispatcher the sink for every request it starts, so
		// onData is the single entry point for replies.
		listener = this;
		// onData uses handler without a null check, so the handler must exist before any request
		// can complete; building it here guarantees that.
		handler = new TaskHandler(this);
	}

	/**
	 * Puts status and bean into the data map and attaches it to the message.
	 */
	private void fillMessage(Object status, Message msg, Object bean, Map<String, Object> data) {
		// Together with the task entry that onData adds first, the map ends up with three keys:
		// task, status and bean. A null bean is stored as a null value, which HashMap allows.
		data.put("status", status);
		data.put("bean", bean);
		// The whole map becomes msg.obj, so whoever handles the message has to cast obj back to a
		// Map<String, Object> and read the entries by key.
		msg.obj = data;
	}

	@SuppressWarnings("serial")
	private void dispatch(final RequestOptions task) {
		// At most one of these four variables is assigned on a given call. Which one depends on
		// the case taken, and the default case assigns none of them.
		ResultRequest result;
		ResultListRequest listResult;
		ResultCodeRequest vcResult;
		ThirdPartyRequest tp;
		// Each case follows the same steps: build a request with the Gson Type of the expected
		// reply, set the listener, label the task with setUrl, then call request with the task's
		// params and the GET method. Every branch except type 95 sends to BASE_URL, so the
		// branches differ only in request class, response type, flags and timeout. A number with
		// no case, such as 4 or 5, goes to default.
		switch (task.getRequestType()) {
		case 1:
			// The response type comes from the VersionToken helper, which is built with this
			// dispatcher, instead of an inline TypeToken. Loading is switched off for this call.
			result = new ResultRequest(task.getContext(), task, new VersionToken(this).getType());
			result.setShowLoading(false);
			result.setListener(listener);
			task.setUrl("版本更新");
			// This is the four-argument request, so no timeout is passed. Only the branches that
			// call the six-argument form with shortTimeout or longTimeout set a timeout
			// explicitly.
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 2:
			// The trailing {} creates an anonymous TypeToken subclass. Gson reads
			// ResultBean<LoginBean> from that subclass's generic superclass, which type erasure
			// would otherwise discard.
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<LoginBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("登录");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 3:
			// Type 3 parses the same ResultBean<LoginBean> as type 2, so both replies carry a
			// LoginBean as their bean.
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<LoginBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("注册");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 6:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<ProductListBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("获取产品列表信息");
			// The loading display follows the task's cancelable flag. For example, a task whose
			// isCancelable() returns true shows loading, and one that returns false hides it.
			result.setShowLoading(task.isCancelable());
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 16:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<ProductDetailBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("产品详情");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 18:
			// List-shaped replies go through ResultListRequest instead of ResultRequest. Like most
			// list calls here, this one turns loading off.
			listResult = new ResultListRequest(task.getContext(), task, new RedListToken(this).getType());
			listResult.setShowLoading(false);
			listResult.setListener(listener);
			task.setUrl("红包列表");
			listResult.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 19:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<String>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("激活红包");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 20:
			listResult = new ResultListRequest(task.getContext(), task, new TransactionListToken(this).getType());
			listResult.setShowLoading(false);
			listResult.setListener(listener);
			task.setUrl("交易记录");
			listResult.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 21:
			listResult = new ResultListRequest(task.getContext(), task, new DetailsAssetsListToken(this).getType());
			listResult.setShowLoading(false);
			listResult.setListener(listener);
			task.setUrl("我的投资");
			listResult.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 22:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<String>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("发送注册验证码");
			// Six-argument form: the timeout is shortTimeout (60000) and the last argument is 0,
			// the same pair every timed call passes apart from which timeout it uses.
			result.request(task.getParams(), task, BASE_URL, IConstant.GET, shortTimeout, 0);
			break;
		case 23:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<String>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("实名验证");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 24:
			result = new ResultRequest(task.getContext(), task, new ProductPayInfoToken(this).getType());
			result.setListener(listener);
			task.setUrl("订单可用红包列表");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 25:
			// ResultCodeRequest is used only by types 25, 37, 38, 39 and 41, and every one of them
			// passes longTimeout (180000).
			vcResult = new ResultCodeRequest(task.getContext(), task, new BindBankCardCodeToken(this).getType());
			vcResult.setListener(listener);
			task.setUrl("绑定银行卡");
			vcResult.request(task.getParams(), task, BASE_URL, IConstant.GET, longTimeout, 0);
			break;
		case 34:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<OrderBean>>() {
			}.getType());
			result.setListener(listener);
			// setCancelable(false) appears only here and in type 118. Those are the two branches
			// whose reply type is ResultBean<OrderBean>.
			result.setCancelable(false);
			task.setUrl("创建订单");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET, shortTimeout, 0);
			break;
		case 37:
			vcResult = new ResultCodeRequest(task.getContext(), task, new RawCodeToken(this).getType());
			vcResult.setListener(listener);
			task.setUrl("绑卡验证");
			vcResult.request(task.getParams(), task, BASE_URL, IConstant.GET, longTimeout, 0);
			break;
		// Types 38 and 41 take identical steps and get the same token and label.
		case 38:
		case 41:
			vcResult = new ResultCodeRequest(task.getContext(), task, new OrderPayDetailCodeToken(this).getType());
			vcResult.setListener(listener);
			task.setUrl("快钱支付发起");
			vcResult.request(task.getParams(), task, BASE_URL, IConstant.GET, longTimeout, 0);
			break;
		case 39:
			vcResult = new ResultCodeRequest(task.getContext(), task, new PayBalanceCodeToken(this).getType());
			vcResult.setListener(listener);
			task.setUrl("快钱支付验证");
			vcResult.request(task.getParams(), task, BASE_URL, IConstant.GET, longTimeout, 0);
			break;
		case 40:
		case 53:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<String>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("是否绑卡");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 42:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<String>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("取消订单");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		// Both types expect a RechargeApplyBean payload and use shortTimeout.
		case 54:
		case 55:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<RechargeApplyBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("发送充值验证码");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET, shortTimeout, 0);
			break;
		case 56:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<BankBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("获取绑定银行卡信息");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 57:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<String>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("充值");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET, longTimeout, 0);
			break;
		case 64:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<DrawInfoBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("获取账户信息");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 65:
			result = new ResultRequest(task.getContext(), task, new DrawInfoTokenB(this).getType());
			result.setListener(listener);
			task.setUrl("提现申请");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET, longTimeout, 0);
			break;
		// Three request types share this branch, each with a plain String payload and no explicit
		// timeout.
		case 66:
		case 67:
		case 69:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<String>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("设置或修改密码");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 68:
			result = new ResultRequest(task.getContext(), task, new CodeToken(this).getType());
			result.setListener(listener);
			task.setUrl("找回密码发送验证码");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET, shortTimeout, 0);
			break;
		case 70:
		case 71:
			result = new ResultRequest(task.getContext(), task, new PayBalanceTokenA(this).getType());
			result.setListener(listener);
			task.setUrl("余额支付");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET, longTimeout, 0);
			break;
		case 73:
			result = new ResultRequest(task.getContext(), task, new ShareCouponToken(this).getType());
			result.setListener(listener);
			task.setUrl("获取分享内容");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 81:
			// ResultBean<Object> leaves the payload untyped, so Gson turns whatever data arrives
			// into generic maps, lists, strings, numbers or booleans.
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<Object>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("产品转让");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET, longTimeout, 0);
			break;
		case 82:
			result = new ResultRequest(task.getContext(), task, new ChangeStatusToken(this).getType());
			result.setListener(listener);
			task.setUrl("获取塞零钱状态信息");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 83:
			// GiftStatusResultToken is constructed with no arguments, unlike the helper tokens
			// above that take this dispatcher.
			result = new ResultRequest(task.getContext(), task, new GiftStatusResultToken().getType());
			result.setListener(listener);
			task.setUrl("获取发礼包状态信息");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 84:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<TransferBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("获取转让规则");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 87:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<Object>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("取消转让");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 88:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<MyNewsBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("获取消息列表（站内信）");
			result.setShowLoading(task.isCancelable());
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 89:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<Object>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("删除消息（站内信）");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 90:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<Object>>() {
			}.getType());
			result.setListener(listener);
			result.setShowLoading(task.isCancelable());
			task.setUrl("置为已读消息（站内信）");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 91:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<MyNewsDetailBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("查询消息详情（站内信）");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 92:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<InviteInfoBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("查询代理人相关信息");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 94:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<Object>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("奖励转至余额");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 95:
			// This is the only branch that uses ThirdPartyRequest. No response Type is supplied,
			// and the call goes to STATISTIC_URL instead of BASE_URL.
			tp = new ThirdPartyRequest(task.getContext(), task);
			tp.setListener(listener);
			task.setUrl("统计-激活");
			tp.request(task.getParams(), task, STATISTIC_URL, IConstant.GET);
			break;
		case 97:
		case 98:
			// Types 97 and 98 share this list request, and it shows no loading.
			listResult = new ResultListRequest(task.getContext(), task, new TicketListResultToken().getType());
			listResult.setListener(listener);
			listResult.setShowLoading(false);
			task.setUrl("可用加息券列表");
			listResult.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 101:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<Object>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("订单使用加息券");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 102:
			// Type 102 leaves loading at the request's default, while most other list calls switch
			// it off.
			listResult = new ResultListRequest(task.getContext(), task, new BindBankListResultToken().getType());
			listResult.setListener(listener);
			task.setUrl("获取用户绑定银行卡列表");
			listResult.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 103:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<Object>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("解绑银行卡");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 104:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<Object>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("设置默认银行卡");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 105:
			result = new ResultRequest(task.getContext(), task, new BindPhoneResultToken().getType());
			result.setListener(listener);
			task.setUrl("手机绑定发送验证码");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 106:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<Object>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("手机绑定");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 107:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<SafeInfoBean>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("获取用户安全中心信息");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 108:
			result = new ResultRequest(task.getContext(), task, new TypeToken<ResultBean<Object>>() {
			}.getType());
			result.setListener(listener);
			task.setUrl("修改登录密码");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 109:
			result = new ResultRequest(task.getContext(), task, new NewsCountResultToken().getType());
			result.setListener(listener);
			task.setUrl("获取消息数量");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 110:
			result = new ResultRequest(task.getContext(), task, new AgentFriendsResultToken().getType());
			result.setListener(listener);
			result.setShowLoading(false);
			task.setUrl("获取邀请好友列表");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 111:
			result = new ResultRequest(task.getContext(), task, new AgentRewardsResultToken().getType());
			result.setListener(listener);
			result.setShowLoading(false);
			task.setUrl("获取邀请好友奖励明细");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 113:
			listResult = new ResultListRequest(task.getContext(), task, new TraTransferListResultToken().getType());
			listResult.setShowLoading(false);
			listResult.setListener(listener);
			task.setUrl("获取产品转让订单列表");
			listResult.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 116:
			result = new ResultRequest(task.getContext(), task, new MobileStateResultToken().getType());
			result.setListener(listener);
			task.setUrl("手机号码是否注册");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 117:
			// QuickBuyConfirmResultType and OrderResultType are named TypeToken subclasses in this
			// package. They do the same job as the inline anonymous form.
			result = new ResultRequest(task.getContext(), task, new QuickBuyConfirmResultType().getType());
			result.setListener(listener);
			task.setUrl("快捷购买订单初始信息");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 118:
			result = new ResultRequest(task.getContext(), task, new OrderResultType().getType());
			result.setListener(listener);
			result.setCancelable(false);
			task.setUrl("快捷购买");
			result.request(task.getParams(), task, BASE_URL, IConstant.GET, longTimeout, 0);
			break;
		case 119:
			// This is the only branch that builds a list token inline, as
			// ResultListBean<ProfitBean>. Its loading follows the task's cancelable flag, the same
			// way types 6, 88 and 90 do.
			listResult = new ResultListRequest(task.getContext(), task, new TypeToken<ResultListBean<ProfitBean>>() {
			}.getType());
			listResult.setListener(listener);
			task.setUrl("请求昨日收益数据");
			listResult.setShowLoading(task.isCancelable());
			listResult.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		case 121:
			listResult = new ResultListRequest(task.getContext(), task, new AssetsShowListTokenB(this).getType());
			listResult.setListener(listener);
			task.setUrl("请求累计收益数据");
			listResult.request(task.getParams(), task, BASE_URL, IConstant.GET);
			break;
		// An unrecognised type is ignored without error. No request object is created, so no reply
		// and no onData call will ever come for it.
		default:
			break;
		}
	}

	/**
	 * Each request object calls this when it finishes, because every one was given this dispatcher
	 * as its listener.
	 */
	@Override
	public void onData(Object status, RequestOptions task, Object obj) {
		// obtainMessage takes a Message from Android's shared pool with its target already set to
		// this handler, which saves allocating a new one for every reply.
		Message msg = handler.obtainMessage();
		// what carries the request type, so the receiver can branch on the same numbers dispatch
		// switched on. Shared branches such as 38 and 41 still arrive with their own number.
		msg.what = task.getRequestType();
		// A new map is built for each reply, so two replies in flight never overwrite each other's
		// task, status or bean.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("task", task);
		fillMessage(status, msg, obj, data);
		// The message is handled later on the thread of the handler's Looper, which may not be the
		// thread that called onData.
		handler.sendMessage(msg);
	}

}
