/*
 * Stand-in for RxLife for RxJava 3 (com.github.liujingxing.rxlife:rxlife-rxjava3, JitPack only, not
 * served here). Only the members the app calls.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * An Observable bound to a lifecycle: a subscription is disposed when the owner reaches
 * ON_DESTROY (at once if it is already destroyed), and the lifecycle observer is removed again
 * when the stream terminates.
 */
public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;
    private final boolean onMain;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner, boolean onMain) {
        this.upstream = upstream;
        this.owner = owner;
        this.onMain = onMain;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, null, null);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, null);
    }

    public Disposable subscribe(Consumer<? super T> onNext, final Consumer<? super Throwable> onError,
                                final Action onComplete) {
        Observable<T> source = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        final DisposeOnDestroy guard = new DisposeOnDestroy(owner.getLifecycle());
        Disposable disposable = source.subscribe(onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                guard.detach();
                if (onError != null) {
                    onError.accept(e);
                } else {
                    RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
                }
            }
        }, new Action() {
            @Override
            public void run() throws Throwable {
                guard.detach();
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
        guard.attach(disposable);
        return disposable;
    }

    /** Disposes the subscription on ON_DESTROY; lifecycle calls are made on the main thread. */
    private static final class DisposeOnDestroy implements LifecycleEventObserver {
        private final Lifecycle lifecycle;
        private volatile Disposable disposable;
        private volatile boolean done;

        DisposeOnDestroy(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        void attach(final Disposable d) {
            disposable = d;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (done || d.isDisposed()) {
                        return;
                    }
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        d.dispose();
                        return;
                    }
                    lifecycle.addObserver(DisposeOnDestroy.this);
                }
            });
        }

        void detach() {
            done = true;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    lifecycle.removeObserver(DisposeOnDestroy.this);
                }
            });
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                done = true;
                Disposable d = disposable;
                if (d != null) {
                    d.dispose();
                }
                lifecycle.removeObserver(this);
            }
        }

        private static void runOnMain(Runnable r) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else {
                new Handler(Looper.getMainLooper()).post(r);
            }
        }
    }
}
