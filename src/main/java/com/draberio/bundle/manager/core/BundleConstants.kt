/*
 * Declares one top-level constant tag string that this package shares.
 */
package com.draberio.bundle.manager.core

const val TAG = "DRN-Bundle"
