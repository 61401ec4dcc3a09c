package com.eltenor.owner.house.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.bean.em.distrib.DistribChannel;

/**
 * Distribution screen contract with separate loading, success, failure, retry and empty states.
 */
public interface DistribView extends Destroyable {
    void showDistribDetail(Long data);

    void showChannel(DistribChannel channel, String imageUrl);

    void showDistribCount(int count);

    void showDistribLoading();

    void showDistribSuccess();

    void hideDistribLoading();

    void showDistribFailure();

    void showDistribId(Long id);

    void showDistribRetry();

    void showDistribEmpty();
}
