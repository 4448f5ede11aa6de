/*
 * Turns a stream of a fetched page into one UTF-8 string, reading it line by line.
 */
package app.html;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/** Reads a profile page. */
public class ProfileHtmlParser {

    public static final String TAG = "ProfileHtmlParser";

    public String convertStreamToString(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            for (String line; (line = reader.readLine()) != null; ) {
                // Each line gets '\n' appended, so "\r\n" endings become "\n" and a last line
                // without an ending gains one.
                text.append(line).append('\n');
            }
        } finally {
            // Closing the reader also closes the given stream, and the finally block does this on
            // a read failure too.
            reader.close();
        }
        return text.toString();
    }
}
