package com.bull.eclipse.CallTrace;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the plug-in maker's call tracing library: one shared tracer that writes entry
 * (ctrace), exit (etrace, with the exit code) and argument (atrace) lines to standard error when
 * the system property {@code calltrace} is true, and remembers the last exit code of each method.
 */
public class TracePackage {

    private static final TracePackage instance = new TracePackage();

    private final Map<String, Integer> exitCodes = new ConcurrentHashMap<String, Integer>();

    public static TracePackage getTracePackage() {
        return instance;
    }

    public void ctrace(String method) {
        print("> " + method);
    }

    public void ctrace(String method, String info) {
        print("> " + method + " " + info);
    }

    public void etrace(int code, String method) {
        exitCodes.put(method, code);
        print("< " + method + " " + code);
    }

    public void etrace(int code, String method, String info) {
        exitCodes.put(method, code);
        print("< " + method + " " + code + " " + info);
    }

    public void etrace(int code, String method, Throwable t) {
        exitCodes.put(method, code);
        print("< " + method + " " + code + " " + t);
    }

    public void atrace(String name, String value) {
        print("  " + name + " " + value);
    }

    /** Last exit code traced by the method of that name (0 if none). */
    public int getExitCode(String method) {
        Integer code = exitCodes.get(method);
        return code == null ? 0 : code;
    }

    private void print(String line) {
        if (Boolean.getBoolean("calltrace")) {
            System.err.println("[trace] " + line);
        }
    }
}
