/*
 * Holds one compile-time constant, which javac inlines into callers, so changing it needs them
 * recompiled.
 */
package com.lordevo.environment.api;

public class Defaults {

    public static final int VERSION = 1;

}
