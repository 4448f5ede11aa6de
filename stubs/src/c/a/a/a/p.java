package c.a.a.a;

/** Stand-in for the billing client's fixed results. */
public final class p {
    public static final e_2 f = new e_2(-2, "Client does not support extra params.");
    public static final e_2 g = new e_2(-2, "Client does not support offer id token.");
    public static final e_2 j = new e_2(-1, "Service connection is disconnected.");
    public static final e_2 k = new e_2(-3, "Timeout communicating with service.");
    public static final e_2 l = new e_2(-2, "Client does not support subscriptions.");
    public static final e_2 m = new e_2(-2, "Client does not support subscriptions update.");
    public static final e_2 n = new e_2(-2, "Client does not support multi-item purchases.");
}
