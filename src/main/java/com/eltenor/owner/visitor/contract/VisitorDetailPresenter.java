/*
 * Presenter contract loading a house list and visitor types, with no arguments.
 */
package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface VisitorDetailPresenter extends Destroyable {
    void loadHouseList();

    void loadVisitorTypes();
}
