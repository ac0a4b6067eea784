/*
 * Caches ad slot controllers in a static map keyed by the placement string, and handles load,
 * show, availability and destroy requests against that cache. An uncached key is resolved by
 * parseViewConfig into a scene tag and a numeric type, using remote config or CharTable.
 * createView then builds the controller class for that type, stores it and may bind it to an
 * Activity in the tracker. initTracker wires an ActivityTracker whose callbacks remove destroyed
 * controllers from the cache and release everything when the target Activity ends. All state is
 * static and shared by every caller.
 */
package app.ads.text.content.tables;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import app.config.remote.LoaderFacade;

import app.ads.text.base.StringTable;
import app.core.app.common.util.StringResolver;
import app.ads.core.mediation.controller.AdSlotController;
import app.ads.core.mediation.controller.SplashAdController;
import sdk.core.ad.view.slot.DownloadCallback;
import sdk.core.ad.view.slot.EmbeddedAdController;
import sdk.core.ad.view.slot.FullScreenAdController;
import sdk.core.ad.view.slot.OverlayAdController;
import sdk.core.ad.view.slot.PopupAdController;
import sdk.core.ad.view.slot.SessionTracker;
import app.ads.api.callback.AdCallback;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告视图中心，负责创建、缓存、加载和释放广告视图。
 *
 * 统一管理广告位配置解析、视图实例创建、Activity 生命周期绑定和状态缓存。
 */
public final class AdViewManager {

    public static final AdViewManager INSTANCE = new AdViewManager();

    /**
     * One controller per placement key; createView on an existing key replaces the entry.
     */
    public static final HashMap<String, AdSlotController> views = new HashMap<>();

    /**
     * Null until initTracker runs and again after releaseAll, so every use checks it first.
     */
    public static ActivityTracker tracker;

    /**
     * 按位掩码为省略的参数填入默认值后创建广告视图。
     */
    public static AdSlotController createView$default(AdViewManager manager,
                                                      boolean skipActivityBind,
                                                      Activity activity,
                                                      String placeOrAd,
                                                      String tag,
                                                      int type,
                                                      ViewGroup container,
                                                      boolean autoLoad,
                                                      boolean ready,
                                                      AdCallback biddingCallback,
                                                      int retry,
                                                      int mask,
                                                      Object marker
    ) {
        // Each set mask bit swaps one argument for its default: 0x20 container null, 0x40 autoLoad
        // true, 0x80 ready false, 0x100 callback null, 0x200 retry 0. For example, mask 384 (0x80
        // | 0x100) keeps container, autoLoad and retry but forces ready false and the callback
        // null.
        return manager.createView(skipActivityBind, activity, placeOrAd, tag, type,
                (mask & 0x20) != 0 ? null : container,
                (mask & 0x40) != 0 ? true : autoLoad,
                (mask & 0x80) != 0 ? false : ready,
                (mask & 0x100) != 0 ? null : biddingCallback,
                (mask & 0x200) != 0 ? 0 : retry);
    }

    /**
     * 按位掩码为省略的参数填入默认值后展示广告视图。
     */
    public static void showView$default(AdViewManager manager,
                                        Activity activity,
                                        String placeOrAd,
                                        ViewGroup container,
                                        boolean autoShow,
                                        boolean onlyDownload,
                                        int retry,
                                        AdCallback callbackHolder,
                                        int mask,
                                        Object marker
    ) {
        // Mask bits: 4 sets container to null, 8 sets autoShow to true, 0x10 sets onlyDownload to
        // false, 0x20 sets retry to 0, and 0x40 sets the callback to null.
        manager.showView(activity, placeOrAd,
                (mask & 4) != 0 ? null : container,
                (mask & 8) != 0 ? true : autoShow,
                (mask & 0x10) != 0 ? false : onlyDownload,
                (mask & 0x20) != 0 ? 0 : retry,
                (mask & 0x40) != 0 ? null : callbackHolder);
    }

    /**
     * 按位掩码为省略的参数填入默认值后加载广告视图。
     */
    public static void loadView$default(AdViewManager manager,
                                        String placeOrAd,
                                        ViewGroup container,
                                        int retry,
                                        int mask,
                                        Object marker
    ) {
        // Mask bit 2 sets container to null and bit 4 sets retry to 0.
        manager.loadView(placeOrAd,
                (mask & 2) != 0 ? null : container,
                (mask & 4) != 0 ? 0 : retry);
    }

    /**
     * 获取全部已创建广告视图的缓存表。
     *
     * @return 广告位标识到广告视图的映射。
     */
    public static HashMap getViews() {
        return views;
    }

