/*
 * Sends a read-status update for the stored user through HttpApi; an id of -1 or no stored user
 * means nothing is sent.
 */
package com.eltenor.owner.message.read.impl;

import com.eltenor.owner.base.architecture.api.HttpApi;
import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.em.read.SetToReadType;
import com.eltenor.owner.platform.user.UserManager;

public class ReadMarkerImpl implements Destroyable {

    private HttpApi http;

    public ReadMarkerImpl() {
        http = HttpApi.create();
    }

    public void doMarkRead(SetToReadType type, int id) {
        // For example markRead(type, -1) returns here, before any user lookup or request.
        if (id == -1) {
            return;
        }

        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }

        // ruid and punitId come from the stored user, so callers pass only the type and the id.
        final Long ruid = user.getRuid();
        Long punitId = user.getPunitId();

        http.setReadStatus(ruid, punitId, type.getVal(), id, null);
    }

    @Override
    public void onDestroy() {
    }
}
