/*
 * Keeps the login, password and selected network profile index in memory and persists them in the
 * shared preferences file named by PNAME. load reads them with empty-string and 0 defaults, and
 * save writes all three back; values set through the setters are stored only when save is called.
 */
package ru.mivorix.core;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings
{
  private static final String PNAME = "ItsNanoPreferences";

  private static final String LOGIN = "Login";
  private static final String PASSWORD = "Password";
  private static final String NETPROFILE = "Netprofile";

  private final Context fContext;
  private int fNetprofileIndex;

  private String fLogin;
  private String fPassword;

  public Settings(final Context context)
  {
    fContext = context;
  }

  /**
   * Fixed at 2000 and not kept in preferences.
   */
  public int getRefreshInterval()
  {
    return 2000;
  }

  public int getNetprofileIndex()
  {
    return fNetprofileIndex;
  }

  public void setNetprofileIndex(final int value)
  {
    fNetprofileIndex = value;
  }

  public void setLogin(final String value)
  {
    fLogin = value;
  }

  public void setPassword(final String value)
  {
    fPassword = value;
  }

  public String getLogin()
  {
    return fLogin;
  }

  public String getPassword()
  {
    return fPassword;
  }

  public void save()
  {
    // Mode 0 is Context.MODE_PRIVATE.
    SharedPreferences prefs = fContext.getSharedPreferences(PNAME, 0);
    final SharedPreferences.Editor editor = prefs.edit();

    editor.putString(LOGIN, fLogin);
    editor.putString(PASSWORD, fPassword);

    editor.putInt(NETPROFILE, fNetprofileIndex);

    // commit writes synchronously and blocks the calling thread until the write is done.
    editor.commit();
  }
  public void load()
  {
    SharedPreferences prefs = fContext.getSharedPreferences(PNAME, 0);
    fLogin = prefs.getString(LOGIN, "");
    fPassword = prefs.getString(PASSWORD, "");

    fNetprofileIndex = prefs.getInt(NETPROFILE, 0);
  }
}
