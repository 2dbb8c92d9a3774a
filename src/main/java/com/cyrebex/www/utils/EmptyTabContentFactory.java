/*
 * Supplies a new, empty View built from the stored Context as the content of every TabHost tab,
 * whatever its tag.
 */
package com.cyrebex.www.utils;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

public class EmptyTabContentFactory
  implements TabHost.TabContentFactory
{
  private Context context;

  public EmptyTabContentFactory(Context context)
  {
    this.context = context;
  }

  @Override
  public View createTabContent(String tag)
  {
    return new View(this.context);
  }
}
