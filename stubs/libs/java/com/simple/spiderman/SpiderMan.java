// Stand-in replacement for the outside library SpiderMan (com.simple.spiderman), written from the project's callers.
package com.simple.spiderman;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class SpiderMan {
    private static Context context;
    private int theme;

    public static SpiderMan init(Application app) {
        context = app;
        return new SpiderMan();
    }

    public SpiderMan setTheme(int styleRes) {
        theme = styleRes;
        return this;
    }

    public static void show(final Throwable e) {
        e.printStackTrace();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
