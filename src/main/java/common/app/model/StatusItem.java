/*
 * Value holder read by StatusDao_Impl and the list screen, with public final fields set once by
 * the constructor and no checks.
 */
package common.app.model;

/**
 * One status category: its id (the key), title, icon drawable and group label.
 */
public class StatusItem {
    public final int id;
    public final String title;
    public final int icon;
    public final String group;

    public StatusItem(int id, String title, int icon, String group) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.group = group;
    }
}
