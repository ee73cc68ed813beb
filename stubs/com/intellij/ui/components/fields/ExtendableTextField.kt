// Stand-in for the IDE's extendable text field: extensions as buttons at the right end.
package com.intellij.ui.components.fields

import java.awt.BorderLayout
import java.awt.Dimension
import javax.swing.Icon
import javax.swing.JButton
import javax.swing.JTextField

interface ExtendableTextComponent
{
  interface Extension
  {
    fun getIcon(hovered: Boolean): Icon
    fun getTooltip(): String?
    fun getActionOnClick(): Runnable?
  }
}

class ExtendableTextField : JTextField()
{
  fun addExtension(extension: ExtendableTextComponent.Extension)
  {
    // This stub adds a child JButton; the IDE's field paints extension icons itself.
    val button = JButton(extension.getIcon(false))
    button.toolTipText = extension.getTooltip()
    button.addActionListener { extension.getActionOnClick()?.run() }
    layout = BorderLayout()
    add(button, BorderLayout.EAST)
  }

  override fun getPreferredSize(): Dimension =
    super.getPreferredSize().apply { components.forEach { width += it.preferredSize.width } }
}
