/*
 * Runs one profile lookup across the AsyncTask steps: onPreExecute shows the loader, hides the
 * picture, parks the comment bubble and adds one to search_count; doInBackground downloads the
 * page for the first name; onPostExecute scans the page's script blocks for the profile object and
 * hands its picture URL to loadProfilePicture. That method builds the shared t.p_2 once, then
 * either gives target a bitmap found under the request key at once or queues a d0 action carrying
 * target. target writes the bitmap and name into ProfileData.instance, moves the name to the end
 * of the "usernames" list, passes a Base64 JPEG of the bitmap to c_2.l0 and reveals the home
 * views. Without a page, a bitmap c_2.y has for the name is shown, else an error.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import b.g.b.c_2;

import app.ads.AdRemovalChecker;
import app.data.ProfileData;
import app.html.ProfileHtmlParser;
import app.tabs.HomeFragment;
import c.e.d.l.d_2;
import c.f.a.a0;
import c.f.a.c0;
import c.f.a.d0;
import c.f.a.f0;
import c.f.a.h0;
import c.f.a.i;
import c.f.a.j;
import c.f.a.m;
import c.f.a.p;
import c.f.a.s;
import c.f.a.t;
import c.f.a.v;
import c.f.a.w;
import c.f.a.x;

import com.brotherapps.inprofilepicturesaver.R;
import com.brotherapps.inprofilepicturesaver.application.ApplicationManager;
import com.cunoraz.gifview.library.GifView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the page for the first username passed to execute. It looks for the first script block
 * whose object parses as JSON and holds the profile fields, and loads the picture into the home
 * views.
 */
public class ProfileFetchTask extends AsyncTask {

    /**
     * Looked up in onPreExecute, which has to run before onPostExecute hides it again.
     */
    @SuppressLint("StaticFieldLeak")
    public GifView loader;
    @SuppressLint("StaticFieldLeak")
    public Activity activity;
    /**
     * Set from the first argument in doInBackground, then replaced in loadProfilePicture by the
     * name the page reports; target reads this field when it fires, so it stores the page's name.
     */
    public String username;

    /**
     * One target instance lives in this field and is passed to both load paths; only c acts, while
     * a and b are left empty.
     */
    public final c0 target = new c0() {
        @Override
        public void c(Bitmap bitmap, t.d_2 from) {
            ProfileData.instance.profilePicture = bitmap;
            ProfileData.instance.username = username;
            ProfileData.instance.loaded = true;

            // Removing before adding keeps each name once and puts the newest fetch last; e.g. [a,
            // b, c] after fetching a becomes [b, c, a], which is then passed to c_2.V.
            ArrayList<String> usernames = c_2.C("usernames");
            usernames.remove(username);
            usernames.add(username);
            c_2.V("usernames", usernames);


            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps the JPEG as close to the bitmap as the format allows before it is
            // Base64 encoded under the username key.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            c_2.l0(username, Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));

            HomeFragment.profilePic.setVisibility(View.VISIBLE);
            HomeFragment.profilePic.setImageBitmap(bitmap);
            HomeFragment.commentBubble.setVisibility(View.VISIBLE);
            HomeFragment.savePicture.setVisibility(View.VISIBLE);
            HomeFragment.commentBubble.animate().translationYBy(-245).setDuration(800);
        }

        @Override
        public void a(Drawable errorDrawable) {

        }

        @Override
        public void b(Drawable placeholderDrawable) {

        }
    };

