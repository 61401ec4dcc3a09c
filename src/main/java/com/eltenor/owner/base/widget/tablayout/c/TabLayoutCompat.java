package com.eltenor.owner.base.widget.tablayout.c;

/**
 * Declares no members, so it has no state or behaviour of its own.
 */
public class TabLayoutCompat {
}
