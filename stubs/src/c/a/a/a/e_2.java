package c.a.a.a;

/** Stand-in for a billing result: a is the response code, b the debug message. */
public class e_2 {
    public final int a;
    public final String b;

    public e_2(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
