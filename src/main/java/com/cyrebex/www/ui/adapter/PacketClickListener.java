/*
 * Handles a click on a packet row. It hands the OrderPacketsBean captured when the row was bound
 * to OrderConfirmActivity.openPacketSelect.
 */
package com.cyrebex.www.ui.adapter;

import android.view.View;

import com.cyrebex.www.bean.OrderPacketsBean;
import com.cyrebex.www.ui.activity.OrderConfirmActivity;

class PacketClickListener implements View.OnClickListener {
    final PacketTypeAdapter owner;
    private final OrderPacketsBean packet;

    PacketClickListener(PacketTypeAdapter packetTypeAdapter, OrderPacketsBean packet) {
        owner = packetTypeAdapter;
        this.packet =packet;
    }
    @Override
    public void onClick(View v) {
        // When the context is null or any other type, the click does nothing.
        if (owner.context instanceof OrderConfirmActivity) {
            OrderConfirmActivity activity = (OrderConfirmActivity) owner.context;
            activity.openPacketSelect(packet);
        }
    }
}
