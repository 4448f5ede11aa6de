package c.e.b.b.a;

/** Stand-in for the ad listener: a() runs when an interstitial closes. */
public abstract class c_2 {

    public void a() {
    }
}
