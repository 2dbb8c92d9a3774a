/*
 * Caches one home product row's views; HomeRecommendAdapter looks them up once per inflated row
 * and reuses them through the row tag.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

class HomeProductHolder {
    TextView nameView;              // 活期宝名称
    TextView fixProfitView;         // 固定收益
    ProgressBar progressBar;        // 标的认购进度条
    TextView progressText;          // 标的认购进度条下方的文案
    TextView sdqView;               // 锁定期
    TextView priceView;             // 起投金额
    TextView buyNumView;            // 购买人数
}
