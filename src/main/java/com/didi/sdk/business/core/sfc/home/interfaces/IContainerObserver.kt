package com.didi.sdk.business.core.sfc.home.interfaces

/** Observer that an IContextContainer keeps; what it is told is up to the container. */
interface IContainerObserver
