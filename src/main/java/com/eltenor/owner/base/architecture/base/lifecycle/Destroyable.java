/*
 * A single callback with no arguments and no result, received on destruction.
 */
package com.eltenor.owner.base.architecture.base.lifecycle;

/**
 * 销毁接口
 */
public interface Destroyable {
    void onDestroy();
}
