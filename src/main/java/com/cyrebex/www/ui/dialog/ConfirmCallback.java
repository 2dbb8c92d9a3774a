/*
 * No-argument callback that TextButtonDialog runs when one of its buttons is clicked.
 */
package com.cyrebex.www.ui.dialog;

public interface ConfirmCallback {
    void onConfirm();
}
