/*
 * Static entry points into the Go package elsavex, all implemented natively. Loading the class
 * initializes go.Seq and then runs the package's native _init; touch lets other bound classes
 * force that loading. proxyEventBus wraps a Go-implemented EventBus so that calls from Java reach
 * Go through its refnum.
 */
package elsavex;

public abstract class Elsavex {
	
	private Elsavex() {} // uninstantiable
	
	// touch is called from other bound packages to initialize this package
	public static void touch() {}
	
	static { 
		go.Seq.touch();
		_init();
	}
	
	private static native void  _init();
	
	public static native void sendBus(String s);
	
	public static native AppMessageQueue getAppMq();
	
	public static native void setAppMq(AppMessageQueue appMq);
	
	/**
	 * Returns a status string instead of throwing; GoMqModule passes it straight to JavaScript.
	 */
	public static native String  shopConnectMQ(String serverAdress, String routerKey);
	
	public static native String  auctionConnectMQ(String serverAdress, String routerKey);
	
	public static native String  logout();
	
	/**
	 * Go stores this bus and delivers its events through sendEvent.
	 */
	public static native String  setEventBus(EventBus cb);
	
	/**
	 * Used when an EventBus object comes from Go; sendEvent is forwarded to the Go implementation
	 * through the refnum.
	 */
	private static final class proxyEventBus implements go.Seq.Proxy, EventBus {
		private final int refnum;
		
		@Override 
	    public final int incRefnum() {
	    	go.Seq.incGoRef(refnum, this);
	    	return refnum;
	    }
	    
	    proxyEventBus(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
			
		public native void sendEvent(String ch, String s);
		
	}
}
