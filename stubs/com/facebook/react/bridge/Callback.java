// React Native stand-in (see README).
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
