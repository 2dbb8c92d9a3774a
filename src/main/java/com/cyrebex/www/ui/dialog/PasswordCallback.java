/*
 * Receives the non-empty text from PayPasswordDialog when its confirm button is pressed.
 */
package com.cyrebex.www.ui.dialog;

public interface PasswordCallback {
    void onPasswordEntered(String password);
}
