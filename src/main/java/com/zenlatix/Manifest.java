package com.zenlatix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Value is prefixed with the same string as BuildConfig.APPLICATION_ID.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.example.realty.agency.permission.C2D_MESSAGE";
  }
}
