/*
 * Startup screen that builds a fixed catalogue of status categories, hands it to StatusLoadTask on
 * a background thread, and after a fixed 3000 ms delay opens MainActivity and closes itself. Every
 * entry pairs a numeric id with a title, an icon drawable and a group string read from resources.
 * The background task and the delayed launch run independently of each other. The only state the
 * callbacks share is the handler, and onDestroy cancels its pending launch so a splash closed
 * early never opens the main screen.
 */
package com.BrivoTia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import common.app.model.StatusItem;
import common.app.tasks.StatusLoadTask;

import com.BrivoTia.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivtiy extends AppCompatActivity {

    /**
     * Kept as a field so that onDestroy can cancel exactly the callbacks posted through this
     * handler.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activtiy);
        // The list is filled on the main thread because getString needs the activity's resources;
        // it is then passed whole to the background task and not touched again here.
        ArrayList<StatusItem> statusList = new ArrayList<>();
        // Haryanvi Category
        statusList.add(new StatusItem(1, "Haryanvi Status", R.drawable.i_haryanvi_icon ,getString(R.string.haryana)));
        statusList.add(new StatusItem(2, "Jaat Status", R.drawable.i_jaat_icon,getString(R.string.haryana)));
        statusList.add(new StatusItem(3, "R.A.O Sab", R.drawable.i_rao_icon, getString(R.string.haryana)));
        statusList.add(new StatusItem(4, "Haryanvi Love", R.drawable.i_love_icon, getString(R.string.haryana)));
        statusList.add(new StatusItem(5, "Haryanvi Attitude", R.drawable.i_attitude_icon, getString(R.string.haryana)));
        statusList.add(new StatusItem(6, "Haryanvi Jokes", R.drawable.i_funny_icon, getString(R.string.haryana)));
        statusList.add(new StatusItem(7, "Haryanvi Alone", R.drawable.i_alone_icon ,getString(R.string.haryana)));
        statusList.add(new StatusItem(8, "Haryani Dialogue", R.drawable.i_chutkila_icon, getString(R.string.haryana)));
        statusList.add(new StatusItem(9, "Haryanvi BreakUp", R.drawable.i_breakup_icon, getString(R.string.haryana)));

        //Hindi Category
        statusList.add(new StatusItem(21, "PaGli", R.drawable.i_pagli_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(22, "Love", R.drawable.i_love_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(23, "Attitude", R.drawable.i_attitude_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(24, "Alone", R.drawable.i_alone_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(25, "Birthday", R.drawable.i_birthday_cake_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(26, "True Word", R.drawable.i_true_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(27, "Life", R.drawable.i_life_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(28, "Funny", R.drawable.i_funny_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(29, "Break Up", R.drawable.i_breakup_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(30, "Motivational", R.drawable.i_motivational_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(31, "Dard", R.drawable.i_sad_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(32, "Bewofa", R.drawable.i_bewofa_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(33, "Romantic", R.drawable.i_romantic_icon, getString(R.string.hindi)));
        statusList.add(new StatusItem(34, "Friendship", R.drawable.i_friends_icon, getString(R.string.hindi)));

        //English Category
        statusList.add(new StatusItem(41, "Birthday", R.drawable.i_birthday_cake_icon, getString(R.string.english)));
        statusList.add(new StatusItem(42, "Good Morning", R.drawable.i_good_morning_icon, getString(R.string.english)));
        statusList.add(new StatusItem(43, "Good Night", R.drawable.i_good_night_icon , getString(R.string.english)));
        statusList.add(new StatusItem(44, "Happy Journey", R.drawable.i_happyjourny_icon, getString(R.string.english)));
        statusList.add(new StatusItem(45, "Attitude", R.drawable.i_attitude_icon, getString(R.string.english)));
        statusList.add(new StatusItem(46, "Break Up", R.drawable.i_breakup_icon, getString(R.string.english)));
        statusList.add(new StatusItem(47, "Romantic", R.drawable.i_romantic_icon , getString(R.string.english)));
        statusList.add(new StatusItem(48, "Motivational", R.drawable.i_motivational_icon, getString(R.string.english)));
        statusList.add(new StatusItem(49, "Sad", R.drawable.i_sad_icon, getString(R.string.english)));
        statusList.add(new StatusItem(50, "Love", R.drawable.i_love_icon, getString(R.string.english)));
        statusList.add(new StatusItem(51, "Life", R.drawable.i_life_icon,getString(R.string.english)));
        statusList.add(new StatusItem(52, "Friends", R.drawable.i_friends_icon, getString(R.string.english)));
        statusList.add(new StatusItem(53, "Alone", R.drawable.i_alone_icon, getString(R.string.english)));
        statusList.add(new StatusItem(54, "Cool", R.drawable.i_cool_icon, getString(R.string.english)));
        statusList.add(new StatusItem(55, "Angry", R.drawable.i_angry_icon , getString(R.string.english)));
        statusList.add(new StatusItem(56, "Anniversary", R.drawable.i_marriage_icon, getString(R.string.english)));
        statusList.add(new StatusItem(57, "Valentine's", R.drawable.i_valentine_icon, getString(R.string.english)));
        statusList.add(new StatusItem(58, "Diwali", R.drawable.i_diwali_icon, getString(R.string.english)));
        statusList.add(new StatusItem(59, "Holi", R.drawable.i_holi_icon, getString(R.string.english)));
        statusList.add(new StatusItem(60, "New Year", R.drawable.i_newyear_icon, getString(R.string.english)));
        // A new single-thread executor is created on each onCreate, so the task's work runs off
        // the main thread while the splash layout is shown.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new StatusLoadTask(SplashActivtiy.this, statusList));
        // shutdown lets the already submitted task run to completion but refuses new submissions,
        // so the worker thread ends once the task returns instead of staying alive.
        executor.shutdown();

        prepareSplash();
        // The timer starts at the same moment as the task and does not wait for it. MainActivity
        // may therefore open before the load has finished. The no-argument Handler posts to the
        // main thread's looper, because the activity is built there.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // This method will be executed once the timer is over
                // Start your app main activtiy
                Intent i = new Intent(SplashActivtiy.this, MainActivity.class);
                startActivity(i);
                // finish removes the splash from the back stack, so pressing back in MainActivity
                // does not return to this screen.
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler. If the splash
        // is destroyed before the 3000 ms have passed, for example by pressing back, the delayed
        // runnable is dropped and never starts MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The splash shows its layout alone, without the action bar. */
    private void prepareSplash() {
        // getSupportActionBar returns null when the activity's theme has no action bar, so this
        // call relies on the theme supplying one.
        getSupportActionBar().hide();
    }

}
