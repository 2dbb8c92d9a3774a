/*
 * NewsListAdapter2 calls onError when binding a news row throws an exception.
 */
package com.cyrebex.www.ui.adapter;

public interface ErrorCallback {
    void onError();
}
