/*
 * Runs a queue of network request tasks in the background and sends each result back to the
 * Activity that asked for it. Callers put a Task on the static queue with newTask. The polling
 * loop in run hands each task to doTask, which starts a thread with its own Looper and calls
 * strat. strat picks a handler class by task ID and sends a GET request to index.php under the
 * base URL. Each handler reports back through onData, which packs the task, status and bean into a
 * map and posts it to the main thread, where the Activity's refresh receives it.
 */
package com.cyrebex.www.control;

import com.cyrebex.www.constants.AppConfig;
import android.app.Activity;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.cyrebex.www.handler.ActivationRedHandler;
import com.cyrebex.www.handler.AuthenticationHandler;
import com.cyrebex.www.handler.BindBankCardHandler;
import com.cyrebex.www.handler.BindBankCardYzHandler;
import com.cyrebex.www.handler.BindBankHandler;
import com.cyrebex.www.handler.CanelOrderHandler;
import com.cyrebex.www.handler.CaptchaHandler;
import com.cyrebex.www.handler.CityListHandler;
import com.cyrebex.www.handler.CreateOrderHandler;
import com.cyrebex.www.handler.DetailsAssetsHandler;
import com.cyrebex.www.handler.GetDrawMoneyInfoHandler;
import com.cyrebex.www.handler.GetEnableSharedCouponsHandler;
import com.cyrebex.www.handler.GetProductPayInfoHandler;
import com.cyrebex.www.handler.HomeHandler;
import com.cyrebex.www.handler.IsBindHandler;
import com.cyrebex.www.handler.KuaiQiaoPayHandler;
import com.cyrebex.www.handler.LoginHandler;
import com.cyrebex.www.handler.MessageHandler;
import com.cyrebex.www.handler.NewProductsHandler;
import com.cyrebex.www.handler.OpenBankListHandler;
import com.cyrebex.www.handler.ProductDetailsHandler;
import com.cyrebex.www.handler.ProductsListHandler;
import com.cyrebex.www.handler.ProvinceListHandler;
import com.cyrebex.www.handler.RechargeApplyHandler;
import com.cyrebex.www.handler.RedListHandler;
import com.cyrebex.www.handler.RegisterHandler;
import com.cyrebex.www.handler.SendFindPwdMobileCodeHandler;
import com.cyrebex.www.handler.SendPayHandler;
import com.cyrebex.www.handler.ShareCouponHandler;
import com.cyrebex.www.handler.TradingCenterHandler;
import com.cyrebex.www.handler.TradingDetailHandler;
import com.cyrebex.www.handler.TransactionManagementHandler;
import com.cyrebex.www.handler.UpdateHandler;
import com.cyrebex.www.iconfig.IConfig;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.task.IResponsListener;
import com.cyrebex.www.task.ISPIActivity;
import com.cyrebex.www.task.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The service is the polling Runnable and also the IResponsListener given to every handler, so all
 * results come back into this one instance.
 */
@SuppressWarnings("rawtypes")
public class ControlService1 extends Service implements Runnable, IResponsListener, IConfig, IConstant {

	/** * 此代码库应给用于网络请求，任务的处理 * */
	private static Queue<Task> tasks = new ConcurrentLinkedQueue<Task>();
	private static DialogInterface.OnKeyListener onKeyListener;
	/**
	 * Static so Activities can register through addActivity and reMoveActivty without a service
	 * instance; getActivityByName searches it.
	 */
	private static ArrayList<Activity> appActivities = new ArrayList<Activity>();
	/**
	 * Set to this in onCreate and passed to every handler in strat, so each response ends in
	 * onData.
	 */
	private IResponsListener iResponsListener;
	/**
	 * Built on the main looper, so refresh on the Activity always runs on the UI thread, whatever
	 * thread onData was called from.
	 */
	private Handler handler;
	/**
	 * The loop in run keeps going while this is true; onCreate sets it and onDestroy clears it.
	 */
	private boolean isRun;
	/**
	 * Passed as the extra argument to the longer stratAction overload for tasks 25, 37, 38, 41,
	 * 39, 54, 55 and 57; every other task uses the shorter overload.
	 */
	private int payTimeout = 180000;

