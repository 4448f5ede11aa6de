package b.o.b;

/** Stand-in for the default item animator; rows change without animation here. */
public class c_2 extends v {
}
