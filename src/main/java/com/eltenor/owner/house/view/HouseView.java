package com.eltenor.owner.house.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * House detail screen contract: loads the punit common info, clearing the screen first when
 * loading is set, and the punit service evaluation.
 */
public interface HouseView extends Destroyable {
    void loadServiceEvaluate();

    void loadPunitCommonInfo(boolean loading);
}
