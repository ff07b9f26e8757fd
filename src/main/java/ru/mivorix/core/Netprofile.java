/*
 * Mutable network endpoint with a display name; toString returns only the name.
 */
package ru.mivorix.core;

public class Netprofile
{
  public String name;
  public String host;
  public int port;

  @Override
  public String toString()
  {
    return name;
  }
}
