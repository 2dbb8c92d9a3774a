/*
 * Starts, under Robolectric, whichever activity the package manager resolves for a MAIN/LAUNCHER
 * intent in this package. It then checks that this activity's version view shows the manifest's
 * versionName after a fixed label. The launcher is found through resolveActivity rather than by
 * class name, so the test follows whatever the manifest declares.
 */
package com.cyrebex.www;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher that the manifest names starts and shows the manifest's version name. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsManifestVersion() throws Exception {
        TestServer.get();
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = pm.resolveActivity(main, 0);
        // If no launcher is declared, resolveActivity gives null and this line throws. If the
        // resolved name is not an Activity, asSubclass throws ClassCastException.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);

        Activity start = Robolectric.buildActivity(type, main).setup().get();

        TextView version = start.findViewById(R.id.tv_version);
        String versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
        assertEquals("当前版本：V" + versionName, version.getText().toString());
    }
}
