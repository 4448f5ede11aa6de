/*
 * Keeps the context given at construction and passes it to b.g.b.c_2.a when the overridden a runs.
 */
package app.startup;

import android.content.Context;

import c.e.b.b.a.c_2;

public final class AppInitializer extends c_2 {

    public final Context context;

    public AppInitializer(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void a() {
        b.g.b.c_2.a(context);
    }
}
