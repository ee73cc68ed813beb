// Stand-in for the IDE's Logger: prints errors to standard error.
package com.intellij.openapi.diagnostic

class Logger
{
  fun error(t: Throwable) = t.printStackTrace()

  companion object
  {
    // cls is ignored here; the IDE names the logger after it.
    fun getInstance(cls: Class<*>) = Logger()
  }
}
