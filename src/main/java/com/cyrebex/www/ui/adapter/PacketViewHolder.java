/*
 * Caches a packet row's name and amount TextViews and its clickable layout, so recycled rows skip
 * view lookups.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class PacketViewHolder {
    final PacketTypeAdapter owner;
    public TextView nameView;
    public TextView amountView;
    public RelativeLayout layout;

    PacketViewHolder(PacketTypeAdapter packetTypeAdapter) {
        owner = packetTypeAdapter;
    }
}
