/*
 * Reads every stored StatusItem on a background thread, then posts back to the main thread to
 * install an adapter on a ListView built in code. Until that posted task runs the screen shows an
 * empty list. Each row is the platform two-line layout, filled by the adapter's getView override.
 */
package com.BrivoTia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.BrivoTia.roomdatabase.AppDatabase;

import common.app.model.StatusItem;

import java.util.List;

/**
 * Lists the stored status categories in id order, each row with its icon, title and group label.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        // Room refuses queries on the main thread, so the rows are read on another one.
        new Thread(() -> {
            List<StatusItem> items = AppDatabase.getInstance(this).getStatusDao().getAll();
            // Views may only be touched on the main thread, so the adapter is set from a task
            // posted there once the read has finished.
            runOnUiThread(() -> listView.setAdapter(
                    new ArrayAdapter<StatusItem>(this, android.R.layout.simple_list_item_2, android.R.id.text1, items) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            // super.getView inflates or reuses the two-line row and puts
                            // item.toString() into text1; the next lines overwrite it with the
                            // title.
                            View row = super.getView(position, convertView, parent);
                            StatusItem item = getItem(position);
                            TextView title = row.findViewById(android.R.id.text1);
                            title.setText(item.title);
                            // The icon goes at the left of the title. The zeros leave top, right
                            // and bottom empty, and an icon of 0 leaves the row without a
                            // drawable.
                            title.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
                            ((TextView) row.findViewById(android.R.id.text2)).setText(item.group);
                            return row;
                        }
                    }));
        }).start();
    }
}
