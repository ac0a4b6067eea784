/*
 * Builds a notification through the nested PopupBuilder, posts it with NotificationManager and can
 * also show an in-app PopupView on the main thread. PopupBuilder wraps a Notification.Builder,
 * creating a high-importance channel on API 26+ when it is missing, and each setter forwards to
 * it, branching on SDK level. build() fills in priority and defaults on API 21–25 when they were
 * not set, attaches the content and heads-up views, and returns a NotificationPopup holding the
 * notification and the heads-up RemoteViews. notify(id) posts the notification and, when
 * autoRestart is set, posts show() to the main handler. show() replaces any popup already on
 * screen, and dismissTask on the same handler hides it 5000 ms after showing or after the last
 * drag.
 */
package app.notification.popup;

import app.ads.text.base.StringTable;

import app.notification.popup.view.BasePopupView;
import app.notification.popup.view.PopupView;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

public class NotificationPopup {
    Context context;
    Notification notification;
    PopupView popup;
    NotificationManager notificationManager;
    /**
     * Heads-up layout handed over by the builder; show() passes it to each new PopupView.
     */
    RemoteViews views;

    NotificationPopup(Context context, Notification notification, RemoteViews views) {
        this.context = context;
        this.notification = notification;
        this.views = views;
        // The service name comes from StringTable and the result is cast, so the key must resolve
        // to the notification service or the cast throws.
        notificationManager = (NotificationManager) context.getSystemService(StringTable.get(""));
    }

    /**
     * Set only in PopupBuilder.build from useCustomHeadsUp; when true, notify also shows the
     * in-app popup.
     */
    private boolean autoRestart = false;

