/*
 * Callbacks a vote list screen implements: receiving a page of votes, or an error code with a
 * message.
 */
package com.eltenor.owner.vote.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.vote.Vote;

import java.util.List;

public interface VoteView extends BaseView {
    void showLoadError(String errorCode, String message);

   void showVotes(List<Vote> votes);
}
