package com.didichuxing.pkg.download.log

/** The host's log sink, handed to the offline-package SDK through its provider. */
interface Logger
