package com.fentavan.smartswitch.backup.restore;

/**
 * Ids of the bindable properties; the checked-in Impls hard-code listener as 1.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Must stay 1, because the binding Impls and the mapper's BR lookup both use the number.
   */
  public static final int listener = 1;
}
