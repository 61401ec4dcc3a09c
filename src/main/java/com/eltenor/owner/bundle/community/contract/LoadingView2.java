package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Loading is switched by a single flag rather than separate show and hide calls.
 */
public interface LoadingView2 extends Destroyable {

    void showLoading(boolean b);

}
