import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.android.arouter.launcher.ARouter;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the launcher does: first the server stand-ins on 127.0.0.1, with the app's endpoint
 * setting pointed at them, then the Application named by the manifest, then the MAIN/LAUNCHER
 * activity, then every activity it starts in turn, to the screen the user sees. A consent dialog on the way
 * is printed and written as a PNG, then accepted with a tap (-Dlaunch.consent=decline taps "disagree").
 * Prints each screen's view tree and writes screen.txt and screen.png (the last screen; consent.* for the
 * dialog) into the build folder.
 * -Dlaunch.tap=ui_bottom_tabs/2 then taps the third tab (steps, comma separated: id[/child], text:TEXT, wait:MS,
 * back, offline (the server stand-in stops), charge:STATUS (a battery broadcast), route:PATH (opens a route as a
 * deep link does), start:CLASS (starts a manifest activity)), following the activities the taps start and
 * writing stepN.txt/.png after each; a new toast is printed.
 * Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchApp {
    // the build folder: the one this class was compiled into (target/test-classes, or -Dbuild.dir's)
    private static final String OUT = System.getProperty("launch.out", buildDir());
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start().useAsEndpoint();
        System.out.println("server stand-in: " + server.getEndpoint());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device: the battery service (at 80 %), which the sign-in tab asks for by its (hidden) name
        BatteryManager battery = app.getSystemService(BatteryManager.class);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        shadowOf(app).setSystemService("", battery);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Application: " + app.getClass().getName() + "  launch intent: " + intent);
        boolean accept = !"decline".equals(System.getProperty("launch.consent"));

        Activity activity = null;
        int screens = 0;
        while (intent != null && screens++ < 10) {
            Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("start " + cls.getName());
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            while (dialog != null && dialog.isShowing()) {
                View root = dialog.getWindow().getDecorView();
                write("consent", root);
                int button = app.getResources().getIdentifier(accept ? "ui_consent_confirm" : "ui_consent_cancel", "id", app.getPackageName());
                View tap = root.findViewById(button);
                if (tap == null) {
                    break;
                }
                System.out.println("tap " + app.getResources().getResourceEntryName(button));
                tap.performClick();
                ShadowLooper.idleMainLooper();
                Dialog next = ShadowDialog.getLatestDialog();
                dialog = next != dialog ? next : null;
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        // -Dlaunch.tap=step,...: each step taps a view of the showing dialog, else of the screen: id[/child] (a
        // child of the view, by index) or text:TEXT; wait:MS lets the clock run on, back presses back. An activity
        // that a step starts becomes the screen.
        int step = 0;
        Toast lastToast = ShadowToast.getLatestToast();
        for (String tap : System.getProperty("launch.tap", "").split(",")) {
            if (tap.isEmpty()) continue;
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            if (tap.equals("offline")) {
                server.stop();
            } else if (tap.startsWith("charge:")) {
                // the device plugs in (2 charging, 5 full) or out: the battery broadcast, under the hidden action and
                // extra names the sign-in tab listens for
                app.sendStickyBroadcast(new Intent("").putExtra("", Integer.parseInt(tap.substring(7))));
            } else if (tap.startsWith("route:")) {
                ARouter.getInstance().build(tap.substring(6)).navigation(activity);
            } else if (tap.startsWith("start:")) {
                activity.startActivity(new Intent().setClassName(activity, tap.substring(6)));
            } else if (tap.startsWith("wait:")) {
                ShadowLooper.idleMainLooper(Long.parseLong(tap.substring(5)), java.util.concurrent.TimeUnit.MILLISECONDS);
            } else if (tap.equals("back")) {
                if (root != activity.getWindow().getDecorView()) dialog.onBackPressed(); else activity.onBackPressed();
            } else {
                View view = tap.startsWith("text:") ? findText(root, tap.substring(5)) : null;
                // a text is tapped where a finger on it lands: on its nearest clickable view
                while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                if (!tap.startsWith("text:")) {
                    String[] part = tap.split("/");
                    int id = app.getResources().getIdentifier(part[0], "id", app.getPackageName());
                    view = root.findViewById(id) != null ? root.findViewById(id) : activity.findViewById(id);
                    if (part.length > 1) view = ((ViewGroup) view).getChildAt(Integer.parseInt(part[1]));
                }
                System.out.println("tap " + tap + ": " + view.performClick());
            }
            ShadowLooper.idleMainLooper();
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && next.getComponent() != null;
                 next = shadowOf(activity).getNextStartedActivity()) {
                System.out.println("start " + next.getComponent().getClassName());
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                ShadowLooper.idleMainLooper();
            }
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null && toast != lastToast) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            lastToast = toast;
            Dialog shown = ShadowDialog.getLatestDialog();
            write("step" + ++step, shown != null && shown.isShowing() ? shown.getWindow().getDecorView() : activity.getWindow().getDecorView());
        }
        write("screen", activity.getWindow().getDecorView());
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String buildDir() {
        try {
            return new File(LaunchApp.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
        } catch (Exception e) {
            return "target";
        }
    }

    private static void write(String name, View root) throws Exception {
        StringBuilder sb = new StringBuilder();
        dump(root, "", sb);
        System.out.print(sb);
        new File(OUT).mkdirs();
        Files.write(new File(OUT, name + ".txt").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        try {
            root.draw(new Canvas(bitmap));
        } catch (RuntimeException e) {
            // a view that throws while drawing: the picture holds what was drawn before it
            System.out.println("drawing stopped: " + e + " at " + e.getStackTrace()[0]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + OUT + "/" + name + ".png " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" id=").append(v.getResources().getResourceName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb);
        }
    }
}
