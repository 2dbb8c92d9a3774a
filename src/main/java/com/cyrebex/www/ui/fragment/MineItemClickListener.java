/*
 * Routes a tap on a list row to MineFragment.openFunction, passing only the row position, so the
 * fragment picks the action by index alone.
 */
package com.cyrebex.www.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class MineItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MineFragment fragment;

  MineItemClickListener(MineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.fragment.openFunction(position);
  }
}
