package com.didi.tools.ultron.loader

/**
 * Decides whether the action identified by a key is allowed.
 */
interface Controller {

  /**
   * Returns true when the action named by key may proceed.
   */
  fun controlAllowed(key:String): Boolean

}
