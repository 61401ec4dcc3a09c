/*
 * Empty utility class with no fields or methods.
 */
package com.eltenor.owner.base.widget.tablayout.utils;

public class TabLayoutCompat {
}
