/*
 * Holds the title, body text and button label for a permission dialog, plus an optional Task
 * carried with them. Every field is a plain mutable value set through a constructor or a setter.
 * Nothing is checked, so any field left unset stays null.
 */
package com.eltenor.owner.platform.permission.bean;

import com.meltevel.community.init.task.Task;

/**
 * 权限窗口的标题和内容相关扩展参数体
 */
public class PermissionExtra {
    private Task task;
    private String content;
    private String title;
    private String buttonText;

    public PermissionExtra() {
    }

    /**
     * Leaves task null; use the four-argument constructor to attach one.
     */
    public PermissionExtra(String title, String content, String buttonText) {
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    /**
     * The same as the three-argument form but also stores the task.
     */
    public PermissionExtra(String title, String content, String buttonText, Task task) {
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        this.task = task;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getContent() {
        return content;
    }

    public Task getTask() {
        return task;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
