/*
 * Callbacks a session reports to its listener: start with session info, stop, I/O errors, fatal
 * errors and storage updates, each with the sender.
 */
package ru.mivorix.core;

public interface ISessionListener
{
  public abstract void onSessionIoException(final Object sender, final Exception ex);
  public abstract void onSessionStopped(final Object sender);
  public abstract void onFatal(final Object sender, final Exception ex);
  public abstract void onSessionStarted(final Object sender, final SessionInfo sessionInfo);
  public abstract void onStorageUpdated(final Object sender);
}
