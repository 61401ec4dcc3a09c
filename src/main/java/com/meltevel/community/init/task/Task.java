/*
 * A unit of work run through execute(), which takes no arguments and returns nothing.
 */
package com.meltevel.community.init.task;

/**
 * 任务接口
 */
public interface Task {
    void execute();
}
