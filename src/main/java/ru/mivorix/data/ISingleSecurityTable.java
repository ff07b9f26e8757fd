/*
 * Reports the key of the one security a table holds.
 */
package ru.mivorix.data;

public interface ISingleSecurityTable {
    String getSecurityKey();
}
