// Stand-in for the common-map SDK (a map renderer is not rebuilt): thrown when a vendor's map lacks the called API.
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
}
