// Stand-in for the IDE's CopyPasteManager: puts contents on the AWT system clipboard.
package com.intellij.openapi.ide

import java.awt.Toolkit
import java.awt.datatransfer.Transferable

class CopyPasteManager
{
  fun setContents(content: Transferable) = Toolkit.getDefaultToolkit().systemClipboard.setContents(content, null)

  companion object
  {
    fun getInstance() = CopyPasteManager()
  }
}
