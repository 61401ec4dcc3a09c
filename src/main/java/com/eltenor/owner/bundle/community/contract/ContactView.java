package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bundle.community.bean.CommunityContact;

import java.util.List;

/**
 * Contact list screen: delivers the list, loading, the end of a refresh and save outcomes.
 */
public interface ContactView extends BaseView {

    void showContacts(List<CommunityContact> contacts);

    void showContactsLoading();

    void showRefreshComplete();

    /**
     * The success flag is passed together with the code and message.
     */
    void showSaveResult(boolean success, String code, String msg);

}
