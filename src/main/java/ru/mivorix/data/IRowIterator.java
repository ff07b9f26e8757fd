/*
 * Single-method row predicate with the same shape as DataRowCollection.IQuery.
 */
package ru.mivorix.data;

public interface IRowIterator {
    boolean checkRow(DataRow row);
}
