/*
 * Lets a table report a set of column mappings as an int array.
 */
package ru.mivorix.data;

public interface IDecimalsColumnsProvider {
    int[] getDecimalColumnMappings();
}
