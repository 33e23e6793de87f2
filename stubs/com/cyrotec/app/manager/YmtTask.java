// Stand-in for the loading app's named background task: runTask() runs on the executor it is
// handed to.
package com.cyrotec.app.manager;

public abstract class YmtTask implements Runnable {
    private final String name;

    public YmtTask(String name) {
        this.name = name;
    }

    protected abstract void runTask();

    @Override
    public final void run() {
        Thread.currentThread().setName(name);
        runTask();
    }
}
