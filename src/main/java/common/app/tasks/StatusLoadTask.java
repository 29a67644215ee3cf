/*
 * A Runnable that holds a context and a list and stores the whole list through StatusDao.insertAll
 * when run. The caller chooses the thread.
 */
package common.app.tasks;

import android.content.Context;

import com.BrivoTia.roomdatabase.AppDatabase;

import common.app.model.StatusItem;

import java.util.ArrayList;

/** Saves the status categories in the app database; Room refuses this on the main thread. */
public class StatusLoadTask implements Runnable {
    private final Context context;
    private final ArrayList<StatusItem> statusList;

    public StatusLoadTask(Context context, ArrayList<StatusItem> statusList) {
        this.context = context;
        this.statusList = statusList;
    }

    @Override
    public void run() {
        // The list is held by reference, so changes made to it before run are written too; running
        // again replaces rows by id rather than adding copies.
        AppDatabase.getInstance(context).getStatusDao().insertAll(statusList);
    }
}
