/*
 * Room access to the status table, written by StatusLoadTask and read back by MainActivity and
 * tests.
 */
package app.data.dao;

import common.app.model.StatusItem;

import java.util.List;

public interface StatusDao {
    /** Inserts or replaces each item by its id, all in one transaction. */
    void insertAll(List<StatusItem> items);

    /** All stored items in id order. */
    List<StatusItem> getAll();
}
