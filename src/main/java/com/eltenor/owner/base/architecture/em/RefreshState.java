package com.eltenor.owner.base.architecture.em;

/**
 * Why a list is being loaded: the first load, a pull-to-refresh, or the next page.
 */
public enum RefreshState {
    INIT,
    REFRESH,
    MORE
}
