/*
 * Runs a fixed list of startup modules, one after another, when the application initializes.
 */
package app.core.init.impl;

import app.res.ModuleTwo;
import app.core.lifecycle.ReadyActivity;
import app.lifecycle.LifecycleRegistrar;
import app.core.module.startup.StartupModule;
import app.tabs.ui.ModuleZero;

import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class AppInitializer {

    /**
     * The element type is a same-named type from another package, hence the qualified name. The
     * constructor fixes both the six members and the order they run in.
     */
    public List<com.app.core.init.AppInitializer> modules;

    public AppInitializer() {
        modules = new LinkedList<>();
        modules.add(new ModuleZero());
        modules.add(new LifecycleRegistrar());
        modules.add(new ReadyActivity());
        modules.add(new StartupModule());
        modules.add(new ModuleTwo());
        modules.add(new app.ads.ui.AdInitializer());
    }

    /**
     * Each module gets the same Application and data string, in list order. An exception from one
     * module ends the loop, so the modules after it are skipped.
     */
    public void init(Application context, String data) {
        for (com.app.core.init.AppInitializer m : modules) {
            System.currentTimeMillis();
            m.init(context, data);
        }
    }

}
