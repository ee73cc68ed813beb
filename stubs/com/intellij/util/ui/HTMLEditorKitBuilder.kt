// Stand-in for the IDE's HTMLEditorKitBuilder: Swing's plain HTML kit.
package com.intellij.util.ui

import javax.swing.text.html.HTMLEditorKit

object HTMLEditorKitBuilder
{
  fun simple() = HTMLEditorKit()
}
