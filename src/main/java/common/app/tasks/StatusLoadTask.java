package common.app.tasks;

import android.content.Context;

import com.BrivoTia.roomdatabase.AppDatabase;

import common.app.model.StatusItem;

import java.util.ArrayList;

/**
 * Saves the status categories in the app database. Run it off the main thread: Room refuses
 * queries there.
 */
public class StatusLoadTask implements Runnable {
    private final Context context;
    private final ArrayList<StatusItem> statusList;

    public StatusLoadTask(Context context, ArrayList<StatusItem> statusList) {
        this.context = context;
        this.statusList = statusList;
    }

    @Override
    public void run() {
        AppDatabase.getInstance(context).getStatusDao().insertAll(statusList);
    }
}
