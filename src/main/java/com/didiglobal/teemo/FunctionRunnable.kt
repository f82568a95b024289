/*
 * Adapts a lambda to Runnable; run invokes it and drops the returned value.
 */
package com.didiglobal.teemo

private class FunctionRunnable(private val function: () -> Any) : Runnable {
    override fun run() {
        function()
    }
}
