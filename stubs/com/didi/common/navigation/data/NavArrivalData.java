// Stand-in for the common navigation SDK (a navigation engine is not rebuilt): a value the engine hands to its listeners.
package com.didi.common.navigation.data;

public class NavArrivalData {
}
