/*
 * Presenter contract for loading one numbered page of house honors.
 */
package com.eltenor.owner.feature.house.view.honor;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface HonorPresenter extends Destroyable {

    void loadHonors(boolean isloading, int page);
}
