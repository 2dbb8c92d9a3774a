/*
 * Forwards a tap on a banner gallery item to the page router. The banner bean is looked up by the
 * tapped position in the home fragment's banners list.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.api.PageRouter;
import com.cyrebex.www.bean.HomeBannerBean;
import com.cyrebex.www.ui.view.BannerGallery;

class BannerClickListener implements BannerGallery.MyOnItemClickListener {
     final HomeFragment1 fragment;
     
     BannerClickListener(HomeFragment1 homefragment1) {
          fragment = homefragment1;
     }
     
     @Override
     public void onItemClick(int i)
     {
          // The position indexes fragment.banners directly, so it must match that list's order; an
          // index outside the list throws.
          HomeBannerBean homebannerbean = (HomeBannerBean) fragment.banners.get(i);
          PageRouter.openBanner(fragment, homebannerbean);
     }
}
