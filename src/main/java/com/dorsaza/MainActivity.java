/*
 * Activity that registers the GoMq and UpdateAndroidApp native modules and exposes its newest
 * instance statically.
 */
package com.dorsaza;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends ReactActivity {
  private static MainActivity mainActivity;

  public MainActivity() {
    // Overwritten by every construction, so the getter returns the newest instance, or null before
    // any exists.
    mainActivity = this;
  }

  public static MainActivity getMainActivity() {
    return mainActivity;
  }

  @Override
  protected List<ReactPackage> getPackages() {
    return Arrays.asList(reactContext -> Arrays.asList(new GoMqModule(reactContext), new UpdateAndroidApp(reactContext)));
  }
}
