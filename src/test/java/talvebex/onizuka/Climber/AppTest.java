/*
 * Checks under Robolectric that the running test application reports the expected package name,
 * the launcher label and the app_icon drawable as its icon.
 */
package talvebex.onizuka.Climber;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appStartsWithItsLabelAndIcon() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("talvebex.onizuka.Climber", app.getPackageName());
        // The label is resolved through the package manager, so a label given as a resource
        // reference is compared as its text.
        assertEquals("Climber", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
    }
}
