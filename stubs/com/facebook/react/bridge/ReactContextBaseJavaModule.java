// React Native stand-in (see README).
package com.facebook.react.bridge;

/**
 * Unlike React Native's, extends no BaseJavaModule here.
 */
public abstract class ReactContextBaseJavaModule {
  private final ReactApplicationContext reactContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  public abstract String getName();

  public boolean canOverrideExistingModule() {
    return false;
  }

  protected ReactApplicationContext getReactApplicationContext() {
    return reactContext;
  }
}
