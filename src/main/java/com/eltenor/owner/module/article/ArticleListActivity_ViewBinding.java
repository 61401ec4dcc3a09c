/*
 * Assigns ArticleListActivity's two @BindView fields from views found under a given root view, and
 * sets them back to null on unbind.
 */
package com.eltenor.owner.module.article;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view found has
    // another type.
    target.rec_v = Utils.findRequiredViewAsType(source, R.id.rec_v, "field 'rec_v'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_v = null;
    target.mRefreshLayout = null;
  }
}
