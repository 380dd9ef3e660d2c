/*
 * Manual run against the broker at mq.url that connects both queues, shows a notification and the
 * update dialog, and prints what comes back, with routing keys and notification text taken from
 * system properties.
 */
package com.dorsaza;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

// The README's start: plays the app's JS side with -D settings
public class Example extends MainActivityTest {
  @Test
  public void run() throws Exception {
    goMq.ShopConnectMQ(MQ, System.getProperty("shop.key"), callback);
    goMq.AuctionConnectMQ(MQ, System.getProperty("auction.key"), callback);
    goMq.showNotification(1, System.getProperty("title"), System.getProperty("message"));
    System.out.println("notification: " + notifications().getNotification(1).extras + "\nupdate dialog: " + updateDialog());
    // Stops once 30 seconds pass with no event.
    for (String event; (event = events.poll(30, TimeUnit.SECONDS)) != null; ) {
      System.out.println(event);
    }
    goMq.logout(callback);
    System.out.println("callbacks: " + results);
  }
}
