/*
 * Callbacks for the life info list: the items, an empty state with its own callback, loading, and
 * an error with a code and message.
 */
package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bundle.community.bean.CommunityLifeInfo;

import java.util.List;

public interface LifeInfoView extends BaseView {

    void showLifeInfos(List<CommunityLifeInfo> lifeInfos);

    void showLifeEmpty();

    void showLifeLoading();

    void showLifeError(String code, String msg);

}
