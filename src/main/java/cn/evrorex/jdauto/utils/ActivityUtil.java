package cn.evrorex.jdauto.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * Keeps a stack of the open activities so screens can be closed from elsewhere.
 */
public class ActivityUtil {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static ActivityUtil instance;

    private ActivityUtil() {
    }

    public static ActivityUtil getAppManager() {
        if (instance == null) {
            instance = new ActivityUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    // Removes the activity from the stack and finishes it if it is not already finishing
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    // Finishes every open activity of the given class
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                getAppManager().finishActivity(activity);
            }
        }
    }

    // Finishes every open activity except those of the given classes
    public static void AppointActivity(Class<?>... keep) {
        List<Class<?>> kept = Arrays.asList(keep);
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!kept.contains(activity.getClass())) {
                getAppManager().finishActivity(activity);
            }
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
