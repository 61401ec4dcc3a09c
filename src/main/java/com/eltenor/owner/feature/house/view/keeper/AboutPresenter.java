/*
 * Presenter contract for three separate loads: punit about, property about and work-order edit
 * data.
 */
package com.eltenor.owner.feature.house.view.keeper;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface AboutPresenter extends Destroyable {

    void loadPunitAbout();

    void loadPropertyAbout();

    void loadWorkOrderEdit();
}
