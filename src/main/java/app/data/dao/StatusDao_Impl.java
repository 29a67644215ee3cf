/*
 * Implements StatusDao with raw SQL against the status table, mapping the columns id, title, icon
 * and group_label to the StatusItem fields in that order.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import common.app.model.StatusItem;

import java.util.ArrayList;
import java.util.List;

public final class StatusDao_Impl implements StatusDao {
    private final RoomDatabase __db;

    public StatusDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void insertAll(List<StatusItem> items) {
        // The transaction commits every row or none; an empty list commits nothing, and an id
        // already stored or repeated later in the list is replaced, so the last item with that id
        // wins.
        __db.runInTransaction(() -> {
            for (StatusItem item : items) {
                __db.getOpenHelper().getWritableDatabase().execSQL(
                        "INSERT OR REPLACE INTO status (id, title, icon, group_label) VALUES (?, ?, ?, ?)",
                        new Object[] {item.id, item.title, item.icon, item.group});
            }
        });
    }

    @Override
    public List<StatusItem> getAll() {
        List<StatusItem> items = new ArrayList<>();
        // The try-with-resources block closes the cursor even if building a row throws.
        try (Cursor c = __db.query("SELECT id, title, icon, group_label FROM status ORDER BY id", null)) {
            while (c.moveToNext()) {
                // Column indexes follow the SELECT list (0 id, 1 title, 2 icon, 3 group_label); an
                // empty table gives an empty list.
                items.add(new StatusItem(c.getInt(0), c.getString(1), c.getInt(2), c.getString(3)));
            }
        }
        return items;
    }
}
