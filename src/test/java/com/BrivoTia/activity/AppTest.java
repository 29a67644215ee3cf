package com.BrivoTia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.BrivoTia.R;
import com.BrivoTia.roomdatabase.AppDatabase;

import common.app.model.StatusItem;

import java.time.Duration;
import java.util.List;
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

    @After
    public void closeDatabase() {
        database().close();
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
    }

    @Test
    public void splashShowsWithoutActionBarAndOpensMainActivityAt3000Ms() throws Exception {
        long created = SystemClock.uptimeMillis();
        SplashActivtiy splash = startSplash().get();
        TextView text = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), text.getText().toString());
        assertFalse(splash.getSupportActionBar().isShowing());

        // Setting the splash up draws it, which moves the clock on a little.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashStores43CategoriesAndARecreationKeepsThem() throws Exception {
        ActivityController<SplashActivtiy> splash = startSplash();
        List<StatusItem> rows = rows();
        assertEquals("Birthday", rows.get(13).title);
        assertEquals(25, rows.get(13).id);
        assertEquals("Hindi", rows.get(13).group);
        assertEquals(41, rows.get(23).id);
        assertEquals("Birthday", rows.get(23).title);
        assertEquals("English", rows.get(23).group);

        // Takes a row away, so that only the recreated splash's own task can bring the count back to 43.
        Executors.newSingleThreadExecutor().submit(() -> database().getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM status WHERE id = 25")).get();
        splash.recreate();
        awaitRows();
        assertEquals(25, rows().get(13).id);
    }

    @Test
    public void mainActivityListsTheStoredCategories() throws Exception {
        SplashActivtiy splash = startSplash().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent opened = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(43, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        TextView title = row.findViewById(android.R.id.text1);
        assertEquals("Haryanvi Status", title.getText().toString());
        assertEquals("Haryana", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        assertEquals(R.drawable.i_haryanvi_icon, shadowOf(title.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    /** Starts the splash and waits until its task has stored the categories. */
    private ActivityController<SplashActivtiy> startSplash() throws Exception {
        ActivityController<SplashActivtiy> splash = Robolectric.buildActivity(SplashActivtiy.class).setup();
        awaitRows();
        return splash;
    }

    private void awaitRows() throws Exception {
        for (int i = 0; i < 200 && rows().size() != 43; i++) {
            Thread.sleep(50);
        }
        assertEquals(43, rows().size());
    }

    /** Room refuses queries on the main thread, where the test runs. */
    private List<StatusItem> rows() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> database().getStatusDao().getAll()).get();
    }

    private AppDatabase database() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }
}
