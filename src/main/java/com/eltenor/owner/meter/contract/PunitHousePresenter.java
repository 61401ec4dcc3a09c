/*
 * Contract for loading the PunitHouse list, with destruction through Destroyable.
 */
package com.eltenor.owner.meter.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface PunitHousePresenter extends Destroyable
{
    void loadPunitHouses();
}
