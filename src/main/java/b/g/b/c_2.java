/*
 * Gives the rest of the app one static store. Every accessor fetches the default shared
 * preferences anew through ApplicationManager.context, so none may run before
 * ApplicationManager.onCreate has set that context. Lists are kept as JSON array text (V writes, C
 * reads back in order), and the history names live under "usernames", which r0 edits. The
 * interstitial is a single static field: a replaces it with a fresh load and p0 shows it.
 */
package b.g.b;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import app.startup.AppInitializer;

import c.e.b.b.a.Interstitial;

import com.brotherapps.inprofilepicturesaver.application.ApplicationManager;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Kept data in the default shared preferences of ApplicationManager.context (lists, texts,
 * pictures as Base64 JPEG under the username, flags), the username in a typed name or profile
 * link, purchase signature checks and the interstitial.
 */
public class c_2 {

    private static final String PROFILE_LINK = "instagram.com/";

    public static Interstitial interstitial;

    /**
     * Nothing is cached here; each call asks PreferenceManager again.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationManager.context);
    }

    /** The list kept under key; empty when nothing (or null) is kept. */
    public static ArrayList<String> C(String key) {
        ArrayList<String> list = new ArrayList<>();
        String text = preferences().getString(key, null);
        // A missing key gives an empty list rather than null.
        if (text != null) {
            try {
                JSONArray array = new JSONArray(text);
                for (int index = 0; index < array.length(); index++) {
                    list.add(array.getString(index));
                }
            } catch (JSONException e) {
                // On malformed text the list keeps whatever entries were read before the failure
                // and is still returned.
                c.e.d.l.d_2.a().b(e.toString());
            }
        }
        return list;
    }

    public static void V(String key, ArrayList<String> list) {
        // Stored as JSON array text, e.g. ["alice","bob"], which C parses back in the same order.
        l0(key, new JSONArray(list).toString());
    }

    public static void l0(String key, String text) {
        // apply writes to disk in the background, but the next read through the same preferences
        // already sees the new value.
        preferences().edit().putString(key, text).apply();
    }

    /** The picture kept for a username, or null. */
    public static Bitmap y(String username) {
        // A null username returns null without touching the preferences.
        String encoded = username == null ? null : preferences().getString(username, null);
        if (encoded == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null when the bytes are not an image.
        byte[] jpeg = Base64.decode(encoded, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    public static boolean K(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void m0(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /** The username in a typed name or a profile link ("https://instagram.com/name/?..."). */
    public static String I(String text) {
        // Trace: a link ending in the marker followed by "alice/?hl=en" is cut to "alice/?hl=en",
        // then to "alice/" at '?', then to "alice" at '/'. A plain " alice " only loses its
        // spaces.
        String name = text.trim();
        int link = name.indexOf(PROFILE_LINK);
        if (link > -1) {
            name = name.substring(link + PROFILE_LINK.length());
        }
        int end = name.indexOf('?');
        if (end > -1) {
            name = name.substring(0, end);
        }
        end = name.indexOf('/');
        // Any '/' also truncates a typed name without the marker, keeping only what comes before
        // it.
        return end > -1 ? name.substring(0, end) : name;
    }

    /** Drops a history row's name from the kept list. */
    public static void r0(int row) {
        ArrayList<String> usernames = C("usernames");
        // row is the zero-based index in the kept order. An index outside the list throws
        // IndexOutOfBoundsException before anything is written back.
        usernames.remove(row);
        // The whole list is rewritten, so later rows shift down by one.
        V("usernames", usernames);
    }

    /** Verifies a purchase's SHA1withRSA signature against the Base64 public key; no key, no pass. */
    public static boolean u0(String base64Key, String signedData, String signature) throws IOException {
        // Missing inputs give false instead of an exception.
        if (TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            // A key that is not valid Base64 or X.509 reaches the caller as an IOException, unlike
            // a bad signature, which only gives false.
            throw new IOException("Invalid key specification: " + e);
        } catch (GeneralSecurityException e) {
            // Any other key-factory failure, such as RSA being unavailable, is rethrown unchecked.
            throw new RuntimeException(e);
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The UTF-8 bytes of signedData are what gets verified, so the purchase data must
            // arrive exactly as it was signed.
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // A signature that is not valid Base64 also ends here as false.
            return false;
        }
    }

    /** Loads an interstitial; when it closes, AppInitializer loads the next. */
    public static void a(Context context) {
        // Replaces the previous static reference, so AdRemovalChecker and p0 always see the newest
        // interstitial.
        interstitial = new Interstitial(context);
        interstitial.setAdListener(new AppInitializer(context));
        interstitial.load();
    }

    /** Shows the loaded interstitial; its caller has asked AdRemovalChecker that one is ready. */
    public static void p0(Activity activity) {
        interstitial.show();
    }
}
