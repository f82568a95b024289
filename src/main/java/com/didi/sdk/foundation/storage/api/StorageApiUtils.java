/*
 * Declares a holder class that cannot be instantiated and has no other members.
 */
package com.didi.sdk.foundation.storage.api;

public final class StorageApiUtils {
  private StorageApiUtils() {
  }
}
