// Stand-in for the tracing SDK's trace unit (no registry serves it): holds nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
