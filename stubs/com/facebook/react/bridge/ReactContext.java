// React Native stand-in (see README).
package com.facebook.react.bridge;

import android.content.*;
import java.util.*;
import java.util.concurrent.*;

public class ReactContext extends ContextWrapper {
  private final Map<Class<?>, Object> jsModules = new ConcurrentHashMap<>();

  public ReactContext(Context base) {
    super(base);
  }

  public <T> void setJSModule(Class<T> type, T module) {
    jsModules.put(type, module);
  }

  /**
   * Unset types give null here; React Native returns proxies.
   */
  public <T> T getJSModule(Class<T> type) {
    return type.cast(jsModules.get(type));
  }
}
