/*
 * Robolectric tests check, in a simulated Android runtime, that the manifest's application label,
 * icon, theme and C2D_MESSAGE permission protection match the generated R ids. They also check
 * that every id in each nested class of R resolves back to its own type and entry name, with
 * layouts inflated and drawables loaded. Both tests share one Application from RuntimeEnvironment.
 */
package jp.pridabex.roman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.PermissionInfo;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromItsManifest() throws Exception {
        var info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, app.getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).getProtection());
    }

    @Test
    public void everyResourceOfRIsThere() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so a null instance is allowed here.
                int id = field.getInt(null);
                // The nested class's simple name must equal the resource type, e.g. R.drawable
                // gives "drawable".
                assertEquals(type.getSimpleName(), app.getResources().getResourceTypeName(id));
                assertEquals(field.getName(), app.getResources().getResourceEntryName(id));
                // A parent is passed so layout params resolve, while false keeps the view
                // unattached.
                if (type == R.layout.class) LayoutInflater.from(app).inflate(id, new FrameLayout(app), false);
                if (type == R.drawable.class) assertNotNull(app.getDrawable(id));
            }
        }
    }
}
