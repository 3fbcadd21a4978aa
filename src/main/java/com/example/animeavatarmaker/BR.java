/*
 * Holds integer ids for four bindable variable names; InnerBrLookup in DataBinderMapperImpl maps
 * the same ids back to these names.
 */
package com.example.animeavatarmaker;

public class BR {
  public static final int _all = 0;

  public static final int editorViewModel = 1;

  public static final int finishViewModel = 2;

  public static final int randomViewModel = 3;
}
