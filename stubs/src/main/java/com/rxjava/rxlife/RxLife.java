/*
 * Stand-in for RxLife for RxJava 3 (com.github.liujingxing.rxlife:rxlife-rxjava3, JitPack only, not
 * served here). Only the members the app calls.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

/**
 * Converters for {@code observable.to(...)}: the resulting {@link ObservableLife} is disposed when
 * the owner reaches ON_DESTROY.
 */
public final class RxLife {

    private RxLife() {
    }

    /** Callbacks run on the thread the upstream emits on. */
    public static <T> ObservableConverter<T, ObservableLife<T>> to(LifecycleOwner owner) {
        return converter(owner, false);
    }

    /** Callbacks run on the main thread. */
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return converter(owner, true);
    }

    private static <T> ObservableConverter<T, ObservableLife<T>> converter(final LifecycleOwner owner,
                                                                           final boolean onMain) {
        return new ObservableConverter<T, ObservableLife<T>>() {
            @Override
            public ObservableLife<T> apply(Observable<T> upstream) {
                return new ObservableLife<>(upstream, owner, onMain);
            }
        };
    }
}
