/*
 * Holds the running Application in a static field set in onCreate; getInstance returns null until
 * then.
 */
package education.poses.guide;

import android.app.Application;

/**
 * The application; SQLHelper reaches the application context through getInstance().
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
