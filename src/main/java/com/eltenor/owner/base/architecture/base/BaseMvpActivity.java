/*
 * Activity that creates its presenter and binds it to a view before the base activity's onCreate
 * runs.
 */
package com.eltenor.owner.base.architecture.base;

import android.os.Bundle;

import com.eltenor.owner.base.architecture.base.binding.ActivityBinding;
import com.eltenor.owner.base.architecture.base.binding.BaseMarker;

public abstract class BaseMvpActivity<V extends BaseMarker, P extends ActivityBinding<V>>
        extends BaseActivity {

    protected P presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();

        // When createPresenter returns null, binding is skipped and createView is never called.
        if (presenter != null) {
            presenter.bind(this, createView());
        }

        super.onCreate(savedInstanceState);
    }

    protected abstract V createView();

    protected abstract P createPresenter();
}