    /**
     * Expects the user and picture strings that onPostExecute puts in the bundle. When a bitmap is
     * found under the key, target.c runs inside this call and touches HomeFragment views, so this
     * has to be called on the main thread, as onPostExecute is.
     */
    public final void loadProfilePicture(Bundle bundle) {
        Uri picture = Uri.parse(bundle.getString("picture"));
        username = bundle.getString("user");

        // Create the shared image loader on first use
        if (t.p_2 == null) {
            synchronized (t.class) {
                // The second null test inside the lock on t.class keeps two first callers from
                // both building an instance.
                if (t.p_2 == null) {
                    if (activity == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }
                    Context applicationContext = activity.getApplicationContext();
                    j downloader;
                    try {
                        // Class.forName probes for the OkHttp client class: when present, s is
                        // built over the cache directory h0.d gives, otherwise f0 is built over
                        // the application context.
                        Class.forName("com.squareup.okhttp.OkHttpClient");
                        File cacheDir = h0.d(applicationContext);
                        downloader = new s(cacheDir, h0.a(cacheDir));
                    } catch (ClassNotFoundException e) {
                        downloader = new f0(applicationContext);
                    }
                    m cache = new m(applicationContext);
                    a0 stats = new a0(cache);
                    i dispatcher = new i(applicationContext, new v(), t.o, downloader, cache, stats);
                    t.p_2 = new t(applicationContext, dispatcher, cache, null, t.f_2.a, null, stats, null, false, false);
                }
            }
        }

        x creator = new x(t.p_2, picture, 0);
        long startTime = System.nanoTime();
        h0.b();
        if (target == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }
        w.b_2 requestData = creator.b;
        // When creator.b holds a null a and a zero b there is nothing to load, so target.b(null)
        // is called and no request is made.
        if (requestData.a == null && requestData.b == 0) {
            creator.a.a(target);
            target.b(null);
        } else {
            w request = creator.a(startTime);
            String key = h0.e(request);
            // Serve from the memory cache when possible
            if (p.h(0)) {
                Bitmap cached = creator.a.d(key);
                if (cached != null) {
                    creator.a.a(target);
                    target.c(cached, t.d_2.MEMORY);
                    return;
                }
            }
            // On a miss target.b(null) runs first, then a d0 action holding target, the request
            // and its key is handed to creator.a.c.
            target.b(null);
            d0 action = new d0(creator.a, target, request, 0, 0, null, key, null, 0);
            creator.a.c(action);
        }
    }

    public ProfileFetchTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        loader = activity.findViewById(R.id.gif1);
        loader.setVisibility(View.VISIBLE);

        // Stays hidden until target.c or the fallback branch shows it again; the error branch
        // leaves it hidden.
        HomeFragment.profilePic.setVisibility(View.GONE);

        // Resets the bubble, then pushes it down 245 and hides it. A successful load, the kept
        // picture or the error branch moves it back up by 245.
        HomeFragment.commentBubble.animate().translationX(0).translationY(0).setDuration(1);
        HomeFragment.commentBubble.animate().translationYBy(245).setDuration(1);
        HomeFragment.commentBubble.setVisibility(View.INVISIBLE);

