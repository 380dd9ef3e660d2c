// Stand-in for the elsavex Go library, which can't be built here (see README).
package go.elsavex;

import com.rabbitmq.client.*;
import elsavex.*;
import java.util.*;
import org.robolectric.annotation.*;

@Implements(Elsavex.class)
public class ShadowElsavex {
  private static final Map<String, Connection> connections = new HashMap<>();
  private static EventBus bus;

  @Implementation
  protected static String setEventBus(EventBus cb) {
    bus = cb;
    return "bus set";
  }

  @Implementation
  protected static String shopConnectMQ(String serverAdress, String routerKey) {
    return connect("shop", serverAdress, routerKey);
  }

  @Implementation
  protected static String auctionConnectMQ(String serverAdress, String routerKey) {
    return connect("auction", serverAdress, routerKey);
  }

  @Implementation
  protected static String logout() {
    connections.values().forEach(Connection::abort);
    connections.clear();
    return "logged out";
  }

  private static String connect(String channel, String serverAdress, String routerKey) {
    try {
      var factory = new ConnectionFactory();
      factory.setUri(serverAdress);
      var connection = factory.newConnection();
      Optional.ofNullable(connections.put(channel, connection)).ifPresent(Connection::abort);
      var mq = connection.createChannel();
      String queue = mq.queueDeclare().getQueue();
      mq.queueBind(queue, "amq.topic", routerKey);
      mq.basicConsume(queue, true, (tag, message) ->
          bus.sendEvent(channel, new String(message.getBody(), "UTF-8")), tag -> {});
      return channel + " connected";
    } catch (Exception e) {
      return e.toString();
    }
  }
}
