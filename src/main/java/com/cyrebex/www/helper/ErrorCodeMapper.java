package com.cyrebex.www.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrebex.www.bean.BaseResultBean;
import com.cyrebex.www.constants.ErrorMessages;
import com.cyrebex.www.constants.StatusCodes;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.ui.view.NormalEmptyView;

import java.util.Map;

/**
 * 接口结果检查：结果 Map 中 "status" 为状态码，"bean" 为返回对象。
 * "200" 或 "0000" 为成功；否则按状态码取提示文字（没有则用服务器的 msg，再没有则用默认提示）并 toast。
 */
public class ErrorCodeMapper {

	/**
	 * 本地状态码对应的提示文字，其他状态码返回 null
	 */
	public static String getMessage(String status) {
		if (StatusCodes.STATUS_201.equals(status)) {
			return ErrorMessages.NO_DATA_MESSAGE;
		} else if (StatusCodes.CODE_MINUS_101.equals(status)) {
			return ErrorMessages.DATA_ERROR_MESSAGE;
		} else if (StatusCodes.CODE_MINUS_102.equals(status)) {
			return ErrorMessages.NETWORK_TIMEOUT_MESSAGE;
		} else if (StatusCodes.CODE_MINUS_103.equals(status)) {
			return ErrorMessages.SERVER_TIMEOUT_MESSAGE;
		} else if (StatusCodes.CODE_MINUS_104.equals(status)) {
			return ErrorMessages.SERVER_CONNECT_FAILED_MESSAGE;
		} else if (StatusCodes.CODE_MINUS_105.equals(status)) {
			return ErrorMessages.NETWORK_CONNECT_FAILED_MESSAGE;
		} else if (StatusCodes.CODE_MINUS_106.equals(status)) {
			return ErrorMessages.SERVER_BUSY_MESSAGE;
		}
		return null;
	}

	/**
	 * 提示文字：状态码对应的文字，其次服务器的 msg，再次默认提示
	 */
	public static String getMessage(String status, String msg) {
		String message = getMessage(status);
		if (TextUtils.isEmpty(message)) {
			message = msg;
		}
		if (TextUtils.isEmpty(message)) {
			message = ErrorMessages.SERVER_BUSY_MESSAGE;
		}
		return message;
	}

	public static boolean isSuccess(String status) {
		return StatusCodes.STATUS_200.equals(status) || StatusCodes.CODE_0000.equals(status);
	}

	private static String getStatus(Map<String, Object> result) {
		Object status = result.get("status");
		return status == null ? null : status.toString();
	}

	private static String getMsg(Map<String, Object> result) {
		Object bean = result.get("bean");
		if (bean instanceof BaseResultBean) {
			return ((BaseResultBean) bean).getMsg();
		}
		return null;
	}

	private static void showToast(Context context, String text) {
		if (context != null) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}

	public static boolean check(Context context, Map<String, Object> result) {
		return check(context, result, true);
	}

	/**
	 * showToast 为 false 时失败不提示
	 */
	public static boolean check(Context context, Map<String, Object> result, boolean showToast) {
		String status = getStatus(result);
		if (isSuccess(status)) {
			return true;
		}
		if (showToast) {
			showToast(context, getMessage(status, getMsg(result)));
		}
		return false;
	}

	/**
	 * 失败且没有状态码文字和服务器 msg 时提示 message
	 */
	public static boolean check(Context context, Map<String, Object> result, String message) {
		String status = getStatus(result);
		if (isSuccess(status)) {
			return true;
		}
		String text = getMessage(status);
		if (TextUtils.isEmpty(text)) {
			text = getMsg(result);
		}
		if (TextUtils.isEmpty(text)) {
			text = message;
		}
		if (TextUtils.isEmpty(text)) {
			text = ErrorMessages.SERVER_BUSY_MESSAGE;
		}
		showToast(context, text);
		return false;
	}

	/**
	 * 列表结果检查：列表为空时设置空视图类型（2 出错，4 网络），"201" 时列表为空显示空视图，加载更多时提示暂无数据
	 */
	public static boolean check(Context context, CyreBexListView listView, Map<String, Object> result) {
		String status = getStatus(result);
		if (isSuccess(status)) {
			return true;
		}
		String message = getMessage(status, getMsg(result));
		if (listView == null) {
			showToast(context, message);
			return false;
		}
		boolean empty = listView.getList() == null || listView.getList().size() == 0;
		if (StatusCodes.STATUS_201.equals(status)) {
			if (listView.isRefresh()) {
				// a reload of page 1 that finds nothing empties the list (its empty view shows)
				listView.notifyDataSetChanged(null);
			} else {
				showToast(context, ErrorMessages.NO_DATA_MESSAGE);
			}
		} else if (StatusCodes.CODE_MINUS_102.equals(status) || StatusCodes.CODE_MINUS_104.equals(status)) {
			if (empty) {
				listView.setEmptyType(NormalEmptyView.TYPE_NETWORK);
			} else {
				showToast(context, message);
			}
		} else {
			if (empty) {
				listView.setEmptyType(NormalEmptyView.TYPE_ERROR);
			}
			showToast(context, message);
		}
		return false;
	}

}
