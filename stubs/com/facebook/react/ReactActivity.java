// React Native stand-in (see README).
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import com.facebook.react.bridge.*;
import java.util.*;

public abstract class ReactActivity extends Activity {
  private final Map<String, ReactContextBaseJavaModule> modules = new HashMap<>();
  private ReactApplicationContext reactContext;

  protected abstract List<ReactPackage> getPackages();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    reactContext = new ReactApplicationContext(this);
    // Unlike React Native, which takes packages from ReactNativeHost, this stub builds modules in
    // onCreate.
    getPackages().forEach(reactPackage -> reactPackage.createNativeModules(reactContext)
        .forEach(module -> modules.put(module.getName(), module)));
  }

  public ReactContextBaseJavaModule getNativeModule(String name) {
    return modules.get(name);
  }

  public ReactApplicationContext getReactContext() {
    return reactContext;
  }
}
