// Stand-in for the loading app's named thread factory: threads named after their owner.
package com.cyrotec.app.tools.classmodifier;

import java.util.concurrent.ThreadFactory;

public class YmtThreadFactory implements ThreadFactory {
    private final String name;

    public YmtThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
