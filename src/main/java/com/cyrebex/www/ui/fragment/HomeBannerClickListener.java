/*
 * Handles a tap on a main-gallery banner by looking up the banner at the tapped position and
 * passing it to the home fragment's handleBannerClick.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.bean.HomeBannerBean;
import com.cyrebex.www.ui.view.MainGallery;

class HomeBannerClickListener implements MainGallery.MyOnItemClickListener {
     final HomeFragment fragment;
     
     HomeBannerClickListener(HomeFragment homefragment) {
          fragment = homefragment;
     }
     
     @Override
     public void onItemClick(int i)
     {
          // The position indexes fragment.bannerList directly, so gallery order and list order
          // must agree.
          HomeBannerBean homebannerbean = (HomeBannerBean) fragment.bannerList.get(i);
          fragment.handleBannerClick(homebannerbean);
     }
}
