// Stand-in for the IDE's UI DSL: rows top to bottom, cells left to right.
package com.intellij.ui.dsl.builder

import java.awt.FlowLayout
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JPanel

enum class AlignX { CENTER }

class Row : JPanel(FlowLayout(FlowLayout.LEFT))
{
  fun cell(component: JComponent): Row = apply { add(component) }

  /**
   * alignX is ignored and the row is always centred; the IDE honours each AlignX value.
   */
  fun align(alignX: AlignX): Row = apply { (layout as FlowLayout).alignment = FlowLayout.CENTER }
}

class Panel : JPanel()
{
  init
  {
    layout = BoxLayout(this, BoxLayout.Y_AXIS)
  }

  fun row(init: Row.() -> Unit)
  {
    add(Row().apply(init))
  }
}

fun panel(init: Panel.() -> Unit): JComponent = Panel().apply(init)