	public void onCreate() {
		super.onCreate();
		iResponsListener = this;
		// The listener and handler are set before the task thread starts, so no task is dispatched
		// while either is still null.
		handler = new Handler(getMainLooper()) {

			public void handleMessage(android.os.Message msg) {
				// msg.obj is the map built in putData, holding "task", "status" and "bean".
				Map<String, Object> data = (Map<String, Object>) msg.obj;
				if (data != null) {
					Task task = null;
					if ((task = (Task) data.get("task")) != null) {
						Activity activity = (Activity) task.getContext();
						// The result reaches the screen only if the task's context is an Activity
						// that is not finishing and implements ISPIActivity; otherwise it is
						// dropped without notice.
						if (activity != null && !activity.isFinishing() && activity instanceof ISPIActivity) {
							((ISPIActivity) activity).refresh(task.getTaskID(), msg.obj);
						}
					}
				}
			}
		};
		// Set before the thread starts so the first check in run does not end the loop at once.
		isRun = true;
		// 开启任务线程
		new Thread(this).start();
	}

	/**
	 * 在代码的任何地方调用本方法安排一个临时任务，上下文环境名以及参数要自己注入，执行完会把结果返回到调用它的上下文环境中。
	 * */
	public static void newTask(Task task) {
		// Static and backed by a ConcurrentLinkedQueue, so any thread may add a task. It is only
		// picked up while a service instance's loop is running.
		tasks.add(task);
	}

	/**
	 * 添加活动的Activity容器中，框架需要
	 * */
	public static void addActivity(Activity activity) {
		// An Activity stays in the list until reMoveActivty is called with it, so the two calls
		// must be paired over the Activity's life.
		appActivities.add(activity);
	}

	/**
	 * 从活动的Activity容器中移除，框架需要
	 * */
	public static void reMoveActivty(Activity activity) {
		appActivities.remove(activity);
	}


	/**
	 * Returns the first registered Activity whose class name contains name at an index above 0.
	 * For example, "LoginActivity" matches a.b.LoginActivity, where it is found at index 4.
	 * Returns null when the list is empty or nothing matches.
	 */
	public Activity getActivityByName(String name) {
		if (!appActivities.isEmpty()) {
			for (Activity activity : appActivities)
				if (activity.getClass().getName().indexOf(name) > 0)
					return activity;
		}
		return null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service is only used as a started
		// service.
		return null;
	}

	/**
	 * 任务线程
	 */
	@Override
	public void run() {
		// doTask returns at once after starting a thread, so the loop keeps draining the queue and
		// tasks run side by side. When the queue is empty the loop just checks again.
		while (isRun) {
			if (!tasks.isEmpty()) {
				// poll removes tasks in the order newTask added them.
				Task task = tasks.poll();
				doTask(task);
			}
		}
	}

	/**
	 * 具体任务配给方法
	 * 
	 * @param task
	 */
	public void doTask(final Task task) {
		// Each task gets its own thread, so a slow request, such as a payment call with
		// payTimeout, does not hold up the others.
		new Thread(new Runnable() {
			public void run() {
				// prepare must come before strat so that a Handler created on this thread during
				// the request finds a looper. Looper.loop then blocks here and processes that
				// thread's messages.
				Looper.prepare();
				strat(task);
				Looper.loop();
			}
		}).start();
	}

