package b.g.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for the context compatibility helper: b(context, id) loads a drawable. */
public class a {

    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
