/*
 * A single request to load job details by a boxed Long id, plus Destroyable.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface DetailIdView extends Destroyable {
    void loadJobDetail(Long jobId);
}
