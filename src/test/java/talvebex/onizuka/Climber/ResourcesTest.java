/*
 * Checks under Robolectric that the app's compiled resources resolve and load. Every test reads
 * through the test application's Resources. One test sweeps both R classes by reflection and maps
 * each id back to its type/name. The others inflate layouts and look for child ids, and read
 * string, boolean, integer, drawable and XML values back for comparison.
 */
package talvebex.onizuka.Climber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws Exception {
        // Both R classes must resolve under the app's package, so ids from the second class must
        // point at resources merged into this app.
        for (Class<?> r : new Class<?>[] {R.class, com.DorbeVik.I2Localization.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getFields()) {
                    // R fields are static, so a null receiver reads the id, and each nested class
                    // stands for one resource type.
                    int id = field.getInt(null);
                    String name = type.getSimpleName() + "/" + field.getName();
                    // The type/name string is also the failure message, so a mismatch names the
                    // field, e.g. layout/unityads_button_pause must resolve to
                    // talvebex.onizuka.Climber:layout/unityads_button_pause.
                    assertEquals(name, "talvebex.onizuka.Climber:" + name, res.getResourceName(id));
                }
            }
        }
    }

    @Test
    public void layoutsInflateWithTheirViews() {
        assertViews(R.layout.unityads_button_audio_toggle,
                R.id.unityAdsMuteButtonSpeakerWaves, R.id.unityAdsMuteButtonSpeakerX);
        assertViews(R.layout.unityads_button_pause, R.id.unityAdsPauseButton);
        assertViews(R.layout.unityads_view_video_paused);
        assertViews(R.layout.unityads_view_video_play,
                R.id.unityAdsVideoView, R.id.unityAdsVideoSkipText, R.id.unityAdsVideoBufferingText,
                R.id.unityAdsVideoCountDown, R.id.unityAdsVideoTimeLeftPrefix,
                R.id.unityAdsVideoTimeLeftText, R.id.unityAdsVideoTimeLeftSuffix,
                R.id.unityAdsAudioToggleView);
    }

    private void assertViews(int layout, int... ids) {
        // A null parent makes the layout's own top view the root, and findViewById searches that
        // root and all its descendants; with no ids given, only inflation is tested.
        View root = LayoutInflater.from(context).inflate(layout, null);
        for (int id : ids) {
            assertNotNull(res.getResourceEntryName(id), root.findViewById(id));
        }
    }

    @Test
    public void valuesReadBack() {
        assertEquals("You can skip this video in ", res.getString(R.string.unityads_skip_video_prefix));
        assertTrue(res.getBoolean(R.bool.ga_autoActivityTracking));
        assertTrue(res.getBoolean(R.bool.ga_reportUncaughtExceptions));
        assertEquals(1, res.getInteger(R.integer.google_play_services_version));
    }

    @Test
    public void drawableLoads() {
        assertNotNull(res.getDrawable(R.drawable.unityads_icon_play, null));
    }

    @Test
    public void filePathsParsesWithOneEntry() throws Exception {
        XmlResourceParser parser = res.getXml(R.xml.file_paths);
        int type;
        // Skips the start-document event, so the parser rests on the root element.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("paths", parser.getName());
        int entries = 0;
        // Every later start tag counts, nested ones included, until the document ends, so the
        // expected count of one means a single element in total below the root.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                entries++;
            }
        }
        assertEquals(1, entries);
    }
}
