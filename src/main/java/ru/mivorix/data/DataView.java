/*
 * Filtered live view of a DataTable. bind registers the view as a listener and copies the rows
 * accepted by checkRow. Later table events keep that copy in step and notify one
 * IViewChangedListener whenever the row list changes. Subclasses narrow the view by overriding
 * checkRow, which accepts every row here. Rows enter only from the bound table, and add throws.
 */
package ru.mivorix.data;

import java.util.Iterator;

public class DataView extends DataRowCollection implements IDataTableListener{
    private DataTable fTable;
    private IViewChangedListener fListener;

    public DataView() {}
    public DataView(DataTable dt) {
        bind(dt);
    }

    public void setViewChangedListener(IViewChangedListener i){
        fListener = i;
    }

    public IViewChangedListener getViewChangedListener(){
        return fListener;
    }

    @Override
    public void add(DataRow row) {
        throw new NullPointerException();
    }

    public boolean isBind(){
        return fTable != null;
    }

    public void bind(DataTable t){
        // Rebinding first detaches from the old table so it stops sending events, then rebuilds
        // the row list from the new table.
        if (isBind()) {
            unbind();
        }
        fTable = t;
        fTable.addListener(this);

        fRows.clear();

        Iterator<DataRow> iterator = fTable.iterator();
        while (iterator.hasNext()){
            DataRow row = iterator.next();
            registerRow(row);
        }
    }

    public void unbind() {
        if (isBind()) {
            fTable.removeListener(this);
        }
        // The current rows are kept after unbinding.
        fTable = null;
    }

    @Override
    public void onTableChanged(DataTable sender, ChangeType type, DataRow row) {
        boolean isChanged = false;
        if (type == ChangeType.ADDED) {
            isChanged = registerRow(row);
        }
        else if (type == ChangeType.UPDATED) {
            // A row that no longer passes checkRow is removed, which counts as a change only if it
            // was present. A row that still passes reports a change without being added again.
            if (!checkRow(row)) {
                isChanged = fRows.remove(row);
            }
            else {
                isChanged = true;
            }
        }
        else if (type == ChangeType.CLEARED) {
            fRows.clear();
            isChanged = true;
        }

        if (isChanged && fListener != null) {
            fListener.onViewChanged();
        }
    }


    protected boolean registerRow(DataRow row) {
        if (checkRow(row)) {
            fRows.add(row);
            return true;
        }
        return false;
    }

    public boolean checkRow(DataRow row) {
        return true;
    }

    public interface IViewChangedListener {
        void onViewChanged();
    }
}
