/*
 * React Native bridge module that lets JavaScript reach the Go-bound elsavex package and post
 * local notifications. setEventBus hands Go an EventBus that logs each event and re-emits it as a
 * JS device event whose name is the channel. The connect and logout calls pass their strings to Go
 * unchanged and invoke the JS callback once with the string Go returns. showNotification builds a
 * high-priority notification that uses the app icon.
 */
package com.dorsaza;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import elsavex.EventBus;

public class GoMqModule extends ReactContextBaseJavaModule {
  private static final String TAG = "ReactNativeJS";
  PowerManager.WakeLock mWakeLock;
  private Context mContext;

  public GoMqModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mContext = reactContext;
  }

  @Override
  public String getName() {
    // JavaScript reaches this module under this name through NativeModules.
    return "GoMq";
  }

  @ReactMethod
  public void setEventBus(final Callback success) {
    final ReactApplicationContext context = getReactApplicationContext();
    // Forwards every event from the Go side to JS on the same channel
    EventBus bus = new EventBus() {
      // The channel is used both as the log tag and as the event name, so JS listeners subscribe
      // by channel.
      public void sendEvent(String channel, String msg) {
        Log.i(channel,msg);
        context
          .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
          .emit(channel,msg);
      }
    };
    // Go keeps this bus and sends events through it; its result string goes to the callback as is.
    String resultMsg = elsavex.Elsavex.setEventBus(bus);
    success.invoke(resultMsg);
  }

  @ReactMethod
  public void ShopConnectMQ(String mqconfig,String ShopRoutingKey,final Callback success) {
    // The callback gets Go's result string, so JS must inspect that string to tell success from
    // failure.
    String resultMsg = elsavex.Elsavex.shopConnectMQ(mqconfig,ShopRoutingKey);
    success.invoke(resultMsg);
  }

  @ReactMethod
  public void AuctionConnectMQ(String mqconfig,String AuctionRoutingKey,final Callback success) {
    String resultMsg = elsavex.Elsavex.auctionConnectMQ(mqconfig,AuctionRoutingKey);
    success.invoke(resultMsg);
  }

  @ReactMethod
  public void logout(final Callback success) {
    String resultMsg = elsavex.Elsavex.logout();
    success.invoke(resultMsg);
  }

  /**
   * 显示通知内容
   */
  @ReactMethod
  public void showNotification(int id,String title,String message) {
    // Uses the context stored at construction, not the current activity.
    sendNotification(this.mContext,id,title,message);
  }

  private void sendNotification(Context context,int notificationId,String title, String message) {
    Log.d(TAG,"通知为啥不显示"+message+"显示id"+notificationId,null);
    int icon = context.getApplicationInfo().icon;
    NotificationManager nfyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
      .setSmallIcon(icon)
      .setContentTitle(title)
      .setContentText(message)
      .setDefaults(Notification.DEFAULT_ALL)
      .setPriority(Notification.PRIORITY_HIGH)
      .setTicker(message);
    // Posting with an id that is already shown replaces that notification instead of adding
    // another.
    nfyMgr.notify(notificationId, builder.build());
  }
}
