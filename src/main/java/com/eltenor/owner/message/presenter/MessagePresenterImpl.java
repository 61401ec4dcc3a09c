/*
 * Sends message list, mark-read and delete requests through the MsgApi singleton for the current
 * UserManager user, and reports the results to a MessageView. Each request first checks the view
 * and the user, then passes the user's ruid. Its callback parses the raw response string with
 * ResponseBean and turns a non-success response into a call to the same callback's onFailure with
 * the server message. onDestroy nulls the view, and every callback checks for that, so responses
 * that arrive after destruction are dropped.
 */
package com.eltenor.owner.message.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.message.contract.MessagePresenter;
import com.eltenor.owner.message.contract.MessageView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.push.bean.Message;
import com.eltenor.owner.request.MsgApi;

import java.util.List;

public class MessagePresenterImpl implements MessagePresenter
{
    /**
     * Fetched once in the constructor and shared by all three requests.
     */
    private MsgApi repository;
    /**
     * Cleared by onDestroy. Every entry point and every callback tests it before use.
     */
    private MessageView view;

    public MessagePresenterImpl(MessageView view)
    {
        this.view = view;
        repository = MsgApi.getInstance();
    }

    /**
     * isSingle is sent to deleteMsgLogs as 1 or 0. Progress shown before the request is hidden in
     * both the success path and the failure path of the callback.
     */
    @Override
    public void deleteMessage(String id, boolean isSingle)
    {
        if (null == view)
        {
            return;
        }

        // Delete and mark-read report an error when UserManager has no user, while loadMessages
        // returns silently.
        User user = UserManager.getInstance().getUser();
        if(null == user){
            view.showDeleteError(view.getViewContext().getString(R.string.txt_del_failure));
            return;
        }

        view.onShowProgress(view.getViewContext().getString(R.string.deling));

        Long ruid = user.getRuid();
        repository.deleteMsgLogs(ruid, id, isSingle ? 1 : 0, new ResponseCallback()
        {
            @Override
            public void onFailure(Exception e)
            {
                if (null == view)
                {
                    return;
                }

                // The message is either the server message forwarded from onSuccess or the message
                // of the exception that MsgApi reported.
                view.showDeleteError(e.getMessage());
                view.onHideProgress();
            }

            @Override
            public void onSuccess(String s)
            {
                if (null == view)
                {
                    return;
                }

                ResponseBean responseBean = ResponseBean.get(s);
                if (!responseBean.isSuccess())
                {
                    // Routing through onFailure shows the error and hides progress in one place.
                    // The exception only carries the server's message text.
                    onFailure(new Exception(responseBean.getMessage()));
                    return;
                }

                // An empty string is passed as the success message.
                view.showDeleteSuccess("");
                view.onHideProgress();
            }
        });

    }

    @Override
    public void loadMessages(int type, boolean isAll)
    {
        if (null == view)
        {
            return;
        }

        User user = UserManager.getInstance().getUser();
        if (null == user)
        {
            return;
        }

        // isAll decides whether the refresh indicator is shown here and finished after a
        // successful list is delivered.
        if (isAll)
        {
            view.showRefreshing();
        }

        Long ruid = user.getRuid();
        // type is passed to getMsgList as given, together with the user's ruid.
        repository.getMsgList(ruid, type, new ResponseCallback()
        {
            @Override
            public void onFailure(Exception e)
            {
                if (null == view)
                {
                    return;
                }

                view.showLoadError(e.getMessage());
            }

            @Override
            public void onSuccess(String s)
            {
                if (null == view)
                {
                    return;
                }

                ResponseBean responseBean = ResponseBean.get(s);
                if (!responseBean.isSuccess())
                {
                    onFailure(new Exception(responseBean.getMessage()));
                    return;
                }

                // The data field of the response is parsed as a JSON array of Message, and that
                // list goes to showMessages.
                List<Message> messages = JSON.parseArray(responseBean.getData(), Message.class);
                view.showMessages(messages);

                if (isAll)
                {
                    view.finishRefreshing();
                }
            }
        });
    }

    @Override
    public void markMessagesRead(String ids, boolean isAll)
    {
        if (null == view)
        {
            return;
        }

        User user = UserManager.getInstance().getUser();
        if(null == user){
            view.showCommitError(view.getViewContext().getString(R.string.commit_failure));
            return;
        }

        // Progress is shown only once a user exists. The null-user path above reports the error
        // without ever showing progress.
        view.onShowProgress(view.getViewContext().getString(R.string.committing));

        Long ruid = user.getRuid();
        // Marks the message(s) read, encoding isAll as 1 or 0 in the same way as delete.
        repository.updateMsgLogsToRead(ruid, ids, isAll ? 1 : 0, new ResponseCallback()
        {
            @Override
            public void onFailure(Exception e)
            {
                if (null == view)
                {
                    return;
                }

                // Both transport failures and server rejections end here, so progress is always
                // hidden after the error is shown.
                view.showCommitError(e.getMessage());
                view.onHideProgress();
            }

            @Override
            public void onSuccess(String s)
            {
                if (null == view)
                {
                    return;
                }

                ResponseBean responseBean = ResponseBean.get(s);
                if (!responseBean.isSuccess())
                {
                    // Same rerouting as delete: the server message becomes the commit error.
                    onFailure(new Exception(responseBean.getMessage()));
                    return;
                }

                // An empty string is passed as the success message, then progress is hidden.
                view.showCommitSuccess("");
                view.onHideProgress();
            }
        });
    }

    /**
     * Does not stop requests already sent. It only makes their callbacks return early.
     */
    @Override
    public void onDestroy()
    {
        view = null;
    }
}
