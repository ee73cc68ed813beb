package com.jetbrains.rider

import java.util.ResourceBundle

/**
 * The user-visible texts, read by key from `messages/RiderBundle.properties`.
 */
object RiderBundle
{
  // Loaded once, when the object is first used.
  private val bundle = ResourceBundle.getBundle("messages.RiderBundle")

  // An unknown key throws MissingResourceException.
  fun message(key: String): String = bundle.getString(key)
}
