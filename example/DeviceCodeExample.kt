package com.jetbrains.rider.nuget.credentials.providers.vsts

import com.azure.json.JsonProviders
import com.intellij.openapi.diagnostic.Logger
import com.microsoft.aad.msal4j.DeviceCode

/**
 * Shows the dialog for a verification URI and a user code, as the IDE does.
 */
fun main(args: Array<String>)
{
  // Needs two arguments, the verification URI then the user code; neither is JSON-escaped, so
  // neither may contain a quote or backslash.
  val json = "{\"verification_uri\": \"${args[0]}\", \"user_code\": \"${args[1]}\"}"
  val deviceCode = DeviceCode.fromJson(JsonProviders.createReader(json))
  DeviceCodeDialog(deviceCode, Logger.getInstance(DeviceCodeDialog::class.java)).show()
}
