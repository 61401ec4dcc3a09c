/*
 * Callbacks through which ArticleDetailPresenter delivers a loaded record or an error text.
 */
package com.eltenor.owner.module.article;

import com.eltenor.owner.bean.ArticleDataBean;

public interface ArticleDetailView {
    void showArticleDetail(ArticleDataBean data);

    void showError9(String errorStr);
}
