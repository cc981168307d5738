package com.jaldelio.app.util;

import android.content.Context;

import com.commonlib.entity.BaseEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;

/**
 * The points tasks (daily share, reading messages, ...): a logged-in user's tasks are open, and a task done is
 * reported to the API server (route "integralScoreTaskReport", task_type), which credits its points.
 */
public class tggIntegralTaskUtils {

    public static final String ROUTE_REPORT = "integralScoreTaskReport";

    /** The tasks the app reports, by the server's task type. */
    public enum TaskEvent {
        lookMsg("look_msg");

        private final String taskType;

        TaskEvent(String taskType) {
            this.taskType = taskType;
        }

        public String getTaskType() {
            return taskType;
        }
    }

    public interface OnTaskResultListener {
        void onSuccess();

        void onFailure();
    }

    /** Tasks are open to a logged-in user. */
    public static boolean isTaskOpen() {
        return UserManager.getInstance().isLogin();
    }

    public static void reportTask(Context context, TaskEvent event, final OnTaskResultListener listener) {
        if (!isTaskOpen()) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        tggRequestManager.request(ROUTE_REPORT, new SimpleHttpCallback<BaseEntity>(context) {
            @Override
            public void success(BaseEntity entity) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void error(int code, String msg) {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        }, "task_type", event.getTaskType());
    }
}
