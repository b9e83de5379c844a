/*
 * Robolectric tests that check the app's generated resource ids against the runtime Resources and
 * PackageManager. They check the package label, icon and banner, that every string and drawable id
 * maps back to its own type and entry name and loads, and that a library's R classes resolve the
 * same way. All tests share the context and resources fields, and assertResolves is the common
 * check.
 */
package com.garvizo.MonkiMat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    /** Checks that each id of an R inner class names a resource of its own type and name. */
    private void assertResolves(Class<?> type) throws IllegalAccessException {
        // getFields returns the public members, here the static int ids, and getInt(null) reads a
        // static field without an instance.
        for (Field field : type.getFields()) {
            int id = field.getInt(null);
            // The inner class's simple name, such as "drawable", must equal the resource type
            // name; the field name is the failure message.
            assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
            assertEquals(field.getName(), resources.getResourceEntryName(id));
        }
    }

    @Test
    public void packageManagerReportsLabelIconAndBanner() throws Exception {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = pm.getApplicationInfo("com.garvizo.MonkiMat", 0);
        assertEquals("MonkiMat", info.loadLabel(pm).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
    }

    @Test
    public void everyStringResolvesToNonEmptyText() throws Exception {
        assertResolves(R.string.class);
        for (Field field : R.string.class.getFields()) {
            assertFalse(field.getName(), resources.getString(field.getInt(null)).isEmpty());
        }
        assertEquals("Share", resources.getString(R.string.ssdk_oks_share));
    }

    @Test
    public void everyDrawableResolvesAndLoads() throws Exception {
        assertResolves(R.drawable.class);
        for (Field field : R.drawable.class.getFields()) {
            // A null theme loads the drawable without theme attributes; a null result fails.
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
    }

    @Test
    public void libraryIdsResolveToTheirOwnResources() throws Exception {
        // getClasses lists each public inner class of the library R, so each resource type it
        // declares is checked.
        for (Class<?> type : com.dalrovan.androidscreenshot.R.class.getClasses()) {
            assertResolves(type);
        }
    }
}
