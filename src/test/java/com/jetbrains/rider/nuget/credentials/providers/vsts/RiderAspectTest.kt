/*
 * Seeds the repo with a two-account cache for one feed, then reads accounts through a new MSAL
 * application per check, which shows what RiderAspect loads for that feed, in interactive mode and
 * for another feed, and whether a removal is written back.
 */
package com.jetbrains.rider.nuget.credentials.providers.vsts

import com.jetbrains.rider.nuget.configs.RiderNuGetCredentialsRepo
import com.microsoft.aad.msal4j.PublicClientApplication
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RiderAspectTest
{
  private val feed = URI("https://feed.example.com/nuget")

  // The entry key joins home account id, environment and realm with dashes.
  private fun account(name: String) = """"$name-login.microsoftonline.com-t": {"home_account_id": "$name",
    "environment": "login.microsoftonline.com", "realm": "t", "username": "$name"}"""

  private fun app(uri: URI, isInteractive: Boolean) =
    PublicClientApplication.builder("client").setTokenCacheAccessAspect(RiderAspect(uri, isInteractive)).build()

  private fun usernames(uri: URI, isInteractive: Boolean) = app(uri, isInteractive).accounts.join().map { it.username() }.toSet()

  @Test
  fun loadsAndSavesFeedCache()
  {
    val cache = """{"Account": {${account("ann")}, ${account("bob")}}}"""
    runBlocking { RiderNuGetCredentialsRepo.saveCacheStringForUrl(feed.toString(), cache) }

    assertEquals(setOf("ann", "bob"), usernames(feed, false))
    // Interactive mode sees no accounts, though the feed's cache holds two.
    assertEquals(emptySet<String>(), usernames(feed, true))
    assertEquals(cache, runBlocking { RiderNuGetCredentialsRepo.getCacheStringForUrl(feed.toString()) })
    assertEquals(emptySet<String>(), usernames(URI("https://other.example.com/nuget"), false))

    val app = app(feed, false)
    // The next line's new app sees only bob only if the aspect saved the changed cache to the
    // repo.
    app.removeAccount(app.accounts.join().first { it.username() == "ann" }).join()
    assertEquals(setOf("bob"), usernames(feed, false))
  }
}
