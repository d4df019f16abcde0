/*
 * These tests reach each settings screen the way a user does, through fromDrawer. It logs out,
 * opens the main screen via ShellTest.openMain, clicks the drawer item, and checks that the
 * started intent names the expected activity before opening it with Jobs.open. The cache test
 * first resets Glide's process-wide state through reflection, then seeds a 3 MiB file for the
 * screen to measure and clear.
 */
package com.lorderen.freereader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.mvp.ui.activities.AboutUsActivity;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.SettingActivity;
import com.lorderen.freereader.mvp.ui.activities.VersionUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;

/** Settings jobs, each opened from its item in the drawer ("我"). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends WithBookServer {
    /** Clicks a drawer item of the main screen and opens the screen it starts. */
    static <T extends android.app.Activity> T fromDrawer(int item, Class<T> screen) throws Exception {
        // Logging out first makes every test start as a guest, which the cache test depends on
        // when it expects the sign-out item to be GONE.
        AccountManager.getInstance().logout();
        MainActivity main = ShellTest.openMain();
        main.findViewById(item).performClick();
        Intent next = Jobs.started(main);
        // Checking the class name before opening fails the test at the click instead of letting
        // Jobs.open start the wrong screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Jobs.open(screen, next);
    }

    @Test
    public void settingsShowImageCacheSizeAndClearIt() throws Exception {
        // Glide keeps one disk cache per process: an earlier test's would clear that test's folder.
        java.lang.reflect.Method tearDown = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        // tearDown is invoked reflectively and statically, so the next Glide use builds new state
        // inside this test's application.
        tearDown.invoke(null);
        java.lang.reflect.Field wrapper = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class
                .getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        // Clearing the static wrapper makes the next disk cache be created over this test's cache
        // folder instead of a folder from an earlier test.
        wrapper.set(null, null);
        File cache = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(),
                "image_manager_disk_cache");
        cache.mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(new File(cache, "cover.0"), "rw")) {
            // 3L * 1024 * 1024 = 3145728 bytes, set by length with no data written. The screen is
            // expected to show this as "3".
            f.setLength(3L * 1024 * 1024);
        }
        SettingActivity settings = fromDrawer(R.id.setting, SettingActivity.class);
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertEquals("3", size.getText().toString());
        // A guest has nothing to sign out from.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_sign_out).getVisibility());

        settings.findViewById(R.id.clear_cache).performClick();
        Jobs.settle();
        // After the click and Jobs.settle, the same TextView must read "0".
        assertEquals("0", size.getText().toString());
    }

    @Test
    public void aboutUsOpensFromDrawer() throws Exception {
        AboutUsActivity about = fromDrawer(R.id.about_us, AboutUsActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.bar_title)).getText().toString().contains("关于我们"));
    }

    @Test
    public void versionScreenSaysLatestWithoutUpgrade() throws Exception {
        VersionUpdateActivity version = fromDrawer(R.id.current_version, VersionUpdateActivity.class);
        assertEquals("已是最新版本", ((TextView) version.findViewById(R.id.tv_new_version)).getText().toString());
        // assertNotEquals(VISIBLE) accepts both GONE and INVISIBLE for the update button.
        assertNotEquals(View.VISIBLE, version.findViewById(R.id.btn_update).getVisibility());
        assertTrue(((TextView) version.findViewById(R.id.tv_current_version)).getText().toString().contains(" v"));
    }
}
