/*
 * Callbacks a dispute report screen receives: the submit outcome, the dispute types and houses to
 * choose from, a second error channel, and phone and call results as code and message pairs.
 */
package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.bundle.community.bean.DisputeType;

import java.util.List;

public interface ContradictionView extends BaseView {

    void showSubmitSuccess(String code, String msg);

    void showDisputeTypes(List<DisputeType> data);

    void showError2(String msg);

    void showHouses(List<House> data);

    void showPhoneResult(String code, String msg);

    void showCallResult(String code, String msg);

}
