package c.e.b.b.e.a;

/** Least stand-in that lets TextUtil's uncalled helper compile. */
public class j5 {
}
