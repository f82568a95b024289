/*
 * Has no members, and its private constructor prevents instantiation.
 */
package com.didi.sdk.business.securityreport.api;

public final class Api {

  private Api() {
  }
}
