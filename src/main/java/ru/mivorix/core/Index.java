/*
 * Immutable description of an index: board, code and decimal count, plus a key that joins board
 * and code with no separator, which Indexes uses for lookup.
 */
package ru.mivorix.core;

public class Index
{
  private final String fBoard;
  private final String fCode;
  private final String fKey;
  private final int fDecimals;

  public Index(final String board, final String code, final int decimals)
  {
    fBoard = board;
    fCode = code;
    // With no separator, board AB with code C and board A with code BC give the same key.
    fKey = board + code;
    fDecimals = decimals;
  }

  public String getKey()
  {
    return fKey;
  }

  public String getBoard()
  {
    return fBoard;
  }

  public String getCode()
  {
    return fCode;
  }

  public int getDecimals()
  {
    return fDecimals;
  }

  @Override
  public String toString()
  {
    return "Index{" +
            "fBoard='" + fBoard + '\'' +
            ", fCode='" + fCode + '\'' +
            ", fDecimals=" + fDecimals +
            ", fKey='" + fKey + '\'' +
            '}';
  }
}
