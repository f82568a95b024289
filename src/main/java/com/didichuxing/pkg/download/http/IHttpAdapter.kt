package com.didichuxing.pkg.download.http

/** The host's HTTP stack, handed to the offline-package SDK through its provider. */
interface IHttpAdapter
