/*
 * Keyed, observable row store that subclasses specialise by supplying columns and a row factory.
 * Incoming data passes through loadDataRow. With a primary key, each row is looked up in a TreeMap
 * index and either added or merged into the stored row by handing that row the new item array;
 * without one, rows are appended. Each addition, update and clear is reported synchronously to the
 * registered IDataTableListener instances, which is how DataView stays in step.
 */
package ru.mivorix.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public abstract class DataTable extends DataRowCollection {
    private final TreeMap<String, DataRow> fIndex = new TreeMap<>();
    private final ArrayList<IDataTableListener> fListeners = new ArrayList<>();
    protected final DataColumn[] fColumns;
    protected String[] fMetadata;
    private final String fName;
    private final boolean fHasPK;
    private final boolean fHasMetadata;
    private final boolean fClearOnLoad;

    public DataTable(
            String name,
            DataColumn[] columns,
            boolean hasPK,
            boolean hasMetadata,
            boolean clearOnLoad
    ) {
        fColumns = columns;
        fName = name;
        fHasPK = hasPK;
        fHasMetadata = hasMetadata;
        fClearOnLoad = clearOnLoad;
    }

    public DataTable(String name, DataColumn[] columns, boolean hasPK) {this(name, columns, hasPK, false, false);}

    public void addListener(IDataTableListener listener) {fListeners.add(listener);}
    public void removeListener(IDataTableListener listener) {fListeners.remove(listener);}

    public int getColumnCount() {
        return fColumns.length;
    }
    public DataColumn getColumnAt(int index) {return fColumns[index];}
    public boolean hasPK() {return fHasPK;}
    public String[] getMetadata() {return fMetadata;}
    public void setMetadata(String[] metadata) {fMetadata = metadata;}
    public boolean isClearOnLoad() {return fClearOnLoad;}
    public boolean hasMetadata() {return fHasMetadata;}
    public String getName() {return fName;}
    public abstract DataRow createRow();

    /**
     * Rows from the argument are passed by reference, not copied, and its metadata array reference
     * replaces this table's. With clearOnLoad, listeners see CLEARED before the per-row events.
     */
    public void load(DataTable dst) {
        Iterator<DataRow> iterator = dst.iterator();

        if (isClearOnLoad()) {
            clear();
        }

        while (iterator.hasNext()) {
            DataRow row = iterator.next();
            loadDataRow(row);
        }
        fMetadata = dst.fMetadata;
    }

    public void loadDataRow(Object[] itemArray) {
        // createRow lets the subclass's setItemArray run before the primary key is read, so a
        // ChartRow's time is already aligned when it is looked up.
        DataRow row = createRow();
        row.setItemArray(itemArray);
        loadDataRow(row);
    }

    public void loadDataRow(DataRow dr) {
        if (hasPK()) {
            // On a key hit the incoming row object is discarded. The stored row keeps its identity
            // and receives the new array, so references held by views stay valid.
            DataRow d = fIndex.get(dr.getPK());
            if (d == null) {
                fIndex.put(dr.getPK(), dr);
                fRows.add(dr);
                onRowAdded(dr);
            }
            else {
                d.setItemArray(dr.getItemArray());
                onRowUpdated(d);
            }
        }
        else {
            fRows.add(dr);
            onRowAdded(dr);
        }
    }

    public DataRow findByPK(String pk){
        return fIndex.get(pk);
    }


    /**
     * Overrides the inherited clear so the index is emptied together with the rows and the
     * listeners are told.
     */
    public void clear() {
        fIndex.clear();
        fRows.clear();
        onCleared();
    }

    private void onCleared(){
        onTableChanged(IDataTableListener.ChangeType.CLEARED, null);
    }
    private void onRowAdded(DataRow r){
        onTableChanged(IDataTableListener.ChangeType.ADDED, r);
    }
    private void onRowUpdated(DataRow r){
        onTableChanged(IDataTableListener.ChangeType.UPDATED, r);
    }

    /**
     * Returns an empty string when metadata is null or too short, for example at index 2 of a
     * two-element array.
     */
    protected String getMetaAt(int index) {
        return fMetadata == null || index >= fMetadata.length
                ? "" : fMetadata[index];
    }

    protected void onTableChanged(IDataTableListener.ChangeType type, DataRow row) {
        for (IDataTableListener listener: fListeners){
            listener.onTableChanged(this, type, row);
        }
    }
}
