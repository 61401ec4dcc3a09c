/*
 * Stand-in for ProgressManager (me.jessyan:progressmanager, JCenter only, not served here). Only
 * the members the app calls.
 */
package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/** Wraps a response body and reports the bytes read to the listeners, at most every refreshTime ms. */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody delegate;
    private final Handler handler;
    private final List<ProgressListener> listeners;
    private final int refreshTime;
    private final ProgressInfo info = new ProgressInfo(System.currentTimeMillis());
    private BufferedSource bufferedSource;

    public ProgressResponseBody(Handler handler, ResponseBody delegate, List<ProgressListener> listeners,
                                int refreshTime) {
        this.handler = handler;
        this.delegate = delegate;
        this.listeners = listeners;
        this.refreshTime = refreshTime;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(countingSource(delegate.source()));
        }
        return bufferedSource;
    }

    private Source countingSource(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead;
            private long lastRefreshTime;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead;
                try {
                    bytesRead = super.read(sink, byteCount);
                } catch (IOException e) {
                    for (final ProgressListener listener : listeners) {
                        final IOException error = e;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(info.getId(), error);
                            }
                        });
                    }
                    throw e;
                }
                if (info.getContentLength() == 0) {
                    info.setContentLength(contentLength());
                }
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                long now = SystemClock.elapsedRealtime();
                if (bytesRead == -1 || now - lastRefreshTime >= refreshTime) {
                    lastRefreshTime = now;
                    info.setCurrentBytes(totalBytesRead);
                    info.setFinish(bytesRead == -1);
                    // The one live info goes to the listeners, as the library does: a listener may keep it and read it later.
                    final ProgressInfo snapshot = info;
                    for (final ProgressListener listener : listeners) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(snapshot);
                            }
                        });
                    }
                }
                return bytesRead;
            }
        };
    }
}
