// Plain stand-in for RePlugin's host API (a plugin framework, not rebuilt): records installed plugin files and starts components through the context.
package com.qihoo360.replugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class RePlugin {
    /** Paths given to install(), oldest first. */
    public static final List<String> installed = new ArrayList<>();

    public static void install(String path) {
        // Only records the path; RePlugin itself installs the plugin and returns its PluginInfo.
        installed.add(path);
    }

    public static Intent createIntent(String pkg, String cls) {
        return new Intent().setComponent(new ComponentName(pkg, cls));
    }

    public static boolean startActivity(Context context, Intent intent) {
        context.startActivity(intent);
        return true;
    }
}
