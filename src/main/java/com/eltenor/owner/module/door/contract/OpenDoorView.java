/*
 * Empty view type; OpenDoorPresenterImpl stores one but calls no methods on it.
 */
package com.eltenor.owner.module.door.contract;

public interface OpenDoorView {
}
