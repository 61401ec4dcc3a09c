package com.eltenor.owner.base.api.response;

import java.util.List;

/**
 * One page of a paged reply: the items, the 1-based current page and the number of pages.
 */
public class PageList<T> {

    private List<T> data;
    private int currentPage;
    private int pageCount;

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