    /**
     * 释放全部广告视图，并停止追踪 Activity 生命周期。
     */
    public final void releaseAll() {
        // Each cached controller is released before the cache is cleared.
        for (String str : views.keySet()) {
            AdSlotController view = views.get(str);
            if (view != null) {
                view.release();
            }
        }
        views.clear();

        // Unregistering and dropping the tracker stops lifecycle events; tracking resumes only
        // after another initTracker call.
        ActivityTracker activityTracker = tracker;
        if (activityTracker != null) {
            activityTracker.unregister();
            activityTracker.setCurrentActivity(null);
        }
        tracker = null;
    }

    /**
     * 初始化 Activity 生命周期的持有者。
     *
     * @param cls Activity 的类类型标识
     */
    public final void initTracker(Class<?> cls) {
        // The tracker is registered before its target class is set; events arriving in between
        // compare against null and match nothing.
        ActivityTracker activityTracker = new ActivityTracker();
        activityTracker.register();
        activityTracker.setTargetClass(cls);
        // Fires when a target-class Activity is destroyed and tears down the whole cache together
        // with this tracker.
        activityTracker.setOnAllDestroyed(() -> {
            AdViewManager.INSTANCE.releaseAll();
            return Unit.INSTANCE;
        });
        activityTracker.setOnViewDestroyed(view -> {
            // The key of the destroyed controller is not known here, so removal goes through the
            // values view; Collection.remove on a HashMap's values drops one mapping whose value
            // equals the controller.
            Collection<AdSlotController> values = AdViewManager.getViews().values();
            if (values.contains(view)) {
                Collection<AdSlotController> values2 = AdViewManager.getViews().values();
                values2.remove(view);
            }
            return Unit.INSTANCE;
        });
        tracker = activityTracker;
    }

    /**
     * 解析广告需求，执行加载流程。
     *
     * @param placeOrAd 广告位标识或广告 ID。
     * @param container 广告容器视图。
     * @param retry 传给广告视图的索引值。
     */
    public final void loadView(String placeOrAd, ViewGroup container, int retry) {
        // An empty key is ignored.
        if (placeOrAd.length() == 0) {
            return;
        }
        // Cached path: the controller is reloaded with its callback cleared, autoLoad off and the
        // new index, while its earlier container and Activity are kept.
        if (views.containsKey(placeOrAd) && views.get(placeOrAd) != null) {
            AdSlotController adSlotController = views.get(placeOrAd);
            if (adSlotController != null) {
                adSlotController.setCallbackHolder(null);
                adSlotController.setAutoLoad(false);
                adSlotController.setIndex(retry);
                adSlotController.load();
            }
            return;
        }
        // Config is parsed only for keys that are not already cached.
        Pair<String, Integer> parseViewKey = parseViewConfig(placeOrAd);
        if (parseViewKey == null) {
            return;
        }
        String first = parseViewKey.getFirst();
        if (first == null || first.length() == 0) {
            return;
        }
        int intValue = parseViewKey.getSecond().intValue();
        // Types 1 through 8 pass this check; type 3 passes but has no case in createView, which
        // returns null, so nothing loads.
        if (1 > intValue || intValue >= 9) {
            return;
        }
        // The Activity comes from the tracker's target Activity, else from the base
        // ActivityTracker companion, and may still be null.
        ActivityTracker activityTracker = tracker;
        Activity activity = activityTracker == null ? null : activityTracker.getActivity();
        if (activity == null) {
            activity = app.ads.text.base.ActivityTracker.Companion.getCurrentActivity();
        }
        // skipActivityBind is true, so a plain load never binds an embedded controller to an
        // Activity. Mask 384 forces ready false and the callback null, while container, autoLoad
        // false and retry pass through.
        AdSlotController createView = createView$default(this,
                true,
                activity,
                placeOrAd,
                first,
                intValue,
                container,
                false,
                false,
                null,
                retry,
                384,
                null
        );
        // createView has already cached the controller under placeOrAd before this load.
        if (createView != null) {
            createView.load();
        }
    }

