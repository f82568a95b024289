package com.didi.sdk.tools.widgets

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments.
 */
open class BaseDialogFragment : DialogFragment()
