/*
 * Callback for DataTable changes; row is null for CLEARED and is the added or updated row
 * otherwise.
 */
package ru.mivorix.data;

public interface IDataTableListener {
    enum ChangeType {CLEARED, ADDED, UPDATED}

    void onTableChanged(DataTable sender, ChangeType type, DataRow row);
}
