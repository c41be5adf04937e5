/*
 * Defines one binding-variable id constant, _all, with value zero.
 */
package com.talvanor.uptoddapp;

public class BR {
  public static final int _all = 0;
}
