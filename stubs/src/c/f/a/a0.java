package c.f.a;

/** Stand-in for the loader's stats: memory cache hits and misses. */
public class a0 {

    public final m cache;
    public int hits;
    public int misses;

    public a0(m cache) {
        this.cache = cache;
    }
}
