/*
 * Robolectric tests that drive MainActivity's native modules through the stub React bridge. JS
 * events are captured as "name: data" strings in a queue, and each callback's first argument is
 * appended to results. Every test first runs start(), which builds the activity, wires the emitter
 * and sets the event bus; this is why the queue test expects results to begin with "bus set". That
 * test needs a running AMQP broker at mq.url.
 */
package com.dorsaza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.rabbitmq.client.ConnectionFactory;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Defaults to a local broker; both the module under test and publish() use it.
   */
  static final String MQ = System.getProperty("mq.url", "amqp://localhost");
  BlockingQueue<String> events = new LinkedBlockingQueue<>();
  List<Object> results = new ArrayList<>();
  /**
   * Records only the first argument of each invocation, in call order.
   */
  Callback callback = args -> results.add(args[0]);
  MainActivity activity;
  GoMqModule goMq;

  @Before
  public void start() {
    activity = Robolectric.setupActivity(MainActivity.class);
    // Stands in for the JS side; tests poll with timeouts because events may arrive from another
    // thread.
    activity.getReactContext().setJSModule(RCTDeviceEventEmitter.class, (name, data) -> events.add(name + ": " + data));
    goMq = (GoMqModule) activity.getNativeModule("GoMq");
    goMq.setEventBus(callback);
  }

  @Test
  public void startRegistersBothModules() {
    assertSame(activity, MainActivity.getMainActivity());
    assertNotNull(activity.getNativeModule("UpdateAndroidApp"));
  }

  @Test
  public void queueMessagesUnderTheKeyReachJsUntilLogout() throws Exception {
    goMq.ShopConnectMQ(MQ, "shop.key", callback);
    goMq.AuctionConnectMQ(MQ, "auction.key", callback);
    // A message under an unbound key must raise no event, or the next poll would see "other"
    // first.
    publish("other.key", "other");
    publish("shop.key", "bid");
    assertEquals("shop: bid", events.poll(5, TimeUnit.SECONDS));
    publish("auction.key", "lot");
    assertEquals("auction: lot", events.poll(5, TimeUnit.SECONDS));
    goMq.logout(callback);
    publish("shop.key", "late");
    // After logout, a later publish must raise no event within the one-second wait.
    assertNull(events.poll(1, TimeUnit.SECONDS));
    // Port 1 is expected to refuse, so the failure must come back as the exception's toString
    // through the callback, not as a throw.
    goMq.ShopConnectMQ("amqp://localhost:1", "shop.key", callback);
    assertEquals("[bus set, shop connected, auction connected, logged out, java.net.ConnectException: Connection refused]",
        results.toString());
  }

  /**
   * Uses its own short-lived connection, closed by try-with-resources, so nothing stays open
   * between publishes.
   */
  private void publish(String routingKey, String message) throws Exception {
    var factory = new ConnectionFactory();
    factory.setUri(MQ);
    try (var connection = factory.newConnection()) {
      connection.createChannel().basicPublish("amq.topic", routingKey, null, message.getBytes());
    }
  }

  @Test
  public void notificationWithTheSameIdReplacesTheEarlier() {
    goMq.showNotification(7, "first", "one");
    // Reusing id 7 must replace the first, leaving one notification with the second title and
    // text.
    goMq.showNotification(7, "Outbid", "A higher bid");
    Notification notification = notifications().getNotification(7);
    assertEquals(1, notifications().size());
    assertEquals("Outbid", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("A higher bid", notification.extras.getString(Notification.EXTRA_TEXT));
    assertEquals(activity.getApplicationInfo().icon, notification.getSmallIcon().getResId());
  }

  @Test
  public void updateDialogShowsOnlyForANewerVersion() throws Exception {
    Path info = Files.createTempFile("update", ".json");
    System.setProperty("update.url", info.toUri().toString());
    Files.writeString(info, "{versionCode: 2, updateMessage: 'v2'}");
    assertEquals("v2", updateDialog());
    // Version 1 must not bring up a new dialog, so the latest dialog is still the "v2" one.
    Files.writeString(info, "{versionCode: 1, updateMessage: 'v1'}");
    assertEquals("v2", updateDialog());
  }

  ShadowNotificationManager notifications() {
    return shadowOf(activity.getSystemService(NotificationManager.class));
  }

  /**
   * Sleeps to let the asynchronous check finish, then idles the main looper so a dialog posted to
   * the UI thread is shown; returns the latest dialog's message, or null if none was ever shown.
   */
  CharSequence updateDialog() throws InterruptedException {
    ((UpdateAndroidApp) activity.getNativeModule("UpdateAndroidApp")).updateDialog();
    Thread.sleep(2000);
    shadowOf(activity.getMainLooper()).idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    return dialog == null ? null : shadowOf(dialog).getMessage();
  }
}
