/*
 * Callbacks through which ArticleListPresenter delivers a page of articles, a notice or a network
 * error.
 */
package com.eltenor.owner.module.article;

import com.eltenor.owner.bean.Article;

import java.util.List;

public interface ArticleListView {
    void showArticleList(List<Article> articles);

    void showMessage(String message);

    void showNetworkError(String errorStr);
}
