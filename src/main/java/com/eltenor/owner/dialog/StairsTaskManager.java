package com.eltenor.owner.dialog;

import android.os.CountDownTimer;

/**
 * Holds the timer of the lift call in progress, so dialogs closed by the user can stop it.
 */
public class StairsTaskManager {

    private static final StairsTaskManager INSTANCE = new StairsTaskManager();

    private CountDownTimer task;

    public static StairsTaskManager getInstance() {
        return INSTANCE;
    }

    public void setTask(CountDownTimer task) {
        this.task = task;
    }

    /**
     * Stops the current timer, if any, so its timeout never fires.
     */
    public void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
