/*
 * Immutable instrument on a board, with code, name, lot size, minimum price step and decimal
 * count. equals and hashCode both use only board and code, so two instances that differ just in
 * name or lot size are equal and hash alike.
 */
package ru.mivorix.core;

public class Security
{
  private final Board fBoard;
  private final String fCode;
  private final String fTrimmedCode;
  private final String fName;
  private final double fMinStep;
  private final int fLotSize;
  private final int fDecimals;

  public Security(final Board board, final String code, final String name, final int dec, final int lotSize, final double minStep)
  {
    fBoard = board;
    fCode = code;
    fName = name;
    fLotSize = lotSize;
    fMinStep = minStep;

    fDecimals = dec;
    // Trimmed once in the constructor; the untrimmed code is what keys and equality use.
    fTrimmedCode = code.trim();
  }

  public int hashCode()
  {
    return getBoard().hashCode() ^ getCode().hashCode();
  }

  public boolean equals(final Object object)
  {
    if (!(object instanceof Security))
      return false;
    Security to = (Security)object;
    return to.getBoard().equals(getBoard()) && to.getCode().equals(getCode());
  }

  @Override
  public String toString()
  {
    return getName() + " (" + getBoard().toString() + ")";
  }

  public int getDecimals()
  {
    return fDecimals;
  }

  public String getTrimmedCode()
  {
    return fTrimmedCode;
  }

  /**
   * Uses the board's code, matching how Securities.findByKey compares keys.
   */
  public String getKey()
  {
    return fBoard.getCode() + fCode;
  }

  public int getLotSize()
  {
    return fLotSize;
  }

  public double getMinStep()
  {
    return fMinStep;
  }

  public String getCode()
  {
    return fCode;
  }

  public String getName()
  {
    return fName;
  }

  public Board getBoard()
  {
    return fBoard;
  }
}
