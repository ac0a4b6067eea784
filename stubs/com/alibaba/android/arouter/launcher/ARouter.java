// Stand-in for ARouter's router. The served ARouter finds its routes by scanning the apk's dex files, which
// Robolectric has not; this one reads the route table that the build writes from every @Route
// (tools/android-res.sh: "path<TAB>class" lines in routes.txt beside this class). A path names an activity,
// which it starts, or an IProvider, which it creates once, initialises and hands out; navigation(Class) finds
// the one provider that implements a service interface. A path that names no route, or several, is logged
// and gives null, as ARouter does for a route it cannot find.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;
    private final List<String[]> routes = new ArrayList<>();
    private final Map<String, IProvider> providers = new HashMap<>();

    private ARouter() {
        try (InputStream in = ARouter.class.getResourceAsStream("routes.txt")) {
            if (in == null) return;
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                int tab = line.indexOf('\t');
                if (tab >= 0) routes.add(new String[]{line.substring(0, tab), line.substring(tab + 1)});
            }
        } catch (Exception e) {
            Log.e(TAG, "route table unreadable", e);
        }
    }

    public static void init(Application app) {
        application = app;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public <T> T navigation(Class<? extends T> service) {
        String found = null;
        for (String[] route : routes) {
            Class<?> cls = load(route[1]);
            if (cls != null && service.isAssignableFrom(cls)) {
                if (found != null && !found.equals(route[1])) {
                    Log.w(TAG, "several providers of " + service.getName());
                    return null;
                }
                found = route[1];
            }
        }
        if (found == null) {
            Log.w(TAG, "no provider of " + service.getName());
            return null;
        }
        return service.cast(provider(found));
    }

    public Object navigation(Context context, Postcard postcard) {
        String found = null;
        for (String[] route : routes) {
            if (route[0].equals(postcard.getPath())) {
                if (found != null) {
                    Log.w(TAG, "several routes match path '" + postcard.getPath() + "'");
                    return null;
                }
                found = route[1];
            }
        }
        Class<?> cls = found == null ? null : load(found);
        if (cls == null) {
            Log.w(TAG, "There's no route matched path '" + postcard.getPath() + "'");
            return null;
        }
        if (IProvider.class.isAssignableFrom(cls)) {
            return provider(found);
        }
        Context from = context != null ? context : application;
        Intent intent = new Intent(from, cls).putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
        if (from instanceof Activity && postcard.getEnterAnim() != -1) {
            ((Activity) from).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
        }
        return null;
    }

    private synchronized IProvider provider(String name) {
        IProvider provider = providers.get(name);
        if (provider == null) {
            try {
                provider = (IProvider) load(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + name, e);
            }
            provider.init(application);
            providers.put(name, provider);
        }
        return provider;
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
