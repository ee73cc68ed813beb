/*
 * Connects MSAL's token cache to Rider's stored NuGet credentials, keyed by the feed URI's string
 * form. Before cache access, non-interactive calls load the stored cache string. After access, a
 * changed cache is serialized and saved back under the same key.
 */
package com.jetbrains.rider.nuget.credentials.providers.vsts

import com.intellij.openapi.progress.runBlockingCancellable
import com.jetbrains.rider.nuget.configs.RiderNuGetCredentialsRepo
import com.microsoft.aad.msal4j.ITokenCacheAccessAspect
import com.microsoft.aad.msal4j.ITokenCacheAccessContext
import java.net.URI
import kotlinx.coroutines.runBlocking

class RiderAspect(private val uri: URI, private val isInteractive: Boolean) : ITokenCacheAccessAspect
{
  override fun beforeCacheAccess(iTokenCacheAccessContext: ITokenCacheAccessContext)
  {
    // Interactive use skips loading the stored cache.
    if (isInteractive)
      return

    runBlockingCancellable {
      iTokenCacheAccessContext.tokenCache().deserialize(RiderNuGetCredentialsRepo.getCacheStringForUrl(uri.toString()))
    }
  }

  override fun afterCacheAccess(iTokenCacheAccessContext: ITokenCacheAccessContext)
  {
    // An unchanged cache is not written back.
    if (!iTokenCacheAccessContext.hasCacheChanged())
      return

    runBlocking {
      RiderNuGetCredentialsRepo.saveCacheStringForUrl(uri.toString(), iTokenCacheAccessContext.tokenCache().serialize())
    }
  }
}
