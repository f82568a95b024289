package com.didi.sdk.business.core.safety.collect.model

/** A device report a collect task sends to the safety backend (as JSON). */
class ReportMsg
