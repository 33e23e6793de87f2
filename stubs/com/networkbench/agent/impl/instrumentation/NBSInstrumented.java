// Stand-in for the tracing SDK's marker annotation (no registry serves it).
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
