// Stand-in for gomobile's Java runtime (see README).
package go;

public class Seq {
  public interface Proxy {
    int incRefnum();
  }

  public static void touch() {}

  public static void incGoRef(int refnum, Proxy proxy) {}

  public static void trackGoRef(int refnum, Proxy proxy) {}
}
