/*
 * Response wrapper: ecode and msg with a list of Article entries.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class ArticleListBean {

    public String ecode;
    public String msg;
    public List<Article> data;
}