	/**
	 * 按任务ID选择处理器并发起请求
	 * 
	 * @param task
	 */
	private void strat(Task task) {
		// Each case builds a handler with the task's context and the task, registers the listener
		// before stratAction so the reply has somewhere to go, and then sends a GET to index.php.
		// Several IDs share one handler: 38/41, 40/53, 54/55, 64/65, and 66–71/81. An ID with no
		// case, such as 4, falls to default, so no request is sent and onData is never called.
		switch (task.getTaskID()) {
		case 1: {
			UpdateHandler updateHandler = new UpdateHandler(task.getContext(), task);
			updateHandler.setiResponsListener(iResponsListener);
			updateHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 2: {
			LoginHandler loginHandler = new LoginHandler(task.getContext(), task);
			loginHandler.setiResponsListener(iResponsListener);
			loginHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 3: {
			RegisterHandler registerHandler = new RegisterHandler(task.getContext(), task);
			registerHandler.setiResponsListener(iResponsListener);
			registerHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 6: {
			ProductsListHandler productsListHandler = new ProductsListHandler(task.getContext(), task);
			productsListHandler.setiResponsListener(iResponsListener);
			productsListHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 8: {
			HomeHandler homeHandler = new HomeHandler(task.getContext(), task);
			homeHandler.setiResponsListener(iResponsListener);
			homeHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 9: {
			NewProductsHandler newProductsHandler = new NewProductsHandler(task.getContext(), task);
			newProductsHandler.setiResponsListener(iResponsListener);
			newProductsHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 16: {
			ProductDetailsHandler productDetailsHandler = new ProductDetailsHandler(task.getContext(), task);
			productDetailsHandler.setiResponsListener(iResponsListener);
			productDetailsHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 17: {
			TradingCenterHandler tradingCenterHandler = new TradingCenterHandler(task.getContext(), task);
			tradingCenterHandler.setiResponsListener(iResponsListener);
			tradingCenterHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 18: {
			RedListHandler redListHandler = new RedListHandler(task.getContext(), task);
			redListHandler.setiResponsListener(iResponsListener);
			redListHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 19: {
			ActivationRedHandler activationRedHandler = new ActivationRedHandler(task.getContext(), task);
			activationRedHandler.setiResponsListener(iResponsListener);
			activationRedHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 20: {
			TransactionManagementHandler transactionManagementHandler = new TransactionManagementHandler(task.getContext(), task);
			transactionManagementHandler.setiResponsListener(iResponsListener);
			transactionManagementHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 21: {
			DetailsAssetsHandler detailsAssetsHandler = new DetailsAssetsHandler(task.getContext(), task);
			detailsAssetsHandler.setiResponsListener(iResponsListener);
			detailsAssetsHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 22: {
			CaptchaHandler captchaHandler = new CaptchaHandler(task.getContext(), task);
			captchaHandler.setiResponsListener(iResponsListener);
			captchaHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		
		case 23: {
			AuthenticationHandler authenticationHandler = new AuthenticationHandler(task.getContext(), task);
			authenticationHandler.setiResponsListener(iResponsListener);
			authenticationHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 24: {
			GetProductPayInfoHandler getRechargeApplyHandler = new GetProductPayInfoHandler(task.getContext(), task);
			getRechargeApplyHandler.setiResponsListener(iResponsListener);
			getRechargeApplyHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;

		case 25: {
			BindBankCardHandler bindBankCardHandler = new BindBankCardHandler(task.getContext(), task);
			bindBankCardHandler.setiResponsListener(iResponsListener);
			// The six-argument overload adds payTimeout and 0; tasks 37, 38, 41, 39, 54, 55 and 57
			// use the same pair.
			bindBankCardHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
		}
			break;
		case 33: {
			TradingDetailHandler tradingDetailHandler = new TradingDetailHandler(task.getContext(), task);
			tradingDetailHandler.setiResponsListener(iResponsListener);
			tradingDetailHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 34:
		{
			CreateOrderHandler createOrderHandler = new CreateOrderHandler(task.getContext(), task);
			createOrderHandler.setiResponsListener(iResponsListener);
			createOrderHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}	
			break;
		case 37: {
			BindBankCardYzHandler bindBankCardYzHandler = new BindBankCardYzHandler(task.getContext(), task);
			bindBankCardYzHandler.setiResponsListener(iResponsListener);
			bindBankCardYzHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
		}
			break;
		case 38:
		case 41: {
			KuaiQiaoPayHandler kuaiQiaoPayHandler = new KuaiQiaoPayHandler(task.getContext(), task);
			kuaiQiaoPayHandler.setiResponsListener(iResponsListener);
			kuaiQiaoPayHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
		}
			break;
		case 39: {
			SendPayHandler sendPayHandler = new SendPayHandler(task.getContext(), task);
			sendPayHandler.setiResponsListener(iResponsListener);
			sendPayHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
		}
			break;
		case 48: {
			CanelOrderHandler canelOrderHandler = new CanelOrderHandler(task.getContext(), task);
			canelOrderHandler.setiResponsListener(iResponsListener);
			canelOrderHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 50://获取省份地区列表
		{
			ProvinceListHandler provinceListHandler = new ProvinceListHandler(task.getContext(), task);
			provinceListHandler.setiResponsListener(iResponsListener);
			provinceListHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 51://获取县市地区列表
		{
			CityListHandler cityListHandler = new CityListHandler(task.getContext(), task);
			cityListHandler.setiResponsListener(iResponsListener);
			cityListHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 52://获取开户行列表
		{
			OpenBankListHandler openBankListHandler = new OpenBankListHandler(task.getContext(), task);
			openBankListHandler.setiResponsListener(iResponsListener);
			openBankListHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 54:
		case 55: {
			RechargeApplyHandler iECRApplyHandler = new RechargeApplyHandler(task.getContext(), task);
			iECRApplyHandler.setiResponsListener(iResponsListener);
			iECRApplyHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
		}
			break;
		case 56: {// 绑卡接口
			BindBankHandler bindBankHandler = new BindBankHandler(task.getContext(), task);
			bindBankHandler.setiResponsListener(iResponsListener);
			bindBankHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 57: {
			// Task 57 uses MessageHandler with payTimeout, while IDs 66, 67, 69, 70, 71 and 81
			// further down use the same class through the shorter overload.
			MessageHandler messageHandler = new MessageHandler(task.getContext(), task);
			messageHandler.setiResponsListener(iResponsListener);
			messageHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
		}
			break;
		case 40:
		case 53: {
			IsBindHandler isBindHandler = new IsBindHandler(task.getContext(), task);
			isBindHandler.setiResponsListener(iResponsListener);
			isBindHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 64:
		case 65:
		{
			GetDrawMoneyInfoHandler aINInfoHandler = new GetDrawMoneyInfoHandler(task.getContext(), task);
			aINInfoHandler.setiResponsListener(iResponsListener);
			aINInfoHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 66:
		case 67:
		case 69:
		case 70:
		case 71:
		case 81:
		{
			// IDs 66, 67, 69, 70, 71 and 81 share this branch, so the handler can only tell them
			// apart by the task it is given.
			MessageHandler aINInfoHandler = new MessageHandler(task.getContext(), task);
			aINInfoHandler.setiResponsListener(iResponsListener);
			aINInfoHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;		
		case 68: {
			SendFindPwdMobileCodeHandler aINInfoHandler = new SendFindPwdMobileCodeHandler(task.getContext(), task);
			aINInfoHandler.setiResponsListener(iResponsListener);
			aINInfoHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;	
		case 72://获取是否有可用加息券
		{
			GetEnableSharedCouponsHandler getEnableSharedCouponsHandler = new GetEnableSharedCouponsHandler(task.getContext(), task);
			getEnableSharedCouponsHandler.setiResponsListener(iResponsListener);
			getEnableSharedCouponsHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		case 73://分享加息券
		{
			ShareCouponHandler ahHandler = new ShareCouponHandler(task.getContext(), task);
			ahHandler.setiResponsListener(iResponsListener);
			ahHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
		}
			break;
		// An unknown ID ends here with nothing sent, and the caller gets no refresh at all.
		default:
			break;
		}
	}

	/**
	 * 数据来源，以taskid作为源头
	 */
	@Override
	public void onData(Object object, Task task, Object bean) {
		// obtainMessage takes a Message from the pool already bound to the main-thread handler.
		// Setting what to the task ID lets a queued message be matched to its task.
		Message message = handler.obtainMessage();
		message.what = task.getTaskID();
		Map<String, Object> params = new HashMap<String, Object>();
		// The task is stored so handleMessage can find the context to refresh and pass its ID.
		params.put("task", task);
		putData(object, message, bean, params);
		// sendMessage moves delivery from the handler's thread to the main thread.
		handler.sendMessage(message);
	}

	/**
	 * 填充数据
	 * 
	 * @param object
	 * @param message
	 * @param bean
	 *            刷新的数据如data
	 * @param params
	 */
	private void putData(Object object, Message message, Object bean, Map<String, Object> params) {
		// The receiving Activity gets this whole map in refresh and reads it by these key names.
		// For example, a bean of null still puts a "bean" key with a null value.
		params.put("status", object);
		params.put("bean", bean);
		message.obj = params;
	}

	@Override
	public void onDestroy() {
		// Clearing the flag ends the loop on its next check. clear drops queued tasks that have
		// not started, while threads already started by doTask keep running.
		isRun = false;
		tasks.clear();
		super.onDestroy();
	}

}
