package b.o.b;

/** Stand-in for the simple item animator: g tells whether changes are animated. */
public abstract class v {

    public boolean g = true;
}
