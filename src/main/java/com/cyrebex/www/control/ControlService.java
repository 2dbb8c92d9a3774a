/*
 * Turns each Task into a network request and routes the answer back to the Activity that asked for
 * it. Callers pass a Task to newTask, which hands it to one lazily created shared instance. strat
 * picks a request handler by task ID, names the task, and starts a GET to the base URL's
 * index.php, some cases with an explicit timeout. Every handler reports back through onData on
 * this same instance, which packs task, status and bean into a map and posts it to an Android
 * Handler. That Handler then calls refresh on the task's Activity if it is still alive and
 * implements ISPIActivity.
 */
package com.cyrebex.www.control;

import com.cyrebex.www.constants.AppConfig;
import android.app.Activity;
import android.os.Handler;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IResponsListener so that this single instance can receive every handler's result
 * through onData.
 */
public class ControlService implements IResponsListener, IConfig, IConstant {
    /**
     * The one shared instance, created on first use by getInstance and kept afterwards, so the
     * Handler field below is also created only once.
     */
    private static ControlService controlUtils;
    /**
     * Timeout passed to stratAction for IDs 25, 37, 38, 39, 41, 57, 65, 70, 71 and 81; 180000 is
     * three times the general value below.
     */
    private int payTimeout = 180000;
    /**
     * Timeout passed for IDs 22, 34, 54, 55 and 68. Every other ID calls the stratAction overload
     * without a timeout, leaving that choice to the overload.
     */
    private int timeout = 60000;

    /**
     * Handed to every handler through setiResponsListener, so every result comes back to onData on
     * this instance.
     */
    private IResponsListener iResponsListener = this;

    /**
     * Public entry point. A null task is ignored silently with no callback; otherwise strat runs
     * on the calling thread.
     */
    public static void newTask(Task task) {
        if (task != null) {
            getInstance().strat(task);
        }
    }

    /**
     * Synchronized so two threads racing on the first call cannot each create an instance, which
     * would also create two Handlers tied to different threads.
     */
    private static synchronized ControlService getInstance() {
        if (controlUtils == null) {
            controlUtils = new ControlService();
        }
        return controlUtils;
    }

