/*
 * Holds a string and passes it to InitUtils.process when run.
 */
package com.cyrebex.www.utils;

class StringTaskRunnable
  implements Runnable
{
  private final String text;

  StringTaskRunnable(String text)
  {
    this.text = text;
  }

  @Override
  public void run()
  {
    InitUtils.process(this.text);
  }
}