    /**
     * 加载广告单元，支持多种操作模式。
     *
     * @param placeOrAd 广告位标识符。
     * @param container 广告容器视图。
     * @param autoShow 是否自动展示。
     * @param onlyDownload 是否仅预加载，不展示。
     * @param retry 传给广告视图的索引值。
     * @param callbackHolder 广告事件回调容器。
     */
    public final void showView(Activity activity,
                               String placeOrAd,
                               ViewGroup container,
                               boolean autoShow,
                               boolean onlyDownload,
                               int retry,
                               AdCallback callbackHolder
    ) {
        AdSlotController adSlotController;
        Map map;
        if (placeOrAd.length() == 0) {
            return;
        }
        // Cached path for showing: the controller's state is overwritten with this call's values
        // and autoLoad is set to true before loading.
        if (views.containsKey(placeOrAd) && views.get(placeOrAd) != null) {
            AdSlotController adSlotController2 = views.get(placeOrAd);
            if (adSlotController2 != null) {
                // Only embedded controllers are bound to the passed Activity, so the tracker can
                // pause, resume and destroy them with it.
                if (adSlotController2 instanceof EmbeddedAdController && activity != null) {
                    ActivityTracker activityTracker = tracker;
                    if (!(activityTracker == null || (map = activityTracker.getViewsByActivity()) == null)) {
                        map.put(activity, adSlotController2);
                    }
                }
                adSlotController2.setIndex(retry);
                adSlotController2.setReady(onlyDownload);
                adSlotController2.setActivity(activity);
                adSlotController2.setContainer(container);
                adSlotController2.setCallbackHolder(callbackHolder);
                adSlotController2.setAutoLoad(true);
                adSlotController2.load();
            }
            return;
        }
        Pair<String, Integer> parseViewKey = parseViewConfig(placeOrAd);
        if (parseViewKey == null) {
            return;
        }
        String first = parseViewKey.getFirst();
        if (first == null || first.length() == 0) {
            return;
        }
        int intValue = parseViewKey.getSecond().intValue();
        // The new controller is created with skipActivityBind false, so an embedded type is bound
        // to the given Activity.
        if (1 > intValue || intValue >= 9 || (adSlotController = createView(false, activity, placeOrAd, first, intValue, container, autoShow, onlyDownload, callbackHolder, retry)) == null) {
            return;
        }
        adSlotController.load();
    }

    /**
     * 解析广告标识，获取配置值和广告类型。
     *
     * @param placeOrAd 广告标识。
     * @return 配置值与广告类型的配对，解析失败返回 null。
     */
    public final Pair<String, Integer> parseViewConfig(String placeOrAd) {
        CharSequence str;
        // Resolution order: the resolved name is looked up in remote config, and if that gives
        // nothing, CharTable is checked under the raw placeOrAd.
        String res = StringResolver.resolve(placeOrAd, true);
        if (res == null) {
            res = "";
        }
        if (res.length() == 0) {
            str = "";
        } else {
            str = LoaderFacade.delegate.getString(StringTable.decode(""), res, null);
        }
        if ((str == null || str.length() == 0) && CharTable.getTable().containsKey(placeOrAd)) {
            str = (String) CharTable.getTable().get(placeOrAd);
        }
        if (!(str == null || str.length() == 0)) {
            // The config string is split into parts, and separators are matched case-sensitively
            // with no limit. The first part is the type and the second is the tag, and any further
            // parts are ignored; for example, parts "7" and "home" give Pair("home", 7).
            List<String> split = StringsKt.split(str, new String[]{StringTable.decode("")}, false, 0);
            if (split.size() < 2) {
                return null;
            }
            int parseIntSafe = parseIntSafe(split.get(0));
            // parseIntSafe returns -1 for non-numeric text, so invalid, zero and negative types
            // are all rejected here; the upper bound is checked by the callers.
            if (parseIntSafe < 1) {
                return null;
            }
            return (split.get(1).length() == 0) ? null : new Pair<>(split.get(1), parseIntSafe);
        }
        // Reached when neither remote config nor CharTable yields a value.
        return null;
    }

