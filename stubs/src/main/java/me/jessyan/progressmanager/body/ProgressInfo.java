/*
 * Stand-in for ProgressManager (me.jessyan:progressmanager, JCenter only, not served here). Only
 * the members the app calls.
 */
package me.jessyan.progressmanager.body;

/** Progress of one transfer; the id is the time the transfer started, so a newer one has a larger id. */
public class ProgressInfo {

    private final long id;
    private long currentBytes;
    private long contentLength;
    private boolean finish;

    public ProgressInfo(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public long getCurrentbytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    /** Percent done, or -1 while the length is unknown. */
    public int getPercent() {
        if (contentLength <= 0) {
            return finish ? 100 : -1;
        }
        return (int) (currentBytes * 100 / contentLength);
    }

    public boolean isFinish() {
        return finish;
    }

    void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    void setFinish(boolean finish) {
        this.finish = finish;
    }

    /** A copy to hand to listeners, so later updates do not change what they were given. */
    ProgressInfo snapshot() {
        ProgressInfo copy = new ProgressInfo(id);
        copy.currentBytes = currentBytes;
        copy.contentLength = contentLength;
        copy.finish = finish;
        return copy;
    }
}
