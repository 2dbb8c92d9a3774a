/*
 * Routes a finished request back to its screen. message.obj is read as a Map and its "task" entry
 * as RequestOptions. The whole map reaches onEvent only if the task's context is an Activity that
 * is not finishing and implements EventListener; otherwise the message is ignored.
 */
package com.cyrebex.www.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;

import java.util.Map;

class TaskHandler extends Handler {
    final TaskDispatcher dispatcher;

    /**
     * The implicit Handler() super call binds this handler to the constructing thread's Looper,
     * and handleMessage then runs on that thread.
     */
    TaskHandler(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleMessage(Message message) {
        Map data = (Map)message.obj;
        if(data != null) {
            RequestOptions task = (RequestOptions)data.get("task");
            if(task != null) {
                Activity activity = (Activity)task.getContext();
                if(activity != null) {
                    boolean active = activity != null && !activity.isFinishing();
                    if(active) {
                        if(activity instanceof EventListener) {
                            EventListener listener = (EventListener)activity;
                            listener.onEvent(task.getRequestType(), message.obj);
                        }

                    }
                }
            }
        }
    }
}
