/*
 * Lookup contract returning the Security stored under a combined key string.
 */
package ru.mivorix.core;

public interface ISecurityProvider
{
  public abstract Security findByKey(final String key);
}
