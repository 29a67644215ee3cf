/*
 * Robolectric tests of the splash-to-list flow. Starting SplashActivtiy must fill the status table
 * with 43 rows and open MainActivity at exactly 3000 ms, and MainActivity must list those rows.
 * Database work goes through one worker thread, while the paused main looper moves forward only
 * through idle, so timers fire when the test chooses. closeDatabase resets the shared database
 * after each test.
 */
package com.BrivoTia.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.BrivoTia.R;
import com.BrivoTia.roomdatabase.AppDatabase;

import common.app.model.StatusItem;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * One thread runs every read and the delete, in the order they are submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void closeDatabase() {
        worker.shutdown();
        // The database is closed and the static instance field is then cleared, so the next test's
        // getInstance does not find the closed database stored there.
        database().close();
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
    }

    @Test
    public void splashShowsWithoutActionBarAndOpensMainActivityAt3000Ms() throws Exception {
        // The clock is read before setup, so the 3000 ms deadline is measured from creation.
        long created = SystemClock.uptimeMillis();
        SplashActivtiy splash = startSplash().get();
        assertEquals(splash.getString(R.string.app_name), ((TextView) content(splash)).getText().toString());
        assertFalse(splash.getSupportActionBar().isShowing());

        // Setting the splash up draws it, which moves the clock on a little.
        idle(created + 2999 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // This last millisecond reaches 3000, when the start must appear.
        idle(1);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashStores43CategoriesAndARecreationKeepsThem() throws Exception {
        ActivityController<SplashActivtiy> splash = startSplash();
        List<StatusItem> rows = rows();
        // Rows come back in id order, so index 13 must hold id 25 and index 23 id 41.
        StatusItem hindi = rows.get(13), english = rows.get(23);
        assertEquals("25 Birthday Hindi", hindi.id + " " + hindi.title + " " + hindi.group);
        assertEquals("41 Birthday English", english.id + " " + english.title + " " + english.group);

        // With a row gone, only the recreated splash's own task can bring the count back to 43.
        worker.submit(() -> database().getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM status WHERE id = 25")).get();
        // recreate destroys the splash and builds a new one, and awaitRows waits for the count to
        // reach 43 again.
        splash.recreate();
        awaitRows();
        // Only the recreated splash's timer opens MainActivity, and it closes the splash.
        idle(3000);
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        // The first call takes the queued intent, so null here shows that no second start was
        // queued.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void mainActivityListsTheStoredCategories() throws Exception {
        SplashActivtiy splash = startSplash().get();
        idle(3000);
        ListView list = (ListView) content(
                Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get());
        // The adapter is set by a task MainActivity posts to the paused main looper. idle(0) runs
        // it once posted, and the loop gives up after 200 × 50 ms = 10 s.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            idle(0);
        }
        ListAdapter adapter = list.getAdapter();
        assertEquals(43, adapter.getCount());
        View row = adapter.getView(0, null, list);
        TextView title = row.findViewById(android.R.id.text1);
        TextView group = row.findViewById(android.R.id.text2);
        assertEquals("Haryanvi Status Haryana", title.getText() + " " + group.getText());
        // getCreatedFromResId shows the left drawable came from that resource, which getView
        // passed to setCompoundDrawablesWithIntrinsicBounds.
        assertEquals(R.drawable.i_haryanvi_icon, shadowOf(title.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    private ActivityController<SplashActivtiy> startSplash() throws Exception {
        ActivityController<SplashActivtiy> splash = Robolectric.buildActivity(SplashActivtiy.class).setup();
        awaitRows();
        return splash;
    }

    private void awaitRows() throws Exception {
        // The wait is capped at 10 s, and the assertion after it turns a timeout into a clear
        // count mismatch.
        for (int i = 0; i < 200 && rows().size() != 43; i++) {
            Thread.sleep(50);
        }
        assertEquals(43, rows().size());
    }

    /** Off the main thread, where the test runs and Room refuses queries. */
    private List<StatusItem> rows() throws Exception {
        return worker.submit(() -> database().getStatusDao().getAll()).get();
    }

    private AppDatabase database() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The first child of the content frame is the view passed to setContentView.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs every task due by then. idle(0)
        // runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
