/*
 * Callbacks for the visitor submission screen: configuration, door channels, the record result, a
 * success signal with no payload, an empty state, and separate commit, configuration and load
 * error texts.
 */
package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.eltenor.owner.bean.visitor.VisitorConfig;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;

import java.util.List;

public interface VisitorView extends BaseView {
    void showCommitError(String msg);

    void showSubmitSuccess();

    void showVisitorConfig(VisitorConfig config);

    void showDoorChannels(List<DoorChannel> channels);

    void showRecordResult(VisitorRecordResult recordResult);

    void showConfigError(String errorMsg);

    void showLoadError(String errorMsg);

    void showEmpty();
}
