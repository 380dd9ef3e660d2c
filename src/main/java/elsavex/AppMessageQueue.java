/*
 * Java handle to a Go-side message queue object, identified by a refnum that go.Seq tracks.
 * Loading the class first initializes Elsavex, so the native package is ready before any native
 * method runs. Native methods connect or disconnect the shop and auction queues.
 */
package elsavex;

public final class AppMessageQueue implements go.Seq.Proxy {
    static { Elsavex.touch(); }
    
    private final int refnum;
    
    @Override 
    public final int incRefnum() {
    	// Adds a Go-side reference before this handle's refnum is passed back into Go.
    	go.Seq.incGoRef(refnum, this);
    	return refnum;
    }
    
    /**
     * Wraps an existing Go object, such as one returned by Elsavex.getAppMq, without allocating a
     * new one.
     */
    AppMessageQueue(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a fresh Go object through __New.
     */
    public AppMessageQueue() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public native void mqShopConnect(String mqAdress, String routingKey) throws Exception;
    public native void mqAuctionConnect(String mqAdress, String routingKey) throws Exception;
    public native void mqShopDisconnect();
    public native void mqAuctionDisconnect();
    
    @Override
    public boolean equals(Object o) {
    	// The refnum is ignored, so any two AppMessageQueue instances compare equal.
    	if (o == null || !(o instanceof AppMessageQueue)) {
    		return false;
    	}
    	
    	return true;
    }
    
    @Override
    public int hashCode() {
    	// Hashing an empty array always yields 1, which matches equals treating all instances as
    	// equal.
    	return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override
    public String toString() {
    	StringBuilder b = new StringBuilder();
    	// The result is always "AppMessageQueue{}".
    	b.append("AppMessageQueue").append("{");
    	return b.append("}").toString();
    }
}
