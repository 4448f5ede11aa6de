package c.e.b.b.b.i;

/** Least stand-in that lets TextUtil's uncalled helper compile. */
public class j {
    public static void c(String text) {
    }
}
