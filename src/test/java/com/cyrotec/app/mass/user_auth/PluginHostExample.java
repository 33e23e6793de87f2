/*
 * Looks up the activity class by name under the plug-in's activity package and uses reflection to
 * find a static method of that class that returns an Intent and whose parameter count equals the
 * number of extras, plus one if the first parameter is a Context. It calls that method with the
 * extras converted by parameter type, or builds a plain intent with string extras when none
 * matches. After setup and an idle of the main looper, print walks the visible view tree, and the
 * decor view is drawn into a bitmap that is saved as a PNG.
 */
package com.cyrotec.app.mass.user_auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.dynamicload.entity.PluginPackage;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the loading app's part (not a test): starts the plug-in, opens the screen named by
 * -Dscreen with the intent its own factory builds from -Dextras (values in the factory's parameter
 * order; with no factory of that many parameters, plain string extras name=value), then prints the
 * screen's texts and list row counts and writes target/&lt;screen&gt;.png.
 * mvn test -Dtest=PluginHostExample -Dscreen=AuthHelpActivity -Dextras=type=1,index=0
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PluginHostExample {
    @Test
    public void run() throws Exception {
        new PluginActionRouter().initApplication(new PluginPackage(UserAuthApp.PACKAGE_NAME, RuntimeEnvironment.getApplication()));
        String screen = System.getProperty("screen", "AuthHelpActivity");
        String extras = System.getProperty("extras", "");
        // An empty property gives no pairs rather than one empty pair, so a factory with no
        // values, or only a Context, can match.
        String[] pairs = extras.isEmpty() ? new String[0] : extras.split(",");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screenClass = (Class<? extends Activity>) Class.forName(UserAuthApp.PACKAGE_NAME + ".activity." + screen);

        Intent intent = null;
        for (Method m : screenClass.getDeclaredMethods()) {
            // a Context parameter takes the app and no value
            int contexts = m.getParameterCount() > 0 && m.getParameterTypes()[0] == Context.class ? 1 : 0;
            // The first method that fits wins, and getDeclaredMethods returns methods in no fixed
            // order; with -Dextras=type=1,index=0 there are 2 pairs, so a static (Context, int,
            // int) method returning Intent matches, since 3 = 2 + 1.
            if (Modifier.isStatic(m.getModifiers()) && m.getReturnType() == Intent.class && m.getParameterCount() == pairs.length + contexts) {
                Object[] args = new Object[pairs.length + contexts];
                for (int i = 0; i < contexts; i++) {
                    args[i] = RuntimeEnvironment.getApplication();
                }
                for (int i = 0; i < pairs.length; i++) {
                    // Values are matched to parameters by position, and the names before '=' are
                    // ignored; a pair without '=' gives indexOf -1, so the whole pair becomes the
                    // value.
                    args[i + contexts] = convert(pairs[i].substring(pairs[i].indexOf('=') + 1), m.getParameterTypes()[i + contexts]);
                }
                // This lets private factory methods be called too.
                m.setAccessible(true);
                intent = (Intent) m.invoke(null, args);
                System.out.println("factory " + m.getName());
                break;
            }
        }
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), screenClass);
            for (String pair : pairs) {
                // In this path every pair must contain '=', because substring(0, -1) throws
                // otherwise.
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(screenClass, intent).setup().get();
        // Running the queued main-thread work lets loaded data reach the views before they are
        // printed and drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        print(root);
        // createBitmap needs a non-zero width and height, so the decor view must already have been
        // laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + screen + (activity.isFinishing() ? " (finished)" : "") + ", picture target/" + screen + ".png");
    }

    /**
     * Only int, long and boolean parameters are parsed, and everything else, wrapper types
     * included, gets the raw string; a non-numeric value throws NumberFormatException, and
     * parseBoolean gives false for anything but "true" in any case.
     */
    private static Object convert(String value, Class<?> type) {
        if (type == int.class) {
            return Integer.parseInt(value);
        } else if (type == long.class) {
            return Long.parseLong(value);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(value);
        }
        return value;
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x29 are printed by their resource entry name; views without
        // an id or with other ids are printed by their class's simple name.
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x29 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        // Each view prints at most one line, because of the else chain: a TextView with text is
        // never checked as a list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text " + name + ": " + ((TextView) view).getText());
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            System.out.println("list " + name + ": " + ((AdapterView<?>) view).getAdapter().getCount() + " rows");
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println("list " + name + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " rows");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
