/*
 * Static, stateless helpers that build strings and small values. BillingFlow uses appendTwo,
 * concatTwo and lengthPlus for its SKU text and message capacities. Each method is a single
 * expression or a short append chain.
 */
package app.util;

import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.e.b.b.b.i.j;
import c.e.b.b.e.a.j5;

import org.xmlpull.v1.XmlPullParser;

public class TextUtil {

    public static float scaleOffset(float value, float origin, float factor, float offset) {
        return (value - origin) * factor + offset;
    }

    /**
     * String.valueOf turns null into "null", so a null s counts as length 4 plus addition.
     */
    public static int lengthPlus(String s, int addition) {
        return String.valueOf(s).length() + addition;
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * getClass throws NullPointerException for a null binder before j.c or B0 receive the strings.
     */
    public static void validateArgs(j5 binder, String arg1, String arg2) {
        binder.getClass();
        j.c(arg1);
        c.c.a.a.a.B0(arg2);
    }

    /**
     * The Throwable goes to y0 and is not attached as the cause of the returned RemoteException.
     */
    public static RemoteException newRemoteException(String what, Throwable t) {
        c.c.a.a.a.y0(what, t);
        return new RemoteException();
    }

    public static String joinWithCapacity(int cap, String a, String b, String c) {
        return new StringBuilder(cap).append(a).append(b).append(c).toString();
    }

    public static String appendViewText(RecyclerView rv, StringBuilder builder) {
        builder.append(rv.A());
        return builder.toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The builder keeps the appended text; BillingFlow passes a fresh one sized to both strings.
     */
    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }
}
