/*
 * Lookup contract returning the Index stored under a combined key string.
 */
package ru.mivorix.core;

public interface IIndexProvider
{
  public abstract Index findByKey(final String key);
}
