/*
 * Opens app screens from several entry points: web pages, order confirmation, home banners and
 * named route strings. navigate first turns its caller, an Activity or a support Fragment, into an
 * Activity. It then maps the route string to a target Activity class. Every route except
 * product_new_list first calls checkLoggedIn, which opens the login screen and returns false when
 * the application has no login token. Two routes send a home tab-select broadcast before opening
 * MainTabActivity. openBanner dispatches on the banner type and reuses openWebPage and the login
 * check.
 */
package com.cyrebex.www.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.bean.HomeBannerBean;
import com.cyrebex.www.bean.OrderDetailBean;
import com.cyrebex.www.ui.activity.AgentActivity;
import com.cyrebex.www.ui.activity.AssetsDetailActivity;
import com.cyrebex.www.ui.activity.BankBindedListActivity;
import com.cyrebex.www.ui.activity.CommonWebActivity;
import com.cyrebex.www.ui.activity.LoginOrRegisterActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.activity.OrderConfirmActivity;
import com.cyrebex.www.ui.activity.OrderConfirmNewActivity;
import com.cyrebex.www.ui.activity.ProductDetailActivity;
import com.cyrebex.www.ui.activity.RedEnvelopeOpenActivity;
import com.cyrebex.www.ui.activity.TicketListActivity;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.utils.NetworkUtils;

public class PageRouter {

  public static final String ROUTE_TICKET_LIST = "ticket_list";
  public static final String ROUTE_INVEST = "invest";
  public static final String ROUTE_PRODUCT_NEW_LIST = "product_new_list";
  public static final String ROUTE_RED_PACKAGE = "go_redPackage";
  public static final String ROUTE_INVITE = "invite";
  public static final String ROUTE_LOGIN = "login";
  public static final String ROUTE_BIND_CARD = "bind_card";

  /**
   * The network check comes first. With no network, a dialog is shown and nothing opens. The
   * finishing check avoids starting an activity from one that is closing. Title and URL travel as
   * the INTENT_KEY_WEB_TITLE and INTENT_KEY_WEB_URL extras.
   */
  public static void openWebPage(Activity activity, String title, String url) {
    if (!NetworkUtils.isNetworkAvailable(activity)) {
      NetworkUtils.showNoNetworkDialog(activity, null);
      return;
    }
    if (activity != null && !activity.isFinishing()) {
      Intent intent = new Intent(activity, CommonWebActivity.class);
      intent.putExtra("INTENT_KEY_WEB_TITLE", title);
      intent.putExtra("INTENT_KEY_WEB_URL", url);
      activity.startActivity(intent);
    }
  }

  /**
   * A null orderDetail makes this do nothing. When isTxt is true, OrderConfirmNewActivity opens;
   * otherwise OrderConfirmActivity opens. Both get the bean under INTENT_ORDER_BEAN.
   */
  public static void openOrderConfirm(Context context, OrderDetailBean orderDetail,
      boolean isTxt) {
    if (orderDetail != null) {
      Intent intent = new Intent();
      if (isTxt) {
        intent.setClass(context, OrderConfirmNewActivity.class);
      } else {
        intent.setClass(context, OrderConfirmActivity.class);
      }
      intent.putExtra("INTENT_ORDER_BEAN", orderDetail);
      context.startActivity(intent);
    }
  }