        // Counts every attempt, successful or not; a stored 4 becomes 5, and a missing value reads
        // as 0 so the first search stores 1. apply writes without waiting.
        int count = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.context).getInt("search_count", 0);
        count++;
        SharedPreferences.Editor countEditor = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.context).edit();
        countEditor.putInt("search_count", count);
        countEditor.apply();
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Arrays.copyOf throws ArrayStoreException if any argument is not a String; only the first
        // element is used, so execute needs at least one name.
        String[] usernames = java.util.Arrays.copyOf(params, params.length, String[].class);
        ProfileHtmlParser parser = new ProfileHtmlParser();
        username = usernames[0];
        // The base comes from the profile.url system property when set, else the default, with the
        // name appended as the last path part.
        String profileUrl = System.getProperty("profile.url", "https://www.instagram.com/") + usernames[0];
        String html = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(profileUrl).openConnection();
            connection.setRequestMethod("GET");
            // Both timeouts are 60000 ms, so a stalled connect or read ends in an IOException
            // after a minute without progress.
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.setDoInput(true);
            html = parser.convertStreamToString(connection.getInputStream());
            connection.disconnect();
            return html;
        } catch (MalformedURLException e) {
            Log.e(ProfileHtmlParser.TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(ProfileHtmlParser.TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(ProfileHtmlParser.TAG, "IOException: " + e.getMessage());
            // An IOException returns its message rather than null, so onPostExecute gets that text
            // and sends it through the same doctype test.
            return e.getMessage();
        } catch (Exception e) {
            Log.e(ProfileHtmlParser.TAG, "Exception: " + e.getMessage());
        }
        return html;
    }

    @Override
    public void onPostExecute(Object result) {
        try {
            String html = (String) result;
            loader.setVisibility(View.GONE);

            // Only a body holding the doctype marker is scanned; null, an error message or any
            // other text takes the fallback branch.
            if (html != null && html.contains("<!DOCTYPE html>")) {

                if (c_2.K("remove_ad", true)) {
                    if (AdRemovalChecker.isInterstitialReady()) {
                        c_2.p0(activity);
                    }
                }
                // Splitting on the script tag opener leaves each piece starting inside one script.
                // For a piece like type="x">var d = {"a":1};</script>, the object starts at the
                // first brace, stops before the closing tag, and is cut after the first "};",
                // giving {"a":1}.
                String[] scripts = html.split("<script");
                for (String s : scripts) {
                    int objectStart = s.indexOf("{");
                    if (objectStart > -1) {
                        int objectEnd = s.indexOf("</script>");
                        if (objectEnd > -1) {
                            String js = s.substring(objectStart, objectEnd);
                            int jsonEnd = js.indexOf("};");
                            if (jsonEnd > -1) {
                                String dirtyJson = js.substring(0, jsonEnd + 1);
                                boolean isJsonValid = false;
                                if (dirtyJson != null) {
                                    try {
                                        new JSONObject(dirtyJson);
                                        isJsonValid = true;
                                    } catch (JSONException e) {
                                        isJsonValid = false;
                                    }
                                }
                                // The loop ends at the first block that holds the profile
                                // fields; other blocks that parse are passed over.
                                if (isJsonValid) {
                                    try {

                                        // A block that parses but lacks this path, e.g. one with
                                        // no entry_data key or an empty ProfilePage array, throws
                                        // JSONException, which is only logged so the loop goes on.
                                        JSONObject obj = new JSONObject(dirtyJson)
                                                .getJSONObject("entry_data")
                                                .getJSONArray("ProfilePage")
                                                .getJSONObject(0)
                                                .getJSONObject("graphql")
                                                .getJSONObject("user");

                                        if (obj.has("profile_pic_url") && obj.has("username") && obj.has("id")) {

                                            String id = obj.getString("id");
                                            String urlNormal = obj.getString("profile_pic_url");
                                            String extra = obj.has("profile_pic_url_hd") ? obj.getString("profile_pic_url_hd") : urlNormal;
                                            String user = obj.getString("username");

                                            Bundle bundle = new Bundle();
                                            // The name comes from the page rather than the
                                            // argument, so the list and the Base64 entry use the
                                            // page's form of it.
                                            bundle.putString("user", user);
                                            bundle.putString("picture", extra);
                                            bundle.putString("id", id);
                                            loadProfilePicture(bundle);
                                            break;
                                        }
                                    } catch (JSONException e) {
                                        Log.w("Profile_Pic", e.toString());
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Without a page, a bitmap c_2.y returns for the name is shown with a toast, so a
                // name that has one still shows a picture.
                if (c_2.y(username) != null) {
                    HomeFragment.profilePic.setImageBitmap(c_2.y(username));
                    HomeFragment.profilePic.setVisibility(View.VISIBLE);
                    HomeFragment.commentBubble.animate().translationYBy(-245).setDuration(800);
                    Toast.makeText(activity, "For updated picture please check your internet connection!!!", Toast.LENGTH_LONG).show();
                } else {
                    // With no bitmap to fall back on, the error text and the retry button are
                    // shown instead.
                    HomeFragment.errorText.setVisibility(View.VISIBLE);
                    HomeFragment.errorText.setText("OOPS!\nUser not Exist!\nOr\nConnection Error!");
                    HomeFragment.tryAgainButton.setVisibility(View.VISIBLE);
                    HomeFragment.commentBubble.animate().translationYBy(-245).setDuration(800);

                }
            }
        } catch (
                Exception e) {

            // Any exception from the scan or the view updates is passed as text to d_2.a().b and
            // goes no further.
            d_2.a().b(e.toString());

        }
    }
}
