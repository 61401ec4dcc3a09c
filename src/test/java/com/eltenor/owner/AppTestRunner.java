package com.eltenor.owner;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's runner that first starts the estate server's stand-in and points the app at it
 * (owner.api.url), before the application of any test is created.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        AppDriver.startServerUnchecked();
    }
}