  public static void openBanner(Fragment fragment, HomeBannerBean bean) {
    // Only a click_enable of exactly "0" disables the banner. Any other value, including null,
    // goes on to the type switch. bean itself must be non-null.
    if (!"0".equals(bean.getClick_enable())) {
      Context context = fragment.getContext();
      // The banner type chooses the action. 0 only runs the login check. 1 opens product detail
      // with the product type and id. 2 opens h5_url, after a login check when need_login is "1".
      // 3 opens assets detail once the user is logged in. Any other number does nothing. The
      // fragment's context is cast to Activity, so the fragment must be attached.
      switch (Integer.valueOf(bean.getType())) {
        case 0:
          LoginUtils.checkLogin((Activity) context);
          break;
        case 1:
          Intent intent = new Intent(context, ProductDetailActivity.class);
          intent.putExtra("key_product_type", bean.getPro_type());
          intent.putExtra("key_product_id", bean.getPro_id());
          context.startActivity(intent);
          break;
        case 2:
          if ("1".equals(bean.getNeed_login())) {
            if (LoginUtils.checkLogin((Activity) context)) {
              PageRouter.openWebPage(fragment.getActivity(), bean.getTitle(), bean.getH5_url());
            }
          } else {
            PageRouter.openWebPage(fragment.getActivity(), bean.getTitle(), bean.getH5_url());
          }
          break;
        case 3:
          if (LoginUtils.checkLogin((Activity) context)) {
            context.startActivity(new Intent(context, AssetsDetailActivity.class));
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * A null requestCode uses startActivity; otherwise startActivityForResult is used, so the result
   * returns to that same Activity or Fragment. A from of any other type is ignored without error.
   */
  private static void startWithOptionalResult(Object from, Intent intent, Integer requestCode) {
    if (requestCode == null) {
      if (from instanceof Activity) {
        ((Activity) from).startActivity(intent);
      } else if (from instanceof Fragment) {
        ((Fragment) from).startActivity(intent);
      }
    } else {
      if (from instanceof Activity) {
        ((Activity) from).startActivityForResult(intent, requestCode);
      } else if (from instanceof Fragment) {
        ((Fragment) from).startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * from must be an Activity or a support Fragment. Any other object, or a Fragment not attached
   * to an activity, leaves activity null and nothing happens.
   */
  public static void navigate(Object from, String route, Bundle args) {
    Activity activity = null;
    if (from instanceof Activity) {
      activity = (Activity) from;
    } else if (from instanceof Fragment) {
      activity = ((Fragment) from).getActivity();
    }
    if (activity != null) {
      Class target = null;
      // A String switch throws NullPointerException on a null route. An unknown route leaves
      // target null, so no screen opens.
      switch (route) {
        case ROUTE_LOGIN:
          if (checkLoggedIn(activity, route)) {
            // Logged-in users get tab code 2 broadcast, then MainTabActivity opens. When not
            // logged in, checkLoggedIn has already opened the login screen instead.
            AppBroadcasts.sendHomeTabSelect(activity, 2);
            target = MainTabActivity.class;
          }
          break;
        case ROUTE_INVEST:
          if (checkLoggedIn(activity, route)) {
            target = AssetsDetailActivity.class;
          }
          break;
        case ROUTE_PRODUCT_NEW_LIST:
          // This route needs no login. Tab code 1 is broadcast before the main tabs open.
          AppBroadcasts.sendHomeTabSelect(activity, 1);
          target = MainTabActivity.class;
          break;
        case ROUTE_RED_PACKAGE:
          if (checkLoggedIn(activity, route)) {
            target = RedEnvelopeOpenActivity.class;
          }
          break;
        case ROUTE_INVITE:
          if (checkLoggedIn(activity, route)) {
            target = AgentActivity.class;
          }
          break;
        case ROUTE_BIND_CARD:
          if (checkLoggedIn(activity, route)) {
            target = BankBindedListActivity.class;
          }
          break;
        case ROUTE_TICKET_LIST:
          if (checkLoggedIn(activity, route)) {
            target = TicketListActivity.class;
          }
          break;
      }
      if (target != null) {
        Intent intent = new Intent(activity, target);
        if (args != null) {
          // args is nested whole as a Bundle extra named "data", not merged into the intent's
          // top-level extras.
          intent.putExtra("data", args);
        }
        startWithOptionalResult(from, intent, null);
      }
    }
  }

  /**
   * Logged in means the application's login token is non-empty. Otherwise LoginOrRegisterActivity
   * is started and false is returned, so callers must skip their own target. The Application must
   * be a CyrebexApplication, or the cast throws.
   */
  public static boolean checkLoggedIn(Activity activity, String route) {
    boolean loggedIn = true;
    CyrebexApplication app = (CyrebexApplication) activity.getApplication();
    if (TextUtils.isEmpty(app.getLoginToken())) {
      Intent intent = new Intent(activity, LoginOrRegisterActivity.class);
      activity.startActivity(intent);
      loggedIn = false;
    }
    return loggedIn;
  }
}
