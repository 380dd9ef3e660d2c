/*
 * Callback that Go invokes to deliver a message on a named channel.
 */
package elsavex;

public interface EventBus  {
	
	void sendEvent(String channel, String msg);
}
