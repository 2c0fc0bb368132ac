/*
 * Declares a single public int constant, _all, fixed at 0.
 */
package com.albevex.cilicat;

public class BR {
  public static final int _all = 0;
}
