/*
 * Exposes an item count and a per-position item type number to whatever renders a typed list.
 */
package com.cyrebex.www.ui.adapter;

public interface ViewTypeSource {

    int getItemCount();
    
    int getItemType(int position);
}
