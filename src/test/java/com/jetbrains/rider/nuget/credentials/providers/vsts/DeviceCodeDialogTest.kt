/*
 * Builds a DeviceCodeDialog from device-code JSON and checks its Swing tree: the title comes from
 * RiderBundle, the verification URI appears as a link, and the user code sits in a read-only field
 * whose button copies it to the system clipboard, so the test needs a display.
 */
package com.jetbrains.rider.nuget.credentials.providers.vsts

import com.azure.json.JsonProviders
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rider.RiderBundle
import com.microsoft.aad.msal4j.DeviceCode
import java.awt.Component
import java.awt.Container
import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import javax.swing.JButton
import javax.swing.JEditorPane
import javax.swing.JTextField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DeviceCodeDialogTest
{
  // Lists the components depth first, each before its descendants, so the buttons inside the text
  // field are found too.
  private fun Container.all(): List<Component> = components.flatMap { listOf(it) + ((it as? Container)?.all() ?: listOf()) }

  @Test
  fun showsLinkAndCopiesCode()
  {
    val json = """{"verification_uri": "https://example.com/device", "user_code": "F7K2QX"}"""
    val dialog = DeviceCodeDialog(DeviceCode.fromJson(JsonProviders.createReader(json)), Logger.getInstance(javaClass))
    assertEquals(RiderBundle.message("vsts.dialog.title"), dialog.title)
    assertEquals(1, dialog.all().filterIsInstance<JEditorPane>().count { "href=\"https://example.com/device\"" in it.text })
    val field = dialog.all().filterIsInstance<JTextField>().single()
    assertEquals("F7K2QX", field.text)
    assertFalse(field.isEditable)
    // single() fails unless the field holds exactly one button child.
    field.components.filterIsInstance<JButton>().single().doClick()
    assertEquals("F7K2QX", Toolkit.getDefaultToolkit().systemClipboard.getData(DataFlavor.stringFlavor))
  }
}
