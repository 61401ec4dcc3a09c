/*
 * Mutable pair of an activity and a value of type V; bind replaces both together, and both fields
 * are also public.
 */
package com.eltenor.owner.base.architecture.base.binding;

import com.eltenor.owner.base.architecture.base.BaseActivity;

public class ActivityBinding<V> {

    public BaseActivity activity;
    public V value;

    public void bind(BaseActivity activity, V value) {
        this.activity = activity;
        this.value = value;
    }

    public BaseActivity getActivity() {
        return this.activity;
    }
}
