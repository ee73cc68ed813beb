// Stand-in for the IDE's BrowserHyperlinkListener: opens clicked links in the browser.
package com.intellij.ui

import java.awt.Desktop
import javax.swing.event.HyperlinkEvent
import javax.swing.event.HyperlinkListener

class BrowserHyperlinkListener : HyperlinkListener
{
  override fun hyperlinkUpdate(e: HyperlinkEvent)
  {
    if (e.eventType == HyperlinkEvent.EventType.ACTIVATED)
      Desktop.getDesktop().browse(e.url.toURI())
  }

  companion object
  {
    val INSTANCE = BrowserHyperlinkListener()
  }
}
