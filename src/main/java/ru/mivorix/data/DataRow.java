/*
 * Base row wrapping an item array. getPK returns null, so subclasses used in tables with a primary
 * key must override it, because the TreeMap index rejects null keys.
 */
package ru.mivorix.data;

public abstract class DataRow {
    protected Object[] fItemArray;

    public void setItemArray(Object[] itemArray) {
        fItemArray = itemArray;
    }

    public Object[] getItemArray() {
        return fItemArray;
    }

    public String getPK() {
        return null;
    }
}
