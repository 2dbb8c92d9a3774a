/*
 * Passed through getType() to Gson as the target type, so the reply's data parses into a typed
 * list of WealthInvestmentGroupBean rather than generic maps.
 */
package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.WealthInvestmentGroupBean;

import java.util.List;

/**
 * Subclassing keeps ResultBean<List<WealthInvestmentGroupBean>> visible to Gson at runtime.
 */
class WealthListType extends TypeToken<ResultBean<List<WealthInvestmentGroupBean>>> {
    final WealthInvestmentFragment fragment;

    WealthListType(WealthInvestmentFragment fragment) {
        this.fragment = fragment;
    }
}
