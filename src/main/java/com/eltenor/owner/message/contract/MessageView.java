/*
 * Declares the callbacks a message presenter drives on its screen: loaded messages or load errors,
 * refresh start and end, and the success or error results of mark-read and delete.
 */
package com.eltenor.owner.message.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.push.bean.Message;

import java.util.List;

public interface MessageView extends BaseView
{
    void showMessages(List<Message> messages);

    void showLoadError(String errorMessage);

    void showRefreshing();

    void finishRefreshing();

    void showCommitSuccess(String message);

    void showCommitError(String errorMessage);

    void showDeleteError(String errorMessage);

    void showDeleteSuccess(String message);
}
