/*
 * Declares the message presenter contract: load, mark read and delete messages, plus destruction
 * through Destroyable.
 */
package com.eltenor.owner.message.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface MessagePresenter extends Destroyable
{
    void loadMessages(int type, boolean isAll);

    void markMessagesRead(String ids, boolean isAll);

    void deleteMessage(String id, boolean isSingle);
}
