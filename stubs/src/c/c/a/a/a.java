package c.c.a.a;

/** Least stand-in that lets TextUtil's uncalled helpers compile. */
public class a {
    public static void B0(String text) {
    }

    public static void y0(String text, Throwable cause) {
    }
}
