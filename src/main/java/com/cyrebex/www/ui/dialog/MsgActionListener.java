/*
 * Receives the change or delete choice from MsgSettingDialog.
 */
package com.cyrebex.www.ui.dialog;

public interface MsgActionListener {
    void onChange();
    void onDelete();

}
