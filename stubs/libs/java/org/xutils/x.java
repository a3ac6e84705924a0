// Stand-in replacement for the outside library xUtils3 (org.xutils.x), written from the project's callers.
package org.xutils;

import android.app.Application;

public final class x {
    private static final HttpManager HTTP = new HttpManager();

    public static HttpManager http() {
        return HTTP;
    }

    public static class Ext {
        static Application app;

        public static void init(Application app) {
            Ext.app = app;
        }
    }
}
