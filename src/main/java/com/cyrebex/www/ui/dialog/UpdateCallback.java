/*
 * Told, with the force-update flag, when UpdateDialogHelper's right button closes the dialog.
 */
package com.cyrebex.www.ui.dialog;

public interface UpdateCallback {
    void onUpdateChoice(boolean accept);
}
