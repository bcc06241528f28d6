/*
 * Declares the one binding-property constant, _all, with value zero.
 */
package com.albetec.voicetranslator;

public class BR {
  public static final int _all = 0;
}
