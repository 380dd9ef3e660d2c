/*
 * React Native module that lets JavaScript start the app update check. updateDialog logs the call
 * and runs UpdateChecker.checkForDialog against the activity returned by
 * MainActivity.getMainActivity(), not the stored context.
 */
package com.dorsaza;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.loveplusplus.update.UpdateChecker;

/**
 * 功能：软件升级的模块
 */
public class UpdateAndroidApp extends ReactContextBaseJavaModule {

    private static final String TAG = "ReactNativeJS";
    private ReactContext reactContext;

    public UpdateAndroidApp(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "UpdateAndroidApp";
    }

    @Override
    public boolean canOverrideExistingModule() {
        // Returning true allows this module to replace one already registered under the name
        // UpdateAndroidApp.
        return true;
    }

    @ReactMethod
    public void updateDialog() {
        Log.d(TAG,"调用更新函数updateDialog",null);
        UpdateChecker.checkForDialog(MainActivity.getMainActivity());
    }

}
