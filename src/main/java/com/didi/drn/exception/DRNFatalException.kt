/*
 * A DRN exception type that other exceptions can extend as fatal.
 */
package com.didi.drn.exception

open class DRNFatalException(msg: String) : DRNException(msg)
