/*
 * Callbacks for the community home screen: one receives the loaded CommunityIndex, the other an
 * error code and message.
 */
package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bundle.community.bean.CommunityIndex;

public interface IndexView extends BaseView {

    void showIndexError(String code, String msg);

    void showIndex(CommunityIndex index);

}
