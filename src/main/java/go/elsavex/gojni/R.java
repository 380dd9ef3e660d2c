package go.elsavex.gojni;

public final class R {
}
