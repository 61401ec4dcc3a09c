/*
 * Presenter-side contract for the article publish screen: submitting time, category, remark, items
 * and images, and loading houses, plus onDestroy from Destroyable.
 */
package com.eltenor.owner.module.article.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.ArticleItem;

import java.io.File;
import java.util.Date;
import java.util.List;

public interface ArticlePublishView extends Destroyable {
    void publish(Date time, int category, String remark, List<ArticleItem> items, List<File> images);

    void loadHouses();
}
