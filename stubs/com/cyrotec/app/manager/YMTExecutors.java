// Stand-in for the loading app's executors: one background thread runs the tasks in turn.
package com.cyrotec.app.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class YMTExecutors {
    private static final ExecutorService DEFAULT = Executors.newSingleThreadExecutor();

    public static ExecutorService getDefaultExecutor() {
        return DEFAULT;
    }
}
