/*
 * Routes a tap on a product to a screen. Products whose pay_type is "0" open
 * ProductDetailActivity, with the product id, center type and snapup flag as extras. All other
 * products go through a login check and then to either a purchase-ineligibility dialog or the
 * order confirmation page.
 */
package com.cyrebex.www.utils;

import android.content.Context;
import android.content.Intent;

import com.cyrebex.www.api.PageRouter;
import com.cyrebex.www.bean.OrderDetailBean;
import com.cyrebex.www.bean.ProListDetailBean;
import com.cyrebex.www.ui.activity.ProductDetailActivity;
import com.cyrebex.www.ui.dialog.CommonDialog;

public class ProductNavigator
{
  private static void showNewbieDialog(Context context)
  {
    new CommonDialog(context, "", "抱歉...您已投资新手专享或其他产品，不具有购买资格了。", "确定", "", null, null).show();
  }

  public static void openProduct(Context context, ProListDetailBean product)
  {
    // Only the exact string "0" selects the detail page; null or any other value goes to purchase.
    if ("0".equals(product.getPay_type()))
      openProductDetail(context, product);
    else
      openPurchase(context, product);
  }

  private static void openProductDetail(Context context, ProListDetailBean product)
  {
    Intent intent = new Intent(context, ProductDetailActivity.class);
    intent.putExtra("key_product_id", product.getPro_id());
    intent.putExtra("key_product_type", product.getCenter_type());
    intent.putExtra("key_pro_hot", product.getSnapup());
    context.startActivity(intent);
  }

  private static void openPurchase(Context context, ProListDetailBean product)
  {
    // The else pairs with the inner if, so nothing more happens here when checkLogin returns
    // false. When isNew and isBuy both equal "1", the user sees the dialog instead of the order
    // page.
    if (LoginUtils.checkLogin(context))
      if (("1".equals(product.getIsNew())) && ("1".equals(product.getIsBuy())))
        showNewbieDialog(context);
      else
        PageRouter.openOrderConfirm(context, new OrderDetailBean(product.getPro_id(), product.getCenter_type(), 0, product.getSnapup()), true);
  }
}
