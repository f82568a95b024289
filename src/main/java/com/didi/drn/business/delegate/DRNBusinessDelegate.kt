package com.didi.drn.business.delegate

/** What a business hands a DRN container to take part in its page. */
interface DRNBusinessDelegate
