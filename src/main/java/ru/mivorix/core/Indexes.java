/*
 * List of Index objects searched linearly by key; findByBoardCode builds the same board+code key
 * as Index and returns the first match or null.
 */
package ru.mivorix.core;

import java.util.ArrayList;
import java.util.Iterator;

public class Indexes extends ArrayList<Index> implements IIndexProvider
{
  public Index findByBoardCode(final String board, final String code)
  {
    return findByKey(board + code);
  }

  @Override
  public Index findByKey(final String key)
  {
    Iterator<Index> it = this.iterator();

    while(it.hasNext())
    {
      final Index index = it.next();
      if(index.getKey().equals(key)) return index;
    }

    return null;
  }
}
