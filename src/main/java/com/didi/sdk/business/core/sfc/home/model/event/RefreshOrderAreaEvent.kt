/*
 * An empty marker class: sending an instance is the whole signal, with no payload.
 */
package com.didi.sdk.business.core.sfc.home.model.event

class RefreshOrderAreaEvent
