package c.f.a;

/** Stand-in for the memory policy flags: h tells whether a request may read the memory cache. */
public class p {

    public static final int NO_CACHE = 1;

    public static boolean h(int memoryPolicy) {
        return (memoryPolicy & NO_CACHE) == 0;
    }
}