    /**
     * Bound to the main looper, so show(), dismissTask and the timer run on the UI thread
     * whichever thread calls notify.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // Hides the popup once its display time is over
    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (popup != null) {
                popup.dismiss();
            }
        }
    };

    /**
     * Any popup still on screen is removed first, with its listener cleared before remove() so no
     * dismiss callback from the old view can touch the new one. Each call starts a fresh 5000 ms
     * dismiss timer.
     */
    private void show() {
        if (popup != null) {
            popup.setOnDismissListener(null);
            popup.remove();
            popup = null;
        }
        popup = new PopupView(context, views, notification);
        popup.setOnDismissListener(new BasePopupView.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field and cancelling the pending timer keeps dismissTask from
                // firing against a later popup.
                popup.onDismissed();
                popup = null;
                handler.removeCallbacks(dismissTask);
            }
        });
        popup.setStateDraggingListener(new PopupView.OnDraggingListener() {
            @Override
            public void onDragging() {
                // Dragging restarts the timer: the pending dismiss is dropped and a new 5000 ms
                // delay begins, so a drag at 4 s pushes dismissal to 9 s.
                handler.removeCallbacks(dismissTask);
                handler.postDelayed(dismissTask, 5000);
            }
        });
        popup.show();
        handler.postDelayed(dismissTask, 5000);
    }


    /**
     * Collects settings into a Notification.Builder and also records the values that build() and
     * buildHeadsUpView read later: title, text, icon, priority, defaults and the heads-up view.
     */
    public static class PopupBuilder {
        private CharSequence titleText;
        private CharSequence contentText;
        private boolean useCustomContent = false;
        private RemoteViews contentView;

        private boolean useBigContent = false;
        private RemoteViews bigContentView;

        private boolean useCustomHeadsUp = false;
        private RemoteViews headsUpView;

        private NotificationPopup popup;
        private Notification notification;
        private NotificationManager notificationManager;
        private Notification.Builder builder;
        private Context context;
        /**
         * -1 means not set, which lets build() apply PRIORITY_HIGH and DEFAULT_ALL on API 21–25.
         */
        private int defaults = -1;
        private int priority = -1;

        private int iconRes;

        /**
         * The application context is kept rather than the caller's context. On API 26+ a channel
         * is created when absent, under a default id from StringTable if channelID is null or
         * empty, otherwise with channelID as both id and name.
         */
        public PopupBuilder(Context context, @Nullable String channelID) {
            this.context = context.getApplicationContext();
            notificationManager = (NotificationManager) this.context.getSystemService(StringTable.get(""));
            // If the manager lookup returns null on API 26+, the builder is created without a
            // channel.
            if (Build.VERSION.SDK_INT >= 26 && notificationManager != null) {
                if (TextUtils.isEmpty(channelID)) {
                    if (notificationManager.getNotificationChannel(StringTable.get("")) == null) {
                        createChannel(StringTable.get(""), StringTable.get(""), NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, StringTable.get(""));
                } else {
                    if (notificationManager.getNotificationChannel(channelID) == null) {
                        createChannel(channelID, channelID, NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, channelID);
                }
            } else {
                builder = new Notification.Builder(this.context);
            }
        }


        public PopupBuilder setTitle(CharSequence text) {
            this.titleText = text;
            builder.setContentTitle(text);
            return this;
        }

        public PopupBuilder setContentText(CharSequence text) {
            this.contentText = text;
            builder.setContentText(text);
            return this;
        }


        /**
         * Stored for build(), which puts it on headsUpContentView and passes it to the
         * NotificationPopup; the builder's own custom heads-up call is made only on API 26+.
         */
        public PopupBuilder setHeadsUpView(RemoteViews headsUpView) {
            this.headsUpView = headsUpView;
            if (Build.VERSION.SDK_INT >= 26) {
                builder.setCustomHeadsUpContentView(headsUpView);
            }
            return this;
        }

        public PopupBuilder setIcon(int iconResId) {
            this.iconRes = iconResId;
            builder.setSmallIcon(iconResId);
            return this;
        }

        public PopupBuilder setSubText(CharSequence text) {
            // API 24+ uses subtext; older versions fall back to content info.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setSubText(text);
            } else {
                builder.setContentInfo(text);
            }
            return this;
        }

        public PopupBuilder setWhen(long when) {
            // On API 24+ showWhen is switched on so that the timestamp is displayed.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setShowWhen(true);
            }
            builder.setWhen(when);
            return this;
        }

        public PopupBuilder setProgress(int max, int progress, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= 14) {
                builder.setProgress(max, progress, indeterminate);
            }
            return this;

        }


        public PopupBuilder setGroup(String groupKey) {
            if (Build.VERSION.SDK_INT >= 20) {
                builder.setGroup(groupKey);
            }
            return this;
        }


        @Deprecated
        public PopupBuilder setPriority(int priority) {
            // Recording the value stops build() from replacing it with PRIORITY_HIGH.
            this.priority = priority;
            builder.setPriority(priority);
            return this;
        }

        public PopupBuilder setDefaults(int defaults) {
            this.defaults = defaults;
            builder.setDefaults(defaults);
            return this;

        }

        public PopupBuilder setDeleteIntent(PendingIntent pendingIntent) {
            builder.setDeleteIntent(pendingIntent);
            return this;
        }

        public PopupBuilder setContentIntent(PendingIntent pendingIntent) {
            builder.setContentIntent(pendingIntent);
            return this;
        }


        public PopupBuilder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public PopupBuilder setOnlyAlertOnce(boolean yes) {
            builder.setOnlyAlertOnce(yes);
            return this;
        }

        public PopupBuilder setSound(Uri sound) {
            // On API 26+ with a known channel the sound goes onto the channel object, otherwise
            // onto the builder. getChannelId reads the built notification, so before build() it is
            // empty and the builder path runs.
            if (Build.VERSION.SDK_INT >= 26  && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                if (channel != null) {
                    channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            } else {
                builder.setSound(sound);
            }
            return this;
        }

        public PopupBuilder setVibrate(long[] vibrate) {
            if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                if (channel != null) {
                    channel.setVibrationPattern(vibrate);
                }
            } else {
                builder.setVibrate(vibrate);
            }

            return this;
        }

        /**
         * Returns the built notification's channel, or an empty string before build() or below API
         * 26.
         */
        public String getChannelId() {
            String channelId = "";
            if (Build.VERSION.SDK_INT >= 26 && notification != null) {
                channelId = notification.getChannelId();
            }
            return channelId;
        }

        public Notification getNotification() {
            return notification;
        }

        public NotificationPopup getPopup() {
            return popup;
        }

        public NotificationPopup build() {
            // Pass 0 to setDefaults to keep defaults off here, since only -1 triggers DEFAULT_ALL.
            if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
                if (priority == -1) {
                    builder.setPriority(Notification.PRIORITY_HIGH);
                }
                if (defaults == -1) {
                    builder.setDefaults(Notification.DEFAULT_ALL);
                }
            }

            notification = builder.build();

            // API 21+ takes the stored heads-up view directly; older versions build one from the
            // layout when a custom heads-up was requested.
            if (Build.VERSION.SDK_INT >= 21) {
                notification.headsUpContentView = headsUpView;
            } else {
                if (useCustomHeadsUp) {
                    buildHeadsUpView();
                }
            }

            if (useCustomContent) {
                notification.contentView = contentView;
            }

            if (Build.VERSION.SDK_INT >= 16 && useBigContent) {
                notification.bigContentView = bigContentView;
            }


            // The heads-up RemoteViews doubles as the layout for the in-app PopupView.
            popup = new NotificationPopup(context, notification, headsUpView);
            popup.autoRestart = useCustomHeadsUp;

            return popup;

        }

        /**
         * A layout is built only when no heads-up view was supplied and an icon is set (iconRes 0
         * means setIcon was never called). Its icon, title and text come from the stored values,
         * and setHeadsUpView stores the result.
         */
        private void buildHeadsUpView() {
            if (headsUpView == null && iconRes != 0) {
                RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.popup);
                views.setImageViewResource(ViewIds.iconId, iconRes);
                views.setTextViewText(ViewIds.titleId, titleText);
                views.setTextViewText(ViewIds.textId, contentText);
                setHeadsUpView(views);
            }
        }

        @TargetApi(Build.VERSION_CODES.O)
        private void createChannel(String channelID, String channelName, int notifyPriority) {
            NotificationChannel channel = new NotificationChannel(channelID, channelName, notifyPriority);
            notificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * Posts under notifyID, and reusing an id replaces the earlier notification. The popup is
     * posted to the main handler rather than shown inline, so this can be called off the UI
     * thread.
     */
    public void notify(final int notifyID) {
        notificationManager.notify(notifyID, notification);

        if (autoRestart) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
        }

    }
}
