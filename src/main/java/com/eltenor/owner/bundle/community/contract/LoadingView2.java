package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Loads the hotline list; the flag says whether the loading state is shown first.
 */
public interface LoadingView2 extends Destroyable {

    void loadHotlineList(boolean showLoading);

}
