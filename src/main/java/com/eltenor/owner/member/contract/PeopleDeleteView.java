/*
 * Destroyable contract with one operation that deletes a person by id.
 */
package com.eltenor.owner.member.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface PeopleDeleteView extends Destroyable {
    void deletePeople(Long id);

}
