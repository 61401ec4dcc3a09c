/*
 * Singleton holder for an aspect with no advice methods: the static initializer creates the
 * instance, and getInstance returns it or throws NoAspectBoundException carrying the error
 * recorded if creation failed.
 */
package com.eltenor.owner.aspect;

import org.aspectj.lang.NoAspectBoundException;

/**
 * 需要认证房屋
 */
public class NeedHouseAuthAspect {

    private static Throwable initError;

    public static NeedHouseAuthAspect instance = null;

    static {
        try {
            createInstance();
        } catch (Throwable initError) {
            NeedHouseAuthAspect.initError = initError;
        }
    }

    private static void createInstance() {
        instance = new NeedHouseAuthAspect();
    }

    public static NeedHouseAuthAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.eltenor.owner.aspectjx.aspect.NeedHouseAuthAspect", initError);
        } else {
            return instance;
        }
    }



}
