/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, JitPack/JCenter only, not served here). Only
 * the members the app calls.
 */
package me.jessyan.autosize.internal;

/** Marks an activity or fragment whose screen is not adapted. */
public interface CancelAdapt {
}
