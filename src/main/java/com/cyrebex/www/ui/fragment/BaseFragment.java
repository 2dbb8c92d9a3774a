/*
 * Base for the app's fragments. Request results arrive through onData and are packed into a
 * message for FragmentMessageHandler. Visibility is tracked from both setUserVisibleHint and
 * onActivityCreated, so the visible hooks fire whichever of the two comes last, and a shownOnce
 * flag guards the first-time hooks. Login, navigation and result checks delegate to LoginUtils,
 * NetworkUtils and ErrorCodeMapper, using the host activity.
 */
package com.cyrebex.www.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.cyrebex.www.callbacks.DataCallback;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.callbacks.SelectionListener;
import com.cyrebex.www.helper.ErrorCodeMapper;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.ui.activity.CommonWebActivity;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment 基类：请求结果（onData）经 FragmentMessageHandler 回到主线程，交给 onTaskResult；
 * 另提供提示、页面跳转、结果检查和页面可见时的加载回调。
 */
public abstract class BaseFragment extends Fragment implements DataCallback, SelectionListener {

	/**
	 * One handler per fragment instance, built with this fragment so that messages can be
	 * delivered back to it.
	 */
	private Handler handler = new FragmentMessageHandler(this);
	/** 是否已经可见过一次 */
	private boolean shownOnce;

	// ========================================================
	// 请求结果
	// ========================================================

	/**
	 * 与 TaskDispatcher.onData 相同：结果放入 Map（task、status、bean），以请求类型为 what 发到主线程
	 */
	@Override
	public void onData(Object status, RequestOptions task, Object obj) {
		// obtainMessage takes a pooled Message already targeted at this handler. Sending it queues
		// the result on the handler's thread instead of handling it inline.
		Message msg = handler.obtainMessage();
		msg.what = task.getRequestType();
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("task", task);
		data.put("status", status);
		data.put("bean", obj);
		msg.obj = data;
		handler.sendMessage(msg);
	}

	/**
	 * 请求结果回调，args[0] 为结果 Map。默认交给 onEvent / onResult / onRequestResult，子类重写其中之一即可
	 */
	public void onTaskResult(int requestType, Object... args) {
		// All three hooks run, in this order, for every result. A subclass that overrides more
		// than one of them handles the same result more than once.
		onEvent(requestType, args);
		onResult(requestType, args);
		onRequestResult(requestType, args);
	}

	public void onEvent(int requestType, Object... args) {
	}

	public void onResult(int requestType, Object... args) {
	}

	public void onRequestResult(int requestType, Object... args) {
	}

	// ========================================================
	// 页面可见
	// ========================================================

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// 视图还没创建时，等 onActivityCreated 再通知
		if (isVisibleToUser && getView() != null) {
			dispatchVisible();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Covers the case where the hint turned true before the view existed, when
		// setUserVisibleHint skipped dispatching.
		if (getUserVisibleHint()) {
			dispatchVisible();
		}
	}

	private void dispatchVisible() {
		// shownOnce lives on the fragment instance, so onFirstVisible and loadInitialData run once
		// per instance even if the view is rebuilt. The remaining hooks run on every visible
		// dispatch, in the order listed.
		if (!shownOnce) {
			shownOnce = true;
			onFirstVisible();
			loadInitialData();
		}
		onVisible();
		onViewShown();
		onLazyLoad();
		lazyLoad();
		onRefreshData();
	}

	/** 第一次对用户可见 */
	protected void onFirstVisible() {
	}

	/** 第一次可见时自动加载数据 */
	protected void loadInitialData() {
	}

	/** 每次对用户可见 */
	protected void onVisible() {
	}

	protected void onViewShown() {
	}

	protected void onLazyLoad() {
	}

	protected void lazyLoad() {
	}

	protected void onRefreshData() {
	}

	// ========================================================
	// 登录
	// ========================================================

	/**
	 * 未登录时打开登录页并返回 false，登录成功后回调 onSelected(requireType)
	 */
	public boolean checkLogin(int requireType) {
		// Passes this fragment as the SelectionListener, which is how onSelected later receives
		// requireType.
		return LoginUtils.checkLogin(getActivity(), this, requireType);
	}

	@Override
	public void onSelected(int requireType) {
		// LoginUtils 只在登录成功后回调，即登录页的结果 546
		onAuthResult(requireType, IConstant.login_Success);
	}

	/**
	 * 登录结果：resultCode 546 为登录成功
	 */
	public void onAuthResult(int requestCode, int resultCode) {
	}

	// ========================================================
	// 提示与跳转
	// ========================================================

	public void showToast(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}

	public void openActivity(Class<?> targetActivityClass) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), targetActivityClass);
		// 已在栈中的Activity直接移到前台，不重新创建
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}

	/**
	 * bundle 和 key 都不为空时以 key 放入 Intent，目标页用 BaseActivity.getBundleExtra2(key) 取出
	 */
	public void openActivity(Class<?> targetActivityClass, Bundle bundle, String key) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), targetActivityClass);
		// Without both a bundle and a key, nothing is attached but the page still opens. Unlike
		// the one-argument form, this form adds no FLAG_ACTIVITY_REORDER_TO_FRONT.
		if (bundle != null && key != null) {
			intent.putExtra(key, bundle);
		}
		startActivity(intent);
	}

	public void openWebPage(String title, String pageAddress) {
		// The web page opens only when a network is available; otherwise the network dialog is
		// shown and nothing is started.
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			Intent intent = new Intent(getActivity(), CommonWebActivity.class);
			intent.putExtra("INTENT_KEY_WEB_TITLE", title);
			intent.putExtra("INTENT_KEY_WEB_URL", pageAddress);
			startActivity(intent);
		} else {
			NetworkUtils.showNetworkDialog(getActivity(), null);
		}
	}

	// ========================================================
	// 结果检查（见 ErrorCodeMapper）
	// ========================================================

	public boolean checkResult(Map<String, Object> result) {
		// ErrorCodeMapper.check decides success, using the host activity; the overloads below
		// differ only in the extra argument passed along.
		return ErrorCodeMapper.check(getActivity(), result);
	}

	/**
	 * showToastFlag 为 false 时失败不提示
	 */
	public boolean checkResult(Map<String, Object> result, boolean showToastFlag) {
		return ErrorCodeMapper.check(getActivity(), result, showToastFlag);
	}

	public boolean isResultSuccess(Map<String, Object> result) {
		// Same call as checkResult(result), under another name.
		return checkResult(result);
	}

	public boolean checkListResult(CyreBexListView listView, Map<String, Object> result) {
		// Also passes the list view to ErrorCodeMapper.check alongside the result.
		return ErrorCodeMapper.check(getActivity(), listView, result);
	}

}
