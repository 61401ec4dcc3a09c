/*
 * Display callbacks for the service screen: services grouped by DtdServiceType, a loading state
 * for the config and the loaded DtdConfig, an info dialog, and a warning built from an error
 * description and a message.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceType;
import com.eltenor.owner.base.bean.entity.dtd.DtdConfig;
import com.eltenor.owner.base.bean.entity.dtd.DtdService;

import java.util.ArrayList;
import java.util.Map;

public interface DtdServiceView extends BaseView {
    void showServices(Map<DtdServiceType, ArrayList<DtdService>> result);

    void showConfigLoading();

    void showConfig(DtdConfig result);

    void showInfoDialog(String title, String message);

    void showWarning(String errorDesc, String message);


}
