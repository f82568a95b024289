/*
 * Exposes a container's optional UIHandler so shared container code can reach it.
 */
package com.didichuxing.ui.core

/**
 * 这个具体页面容器接口，用于将一些具体容器的公共部分抽取出来
 */
interface UIContainer {

    fun getUIHandler(): UIHandler?

}
