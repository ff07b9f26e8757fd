/*
 * Base for callbacks given a sender, an integer event id and an untyped payload.
 */
package ru.mivorix.core;

public abstract class EventHandler
{
  public abstract void handleEvent(final Object sender, final int eventId, final Object data);
}
