/*
 * Ordered row list with linear queries that test an IQuery predicate against rows in insertion
 * order. firstOrDefault returns the first match or null, contains is true when such a match
 * exists, and select copies all matches into a new list.
 */
package ru.mivorix.data;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class DataRowCollection {
    protected ArrayList<DataRow> fRows;

    public DataRowCollection() {
        fRows = new ArrayList<>();
    }

    public boolean contains(IQuery query) {
        return firstOrDefault(query) != null;
    }

    public DataRow firstOrDefault(IQuery query) {
        for (DataRow r : fRows) {
            if (query.checkRow(r)) {
                return r;
            }
        }
        return null;
    }

    public ArrayList<DataRow> select(IQuery query) {
        ArrayList<DataRow> result = new ArrayList<>();
        for (DataRow r : fRows) {
            if (query.checkRow(r)) {
                result.add(r);
            }
        }
        return result;
    }

    public void clear() {
        fRows.clear();
    }

    /**
     * Appends with no checks; DataTable's index and listeners are not involved on this path.
     */
    public void add(DataRow row) {
        fRows.add(row);
    }

    public int getRowCount() {return fRows.size();}
    public DataRow getRowAt(int index) {return fRows.get(index);}

    public Iterator<DataRow> iterator() {return fRows.iterator();}

    public interface IQuery {
        boolean checkRow(DataRow row);
    }
}
