/*
 * Holds the app's JPush message permission name as a string constant.
 */
package com.lordevo.environment;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lordevo.environment.permission.JPUSH_MESSAGE";
  }
}
