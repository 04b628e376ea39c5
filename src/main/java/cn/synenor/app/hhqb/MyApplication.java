/*
 * Keeps the application context in a static at startup for code without one, such as UserManager;
 * it is null before onCreate.
 */
package cn.synenor.app.hhqb;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
