/*
 * Captures the generic type ArrayList<BankBean> so that Gson can deserialize a JSON array into
 * that list type.
 */
package com.cyrebex.www.utils;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.BankBean;

import java.util.ArrayList;

class BankBeanListType extends TypeToken<ArrayList<BankBean>> {
}
