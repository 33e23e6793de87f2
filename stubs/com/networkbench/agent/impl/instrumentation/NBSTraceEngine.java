// Stand-in for the tracing SDK's trace engine (no registry serves it): no-op tracing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
