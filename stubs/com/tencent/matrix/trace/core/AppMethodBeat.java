// Stand-in for the method tracer's hooks (com.tencent.matrix, not rebuilt): no-op tracing.
package com.tencent.matrix.trace.core;

public class AppMethodBeat {
    public static void i(int methodId) {
    }

    public static void o(int methodId) {
    }
}
