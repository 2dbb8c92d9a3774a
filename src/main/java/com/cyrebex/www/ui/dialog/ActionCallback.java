/*
 * Single no-argument callback that CommonDialog runs when one of its buttons is clicked.
 */
package com.cyrebex.www.ui.dialog;

public interface ActionCallback {
    void onAction();
}
