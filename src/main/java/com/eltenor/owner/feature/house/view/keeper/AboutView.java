/*
 * Screen callbacks in three pairs, one success method and one error method for each load.
 * AboutPresenterImpl passes an empty code when the failure is not a ParseException, so code may be
 * empty.
 */
package com.eltenor.owner.feature.house.view.keeper;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.WorkOrderEditData;
import com.eltenor.owner.bean.property.PropertyAbout;
import com.eltenor.owner.bean.property.PunitAbout;

public interface AboutView extends BaseView {

    void showPunitAbout(PunitAbout punitAbout);

    void showPunitAboutError(String code, String message);

    void showPropertyAbout(PropertyAbout propertyAbout);

    void showPropertyAboutError(String code, String message);

    void showWorkOrderEdit(WorkOrderEditData workOrder);

    void showWorkOrderError(String code, String message);
}
