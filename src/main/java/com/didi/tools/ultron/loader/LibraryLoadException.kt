/*
 * Unchecked exception whose message joins the quoted library name and reason.
 */
package com.didi.tools.ultron.loader

class LibraryLoadException constructor(library: String, message: String) : RuntimeException("Could not load '" + library + "', " + message)