    /**
     * 创建广告视图视图实例，并根据类型设置参数。
     *
     * @param skipActivityBind 是否跳过 Activity 追踪。
     * @param activity 当前 Activity。
     * @param placeOrAd 广告位标识。
     * @param tag 广告标识字符串。
     * @param type 广告类型。
     * @param container 广告容器。
     * @param autoLoad 是否自动加载。
     * @param ready 是否已准备好。
     * @param biddingCallback 事件回调容器。
     * @return 创建的广告视图视图，创建失败返回 null。
     */
    public final AdSlotController createView(boolean skipActivityBind,
                                             Activity activity,
                                             String placeOrAd,
                                             String tag,
                                             int type,
                                             ViewGroup container,
                                             boolean autoLoad,
                                             boolean ready,
                                             AdCallback biddingCallback,
                                             int retry
    ) {
        AdSlotController adSlotController;
        // 按广告类型创建对应的视图实例，各类型所需的参数不同
        switch (type) {
            // Only types 1 and 7 receive the container, and only type 1 receives the ready flag.
            case 1:
                adSlotController = new SplashAdController();
                adSlotController.setUnitId(placeOrAd);
                adSlotController.setActivity(activity);
                adSlotController.setScene(tag);
                adSlotController.setContainer(container);
                adSlotController.setCallbackHolder(biddingCallback);
                adSlotController.setReady(ready);
                adSlotController.setIndex(retry);
                adSlotController.setAutoLoad(autoLoad);
                break;
            case 2:
                adSlotController = new DownloadCallback();
                adSlotController.setUnitId(placeOrAd);
                adSlotController.setActivity(activity);
                adSlotController.setScene(tag);
                adSlotController.setCallbackHolder(biddingCallback);
                adSlotController.setIndex(retry);
                adSlotController.setAutoLoad(autoLoad);
                break;
            case 4:
                adSlotController = new OverlayAdController();
                adSlotController.setUnitId(placeOrAd);
                adSlotController.setActivity(activity);
                adSlotController.setScene(tag);
                adSlotController.setAutoLoad(autoLoad);
                // Types 4 and 8 are the only ones given slot type 1.
                adSlotController.setSlotType(1);
                adSlotController.setCallbackHolder(biddingCallback);
                adSlotController.setIndex(retry);
                break;
            case 5:
                adSlotController = new PopupAdController();
                adSlotController.setUnitId(placeOrAd);
                adSlotController.setActivity(activity);
                adSlotController.setScene(tag);
                adSlotController.setAutoLoad(autoLoad);
                adSlotController.setCallbackHolder(biddingCallback);
                adSlotController.setIndex(retry);
                break;
            case 6:
                adSlotController = new FullScreenAdController();
                adSlotController.setUnitId(placeOrAd);
                adSlotController.setActivity(activity);
                adSlotController.setScene(tag);
                adSlotController.setAutoLoad(autoLoad);
                adSlotController.setCallbackHolder(biddingCallback);
                adSlotController.setIndex(retry);
                break;
            case 7:
                adSlotController = new EmbeddedAdController();
                adSlotController.setUnitId(placeOrAd);
                adSlotController.setActivity(activity);
                adSlotController.setScene(tag);
                adSlotController.setContainer(container);
                adSlotController.setAutoLoad(autoLoad);
                adSlotController.setCallbackHolder(biddingCallback);
                adSlotController.setIndex(retry);
                // Binding happens only for embedded controllers, only when not skipped and only
                // with a non-null Activity.
                if (!skipActivityBind && activity != null) {
                    ActivityTracker activityTracker = tracker;
                    if (activityTracker != null) {
                        Map map = activityTracker.getViewsByActivity();
                        if (map != null) {
                            map.put(activity, adSlotController);
                        }
                    }
                }
                break;
            case 8:
                adSlotController = new SessionTracker();
                adSlotController.setUnitId(placeOrAd);
                adSlotController.setActivity(activity);
                adSlotController.setScene(tag);
                adSlotController.setAutoLoad(autoLoad);
                adSlotController.setSlotType(1);
                adSlotController.setCallbackHolder(biddingCallback);
                adSlotController.setIndex(retry);
                break;
            default:
                adSlotController = null;
                break;
        }
        if (adSlotController == null) {
            return null;
        }
        // Every non-null controller is cached under placeOrAd, replacing any earlier entry.
        views.put(placeOrAd, adSlotController);
        return adSlotController;
    }

    /**
     * 销毁指定广告单位的广告，释放资源。
     *
     * @param placeOrAd 广告位标识。
     */
    public final void destroyView(String placeOrAd) {
        // An unknown key does nothing; a known key is released first and then removed, even when
        // its value is null.
        if (views.containsKey(placeOrAd)) {
            AdSlotController adSlotController = views.get(placeOrAd);
            if (adSlotController != null) {
                adSlotController.release();
            }
            views.remove(placeOrAd);
        }
    }

    /**
     * 检查广告单元的广告是否已准备好。
     *
     * @param placeOrAd 广告位标识。
     * @return 广告状态，若未初始化则返回 false。
     */
    public final boolean isViewShown(String placeOrAd) {
        if (views.containsKey(placeOrAd)) {
            AdSlotController adSlotController = views.get(placeOrAd);
            // A missing or null controller reports false; otherwise the result is the controller's
            // isAvailable.
            Boolean valueOf = adSlotController == null ? null : Boolean.valueOf(adSlotController.isAvailable());
            if (valueOf != null) {
                return valueOf.booleanValue();
            }
            return false;
        }
        return false;
    }

    /**
     * 安全解析整型值，解析失败返回 -1。
     *
     * @param it 待解析的字符串。
     * @return 解析结果，失败返回 -1。
     */
    public final int parseIntSafe(String it) {
        // Any parse exception yields -1: "12" gives 12, while "x" or "" gives -1.
        int fallback = -1;
        try {
            return Integer.parseInt(it);
        } catch (Exception e) {
            return fallback;
        }
    }
}
