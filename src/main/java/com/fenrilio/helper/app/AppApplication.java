/*
 * On start, the app object stores itself in a static field and reads @AppInit from its own runtime
 * class. The annotation is @Inherited, so it may also come from a superclass. The app hands the
 * annotation's scale to the screen-scaling singleton, using 1 when there is no annotation, so the
 * factor is set before any activity inflates views. From then on, lifecycle callbacks keep a list
 * of activities that were created and not yet destroyed, and finishActivity uses that list.
 */
package com.fenrilio.helper.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * package: com.fenrilio.helper.app
 * description:
 * 应用基类：读取@AppInit，保存实例，记录存活的Activity
 **/
public class AppApplication extends Application {

    /**
     * Null until onCreate runs; Asy.log checks for null before reading it, while UtilData uses it
     * directly as its Context.
     */
    public static AppApplication INSTANCE;

    private AppInit appInit;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        appInit = getClass().getAnnotation(AppInit.class);
        ScaleScreenHelperFactory.getInstance().init(this, appInit == null ? 1F : appInit.scale());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public AppInit getAppInit() {
        return appInit;
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy, so the list can change through the lifecycle callbacks
        // without breaking the iteration; the class must match exactly, so subclasses are not
        // finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
