// Stand-in for the map SDK (a renderer is not rebuilt): a tapped map element.
package com.didi.map.core.element;

public class ClickBlockBubbleParam {
}
