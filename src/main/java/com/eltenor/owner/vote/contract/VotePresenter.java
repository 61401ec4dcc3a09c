/*
 * Contract for loading one page of vote topics, with teardown inherited from Destroyable.
 */
package com.eltenor.owner.vote.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface VotePresenter extends Destroyable {
   void loadTopics(boolean showLoading,int page);
}
