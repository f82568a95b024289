package com.didi.sdk.business.core.sfc.api.invite

/** The SFC module's provider of invite cards, handed out by SfcService. */
interface CardProvider
