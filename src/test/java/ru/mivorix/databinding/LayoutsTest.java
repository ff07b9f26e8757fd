/*
 * Inflates each file in the module's layout folder inside a bare AppCompatActivity. For each
 * layout whose root tag starts with layout/, it also binds through DataBindingUtil and runs the
 * pending bindings. Failures are collected instead of thrown, so a single run lists every broken
 * layout. The folder is read relative to the working directory, so the test must run from the
 * module root.
 */
package ru.mivorix.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout of the app (src/main/res/layout) inflates under the app theme, and each data-binding layout binds
 * through DataBinderMapperImpl (its root tag and bound views as the generated Impl expects).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndEveryBindingBinds() throws Exception {
        // AppCompatActivity supplies the themed context that AppCompat widgets require when they
        // are inflated.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The parent only provides layout params; inflate is called with attachToRoot false.
        FrameLayout parent = new FrameLayout(activity);
        List<String> failed = new ArrayList<>();
        int bound = 0;
        // list() returns null when the folder is missing, and the loop then fails with a
        // null-pointer exception.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.substring(0, file.length() - ".xml".length());
            // getIdentifier returns 0 when no resource matches; inflate then throws, and the name
            // ends up in failed.
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                View view = inflater.inflate(id, parent, false);
                Object tag = view.getTag();
                // Data-binding layouts carry a root tag starting with layout/; other layouts are
                // only inflated.
                if (tag instanceof String && ((String) tag).startsWith("layout/")) {
                    ViewDataBinding binding = DataBindingUtil.bind(view);
                    assertNotNull(name, binding);
                    binding.executePendingBindings();
                    bound++;
                }
            } catch (Throwable e) {
                failed.add(name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
        // The counts pin 66 layouts, 53 of which bind, so adding or removing a layout means
        // updating them.
        assertEquals(66, files.length);
        assertEquals(53, bound);
    }
}
