/*
 * Holds what a logged-in session knows: the user type, name and credentials, message and
 * trading-open times, and a BasicTables group of boards, securities, accounts and indexes.
 * parseUserType turns a server code into a UserType, and format turns a UserType into a Russian
 * display label.
 */
package ru.mivorix.core;

import java.util.Date;

public class SessionInfo
{
  public final BasicTables BasicTables = new BasicTables();

  public enum UserType
  {
    UNKNOWN, ADMIN, SUPER, CLIENT, FIRMA, BROKER, GUEST
  }

  public UserType userType = UserType.UNKNOWN;
  public String userName;
  public String login;
  public String password;

  public Date lastMessageDate;
  public Date lastMessageTime;
  public Date tradeOpenTime;

  public static UserType parseUserType(final String value)
  {
    // Codes are five letters long, so the client code is CLIEN. No code maps to BROKER, so
    // parseUserType never returns it, and unmatched values become UNKNOWN.
    if(value.equals("CLIEN"))
    {
      return UserType.CLIENT;
    }
    else if(value.equals("FIRMA"))
    {
      return UserType.FIRMA;
    }
    else if(value.equals("ADMIN"))
    {
      return UserType.ADMIN;
    }
    else if(value.equals("SUPER"))
    {
      return UserType.SUPER;
    }
    else if(value.equals("GUEST"))
    {
      return UserType.GUEST;
    }
    else
    {
      return UserType.UNKNOWN;
    }
  }

  public static String format(final UserType userType)
  {
    switch(userType)
    {
      case UNKNOWN:
        return "";
      case ADMIN:
      // ADMIN and SUPER share the administrator label, while UNKNOWN gives an empty string.
      case SUPER:
        return "Администратор";
      case CLIENT:
        return "Клиент";
      case FIRMA:
        return "Фирма";
      case BROKER:
        return "Брокер";
      case GUEST:
        return "Гость";
      default:
        return "";
    }
  }

  /**
   * An inner class, so each instance is tied to the SessionInfo that created it.
   */
  public class BasicTables
  {
    public final Boards Boards = new Boards();
    public final Securities Securities = new Securities();
    public final Accounts Accounts = new Accounts();
    public final Indexes Indexes = new Indexes();

    @Override
    public String toString()
    {
      return "BasicTables{" +
              "Boards=" + Boards +
              ", Securities=" + Securities +
              ", Accounts=" + Accounts +
              ", Indexes=" + Indexes +
              '}';
    }
  }

  @Override
  public String toString()
  {
    return "SessionInfo{" +
            "BasicTables=" + BasicTables +
            ", userType=" + userType +
            ", userName='" + userName + '\'' +
            ", login='" + login + '\'' +
            ", password='" + password + '\'' +
            ", lastMessageDate=" + lastMessageDate +
            ", lastMessageTime=" + lastMessageTime +
            ", tradeOpenTime=" + tradeOpenTime +
            '}';
  }
}
