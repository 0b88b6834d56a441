/*
 * Keeps a process-wide list of live activities so all of them can be finished at once.
 * BaseActivity adds itself in onCreate and removes itself in onDestroy. AppExit finishes whatever
 * remains and empties the list.
 */
package com.cylero.yjfq.lib.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Module: Library
 * Description: Activity 管理（BaseActivity 创建时加入、销毁时移除）
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * Synchronized so that two threads cannot both see null and create two instances.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry. An activity that is not in the list is ignored.
        activityStack.remove(activity);
    }

    /**
     * 退出应用：结束所有Activity
     */
    public void AppExit(Context context) {
        // 遍历副本，finish 后的 remove 不影响循环
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared right away instead of waiting for each onDestroy, which runs later and then
        // finds nothing to remove.
        activityStack.clear();
    }
}
