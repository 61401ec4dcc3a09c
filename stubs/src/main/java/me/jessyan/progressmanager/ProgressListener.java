/*
 * Stand-in for ProgressManager (me.jessyan:progressmanager, JCenter only, not served here). Only
 * the members the app calls.
 */
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

/** Told on the main thread how far a download has got, or that it failed. */
public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