    /**
     * Dispatches by task ID. Each case follows the same order: build the handler from the task's
     * context and the task, attach this instance as listener, set a display name, then call
     * stratAction with the task's params, the index.php URL and GET. An ID with no case falls out
     * of the switch with nothing started, so neither onData nor refresh ever follows for it.
     */
    private void strat(Task task) {
        switch (task.getTaskID()) {
            case 1:
                UpdateHandler updateHandler = new UpdateHandler(task.getContext(), task);
                updateHandler.setiResponsListener(iResponsListener);
                task.setTaskName("版本更新");
                updateHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 2:
                LoginHandler loginHandler = new LoginHandler(task.getContext(), task);
                loginHandler.setiResponsListener(iResponsListener);
                task.setTaskName("登录");
                loginHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 3:
                RegisterHandler registerHandler = new RegisterHandler(task.getContext(), task);
                registerHandler.setiResponsListener(iResponsListener);
                task.setTaskName("注册");
                registerHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            // IDs 6, 8, 9 and 17 set no task name, so the task keeps whatever name it already had.
            case 6:
                ProductsListHandler productsListHandler = new ProductsListHandler(task.getContext(), task);
                productsListHandler.setiResponsListener(iResponsListener);
                productsListHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 8:
                HomeHandler homeHandler = new HomeHandler(task.getContext(), task);
                homeHandler.setiResponsListener(iResponsListener);
                homeHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 9:
                NewProductsHandler newProductsHandler = new NewProductsHandler(task.getContext(), task);
                newProductsHandler.setiResponsListener(iResponsListener);
                newProductsHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 16:
                ProductDetailsHandler productDetailsHandler = new ProductDetailsHandler(task.getContext(), task);
                productDetailsHandler.setiResponsListener(iResponsListener);
                task.setTaskName("新品详情");
                productDetailsHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 17:
                TradingCenterHandler tradingCenterHandler = new TradingCenterHandler(task.getContext(), task);
                tradingCenterHandler.setiResponsListener(iResponsListener);
                tradingCenterHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 18:
                RedListHandler redListHandler = new RedListHandler(task.getContext(), task);
                redListHandler.setiResponsListener(iResponsListener);
                task.setTaskName("红包列表");
                redListHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 19:
                ActivationRedHandler activationRedHandler = new ActivationRedHandler(task.getContext(), task);
                activationRedHandler.setiResponsListener(iResponsListener);
                task.setTaskName("激活红包");
                activationRedHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 20:
                TransactionManagementHandler transactionManagementHandler = new TransactionManagementHandler(task.getContext(), task);
                transactionManagementHandler.setiResponsListener(iResponsListener);
                task.setTaskName("交易记录");
                transactionManagementHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 21:
                DetailsAssetsHandler detailsAssetsHandler = new DetailsAssetsHandler(task.getContext(), task);
                detailsAssetsHandler.setiResponsListener(iResponsListener);
                task.setTaskName("产品列表");
                detailsAssetsHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 22:
                CaptchaHandler captchaHandler = new CaptchaHandler(task.getContext(), task);
                captchaHandler.setiResponsListener(iResponsListener);
                task.setTaskName("发送注册验证码");
                // Uses the overload that takes an explicit timeout, here the general 60000, and a
                // trailing 0. Every explicit-timeout call in this switch passes that same 0.
                captchaHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, timeout, 0);
                break;
            case 23:
                AuthenticationHandler authenticationHandler = new AuthenticationHandler(task.getContext(), task);
                authenticationHandler.setiResponsListener(iResponsListener);
                task.setTaskName("实名验证");
                authenticationHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 24:
                GetProductPayInfoHandler getProductPayInfoHandler = new GetProductPayInfoHandler(task.getContext(), task);
                getProductPayInfoHandler.setiResponsListener(iResponsListener);
                task.setTaskName("订单可用红包列表");
                getProductPayInfoHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 25:
                BindBankCardHandler bindBankCardHandler = new BindBankCardHandler(task.getContext(), task);
                bindBankCardHandler.setiResponsListener(iResponsListener);
                task.setTaskName("绑定银行卡");
                // Card binding uses payTimeout, so it gets 180000 instead of 60000.
                bindBankCardHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
                break;
            case 34:
                CreateOrderHandler createOrderHandler = new CreateOrderHandler(task.getContext(), task);
                createOrderHandler.setiResponsListener(iResponsListener);
                task.setTaskName("创建订单");
                createOrderHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, timeout, 0);
                break;
            case 33:
                TradingDetailHandler tradingDetailHandler = new TradingDetailHandler(task.getContext(), task);
                tradingDetailHandler.setiResponsListener(iResponsListener);
                task.setTaskName("交易详情");
                tradingDetailHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            // IDs 38 and 41 share one path and one task name. The receiving Activity must tell
            // them apart by the task ID passed to refresh.
            case 38:
            case 41:
                KuaiQiaoPayHandler kuaiQiaoPayHandler = new KuaiQiaoPayHandler(task.getContext(), task);
                kuaiQiaoPayHandler.setiResponsListener(iResponsListener);
                task.setTaskName("快钱支付发起");
                kuaiQiaoPayHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
                break;
            case 37:
                BindBankCardYzHandler bindBankCardYzHandler = new BindBankCardYzHandler(task.getContext(), task);
                bindBankCardYzHandler.setiResponsListener(iResponsListener);
                task.setTaskName("绑卡验证");
                bindBankCardYzHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
                break;
            case 39:
                SendPayHandler sendPayHandler = new SendPayHandler(task.getContext(), task);
                sendPayHandler.setiResponsListener(iResponsListener);
                task.setTaskName("快钱支付验证");
                sendPayHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
                break;
            // IDs 40 and 53 share this path, so only the task ID reaching refresh distinguishes
            // the two.
            case 40:
            case 53:
                IsBindHandler isBindHandler = new IsBindHandler(task.getContext(), task);
                isBindHandler.setiResponsListener(iResponsListener);
                task.setTaskName("是否绑卡");
                isBindHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 48:
                CanelOrderHandler canelOrderHandler = new CanelOrderHandler(task.getContext(), task);
                canelOrderHandler.setiResponsListener(iResponsListener);
                task.setTaskName("取消订单");
                canelOrderHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 50:
                ProvinceListHandler provinceListHandler = new ProvinceListHandler(task.getContext(), task);
                provinceListHandler.setiResponsListener(iResponsListener);
                task.setTaskName("获取省份列表");
                provinceListHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 51:
                CityListHandler cityListHandler = new CityListHandler(task.getContext(), task);
                cityListHandler.setiResponsListener(iResponsListener);
                task.setTaskName("获取城市列表");
                cityListHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 52:
                OpenBankListHandler openBankListHandler = new OpenBankListHandler(task.getContext(), task);
                openBankListHandler.setiResponsListener(iResponsListener);
                task.setTaskName("获取支行列表");
                openBankListHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            // IDs 54 and 55 share this path with the general timeout. The ID handed to refresh is
            // the only difference between them.
            case 54:
            case 55:
                RechargeApplyHandler rechargeApplyHandler = new RechargeApplyHandler(task.getContext(), task);
                rechargeApplyHandler.setiResponsListener(iResponsListener);
                task.setTaskName("发送充值验证码");
                rechargeApplyHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, timeout, 0);
                break;
            case 56:
                BindBankHandler bindBankHandler = new BindBankHandler(task.getContext(), task);
                bindBankHandler.setiResponsListener(iResponsListener);
                task.setTaskName("获取绑定银行卡信息");
                bindBankHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            // MessageHandler also serves IDs 66, 67, 69, 70, 71 and 81. Only the task name and the
            // choice of timeout overload differ between those cases.
            case 57:
                MessageHandler messageHandler = new MessageHandler(task.getContext(), task);
                messageHandler.setiResponsListener(iResponsListener);
                task.setTaskName("充值");
                messageHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
                break;
            case 64:
                GetDrawMoneyInfoHandler getDrawMoneyInfoHandler = new GetDrawMoneyInfoHandler(task.getContext(), task);
                getDrawMoneyInfoHandler.setiResponsListener(iResponsListener);
                task.setTaskName("获取账户信息");
                getDrawMoneyInfoHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            // Same handler class as ID 64, but started with payTimeout instead of the overload
            // without a timeout.
            case 65:
                GetDrawMoneyInfoHandler drawMoneyApply = new GetDrawMoneyInfoHandler(task.getContext(), task);
                drawMoneyApply.setiResponsListener(iResponsListener);
                task.setTaskName("提现申请");
                drawMoneyApply.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
                break;
            // IDs 66, 67 and 69 use the overload without a timeout, unlike the other
            // MessageHandler cases, which pass payTimeout.
            case 66:
            case 67:
            case 69:
                MessageHandler payPwd = new MessageHandler(task.getContext(), task);
                payPwd.setiResponsListener(iResponsListener);
                task.setTaskName("设置或修改密码");
                payPwd.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 68:
                SendFindPwdMobileCodeHandler sendFindPwdMobileCodeHandler = new SendFindPwdMobileCodeHandler(task.getContext(), task);
                sendFindPwdMobileCodeHandler.setiResponsListener(iResponsListener);
                task.setTaskName("找回密码发送验证码");
                sendFindPwdMobileCodeHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, timeout, 0);
                break;
            case 70:
            case 71:
                MessageHandler balancePay = new MessageHandler(task.getContext(), task);
                balancePay.setiResponsListener(iResponsListener);
                task.setTaskName("余额支付");
                balancePay.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
                break;
            case 72:
                GetEnableSharedCouponsHandler getEnableSharedCouponsHandler=new GetEnableSharedCouponsHandler(task.getContext(), task);
                getEnableSharedCouponsHandler.setiResponsListener(iResponsListener);
                task.setTaskName("获取分享红包列表");
                getEnableSharedCouponsHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 73:
                ShareCouponHandler shareCouponHandler=new ShareCouponHandler(task.getContext(), task);
                shareCouponHandler.setiResponsListener(iResponsListener);
                task.setTaskName("获取分享内容");
                shareCouponHandler.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET);
                break;
            case 81:
                MessageHandler transfer = new MessageHandler(task.getContext(), task);
                transfer.setiResponsListener(iResponsListener);
                task.setTaskName("产品转让");
                transfer.stratAction(task.getParams(), task, AppConfig.BASE_URL + "index.php", IConstant.GET, payTimeout, 0);
                break;
        }
    }

    /**
     * Created with the no-argument constructor, which binds it to the Looper of the thread that
     * first builds the singleton. refresh therefore runs on that thread, and that first newTask
     * call must come from a thread that has a Looper, such as the main thread.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map built by onData and putData, with the keys task, status and bean.
            // A message with no map or no task is dropped without any callback.
            Map<String, Object> data = (Map<String, Object>) msg.obj;
            if (data == null)
                return;
            Task task = (Task) data.get("task");
            if (task == null)
                return;
            // The context is cast to Activity before any type check, so a Task that reaches this
            // point must carry an Activity or null.
            Activity context = (Activity) task.getContext();
            // Results for an Activity that is finishing, or that does not implement ISPIActivity,
            // are dropped. refresh receives the task ID and the whole map, so it can read status
            // and bean from it.
            if (context != null && !context.isFinishing() && context instanceof ISPIActivity) {
                ((ISPIActivity) context).refresh(task.getTaskID(), msg.obj);
            }
        }
    };

    /**
     * Called by the handlers, possibly off the Handler's thread. It only packages the result and
     * posts it, so refresh happens on the Handler's thread.
     */
    @Override
    public void onData(Object status, Task task, Object bean) {
        // obtainMessage takes a Message from Android's pool, already targeted at this Handler.
        Message msg = handler.obtainMessage();
        // what mirrors the task ID, but handleMessage reads the ID from the task in the map
        // instead.
        msg.what = task.getTaskID();
        Map<String, Object> data = new HashMap<>();
        data.put("task", task);
        // The task entry is put first, so the map holds task, status and bean before it becomes
        // msg.obj.
        putData(status, msg, bean, data);
        // Must come after putData, since handleMessage returns early when msg.obj is null.
        handler.sendMessage(msg);
    }

    /**
     * Stores status and bean unchanged, either of which may be null, and sets the map as msg.obj.
     * The task entry is added by onData beforehand.
     */
    private void putData(Object status, Message msg, Object bean, Map<String, Object> data) {
        data.put("status", status);
        data.put("bean", bean);
        msg.obj = data;
    }
}
