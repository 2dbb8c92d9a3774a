/*
 * Dialog action callback that, when the user confirms, asks the agent activity to request a change
 * to balance.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

class AgentAction implements ActionCallback {
    final AgentActivity activity;

    AgentAction(AgentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.requestChangeToBalance();
    }
}
