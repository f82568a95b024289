/*
 * Has no members, and its private constructor prevents instantiation.
 */
package com.didi.sdk.business.pay.api;

public final class Api {

  private Api() {
  }
}
