package com.jetbrains.rider.nuget.configs

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps each NuGet feed's serialized MSAL token cache under the feed's URL.
 */
object RiderNuGetCredentialsRepo
{
  // Held in memory only, so every cache is lost when the process exits.
  private val caches = ConcurrentHashMap<String, String>()

  // Null for a URL that was never saved.
  suspend fun getCacheStringForUrl(url: String): String? = caches[url]

  suspend fun saveCacheStringForUrl(url: String, cache: String)
  {
    caches[url] = cache
  }
}
