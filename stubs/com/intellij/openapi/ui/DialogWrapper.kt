// Stand-in for the IDE's DialogWrapper: a modal JDialog, disposed when closed.
package com.intellij.openapi.ui

import java.awt.Frame
import javax.swing.JComponent
import javax.swing.JDialog

abstract class DialogWrapper(canBeParent: Boolean) : JDialog(null as Frame?, true)
{
  protected abstract fun createCenterPanel(): JComponent

  /**
   * Adds no OK or Cancel buttons, unlike the IDE's init.
   */
  protected fun init()
  {
    defaultCloseOperation = DISPOSE_ON_CLOSE
    contentPane.add(createCenterPanel())
    pack()
  }
}
