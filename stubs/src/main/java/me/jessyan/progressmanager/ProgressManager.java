/*
 * Stand-in for ProgressManager (me.jessyan:progressmanager, JCenter only, not served here). Only
 * the members the app calls.
 */
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Download progress by URL: a client built with {@link #with} wraps each response body whose
 * request URL has listeners, and the listeners are told of progress on the main thread.
 */
public final class ProgressManager {

    /**
     * Unlike the ProgressManager library, whose interceptor also wraps request bodies to report
     * upload progress, this stub's interceptor wraps only response bodies, so only download
     * progress reaches listeners.
     */
    private static final int REFRESH_TIME = 150;
    private static volatile ProgressManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            List<ProgressListener> listeners = listenersFor(request.url().toString());
            if (listeners == null || response.body() == null) {
                return response;
            }
            return response.newBuilder()
                    .body(new ProgressResponseBody(handler, response.body(), listeners, REFRESH_TIME))
                    .build();
        }
    };

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (instance == null) {
            synchronized (ProgressManager.class) {
                if (instance == null) {
                    instance = new ProgressManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(interceptor);
    }

    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (responseListeners) {
            List<ProgressListener> listeners = responseListeners.get(url);
            if (listeners == null) {
                listeners = new ArrayList<>();
                responseListeners.put(url, listeners);
            }
            listeners.add(listener);
        }
    }

    /** Tells the listeners of the URL that its transfer failed (the library's own spelling). */
    public void notifyOnErorr(String url, final Exception e) {
        List<ProgressListener> listeners = listenersFor(url);
        if (listeners == null) {
            return;
        }
        for (final ProgressListener listener : listeners) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(-1, e);
                }
            });
        }
    }

    private List<ProgressListener> listenersFor(String url) {
        synchronized (responseListeners) {
            List<ProgressListener> listeners = responseListeners.get(url);
            return listeners == null ? null : new ArrayList<>(listeners);
        }
    }
}
