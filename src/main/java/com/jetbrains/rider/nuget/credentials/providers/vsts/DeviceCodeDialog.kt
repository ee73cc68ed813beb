/*
 * Shows a sign-in dialog for the device-code flow. It has a prompt, the verification URI as a
 * centered clickable link, and the user code in a read-only field with a copy icon. The
 * constructor sets the title and then calls init(), which has DialogWrapper call
 * createCenterPanel. createCenterPanel fills the field with the user code and adds three rows
 * through buildCenterPanel.
 */
package com.jetbrains.rider.nuget.credentials.providers.vsts

import com.intellij.icons.AllIcons
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.ide.CopyPasteManager
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.ui.BrowserHyperlinkListener
import com.intellij.ui.components.fields.ExtendableTextComponent
import com.intellij.ui.components.fields.ExtendableTextField
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.panel
import com.intellij.util.ui.HTMLEditorKitBuilder
import com.jetbrains.rider.RiderBundle
import com.microsoft.aad.msal4j.DeviceCode
import java.awt.BorderLayout
import java.awt.datatransfer.StringSelection
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JEditorPane
import javax.swing.JPanel
import org.jetbrains.annotations.Nls

class DeviceCodeDialog(private val deviceCode: DeviceCode, private val logger: Logger) : DialogWrapper(true)
{
  init
  {
    title = RiderBundle.message("vsts.dialog.title")
    // init() builds the content through createCenterPanel. deviceCode is a constructor property,
    // so it is already set when that happens.
    init()
  }

  private fun createTextFieldWithCopyButton(): ExtendableTextField
  {
    val textField = ExtendableTextField()
    textField.addExtension(object : ExtendableTextComponent.Extension
    {
      override fun getIcon(hovered: Boolean): Icon = AllIcons.Actions.Copy
      override fun getTooltip() = RiderBundle.message("vsts.tooltip.copy.to.clipboard")
      // The text is read when the icon is clicked, so it copies what the field holds then, which
      // is the user code set in createCenterPanel.
      override fun getActionOnClick() = Runnable {
        try
        {
          CopyPasteManager.getInstance().setContents(StringSelection(textField.text))
        }
        catch (t: Throwable)
        {
          // A clipboard failure is logged and does not escape the click handler.
          logger.error(t)
        }
      }
    })
    return textField
  }

  override fun createCenterPanel(): JComponent
  {
    val dialogPanel = JPanel(BorderLayout())
    val textField = createTextFieldWithCopyButton()
    textField.text = deviceCode.userCode()
    // Read-only keeps the received code unchanged while still letting the user select it.
    textField.isEditable = false
    val panel = panel {
      buildCenterPanel(this, textField)
    }
    dialogPanel.add(panel)
    return dialogPanel
  }

  private fun wrapTextToEditor(@Nls textToWrap: String): JEditorPane
  {
    val result = JEditorPane()
    result.isEditable = false
    // The simple HTML kit makes the bundle messages and the link markup render as HTML, not as raw
    // tags.
    result.editorKit = HTMLEditorKitBuilder.simple()
    result.text = textToWrap
    // Clicking a hyperlink in the pane opens it in the browser.
    result.addHyperlinkListener(BrowserHyperlinkListener.INSTANCE)
    // A non-opaque pane shows the dialog background behind the text.
    result.isOpaque = false
    return result
  }

  @Nls
  private fun getHtmlLink(deviceCode: DeviceCode) : String
  {
    // The verification URI is inserted unescaped, both as the href and as the visible link text.
    val link = "<a href='${deviceCode.verificationUri()}'>${deviceCode.verificationUri()}</a>"
    return "<html><div style=\"text-align:center\">$link</div></html>"
  }

  private fun buildFirstRow(row: Row)
  {
    row.cell(wrapTextToEditor(RiderBundle.message("to.sign.in.use.a.web.browser.to.open.the.following.page")))
  }

  private fun buildLinkRow(row: Row)
  {
    row.cell(wrapTextToEditor(getHtmlLink(deviceCode))).align(AlignX.CENTER)
  }

  private fun buildCodeRow(row: Row, textField: ExtendableTextField)
  {
    row.cell(wrapTextToEditor(RiderBundle.message("vsts.provider.enter.the.code")))
    row.cell(textField)
  }

  /**
   * The rows are added top to bottom: the sign-in prompt, the link, then the code label with its
   * field.
   */
  private fun buildCenterPanel(panel: Panel, textField: ExtendableTextField)
  {
    with(panel)
    {
      row {
        buildFirstRow(this)
      }
      row {
        buildLinkRow(this)
      }
      row {
        buildCodeRow(this, textField)
      }
    }
  }
}
