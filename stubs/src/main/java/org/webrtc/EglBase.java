/*
 * Stand-in for WebRTC (org.webrtc; the media engine is native and cannot load in a JVM). Only the
 * members the app calls.
 */
package org.webrtc;

/** Holder of an EGL context shared by renderers. No EGL here: the context is an empty token. */
public interface EglBase {

    /** Opaque EGL context handed to renderers. */
    interface Context {
        long getNativeEglContext();
    }

    static EglBase create() {
        final Context context = new Context() {
            @Override
            public long getNativeEglContext() {
                return 0;
            }
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
