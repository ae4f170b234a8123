// Stand-in for the phone, its storage and its user, played under Robolectric (the start, see README).
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlatia.pdfreader.MainActivity;
import com.fenlatia.pdfreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    public static MainActivity start(boolean deny) {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers the last request at once with one result, where a phone shows a dialog and waits
        // for the user.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {deny ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED});
        return activity;
    }

    public static Activity tap(MainActivity activity, int row) throws Exception {
        ((ListView) activity.findViewById(R.id.lvFilePDF)).performItemClick(null, row, row);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<?> next = Class.forName(intent.getComponent().getClassName());
        // Robolectric only records started activities, so the viewer is built and brought up here
        // from the recorded intent.
        return Robolectric.buildActivity(next.asSubclass(Activity.class), intent).setup().get();
    }

    public static List<String> rows(MainActivity activity) {
        ListView list = activity.findViewById(R.id.lvFilePDF);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.tvName)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tvSize)).getText());
        }
        return rows;
    }

    @Test
    public void start() throws Exception {
        for (File file : new File(System.getProperty("files")).listFiles())
            Files.copy(file.toPath(), new File(Environment.getExternalStorageDirectory(), file.getName()).toPath());
        MainActivity activity = start(Boolean.getBoolean("deny"));
        List<String> rows = rows(activity);
        for (int i = 0; i < rows.size(); i++) System.out.println("Row " + i + ": " + rows.get(i));
        screen(activity, "main");
        if (System.getProperty("tap") == null) return;
        Activity next = tap(activity, Integer.getInteger("tap"));
        System.out.println("Started " + next.getLocalClassName() + ", path " + next.getIntent().getStringExtra("path"));
        screen(next, "view");
    }

    private static void screen(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
