/*
 * Numbers the bindable variables; the app mapper turns each number back into its name.
 */
package com.solralor.aerialdream;

public class BR {
  public static final int _all = 0;

  public static final int cacheSize = 1;

  public static final int controller = 2;

  public static final int showClock = 3;

  public static final int showLocation = 4;

  public static final int showProgress = 5;
}
