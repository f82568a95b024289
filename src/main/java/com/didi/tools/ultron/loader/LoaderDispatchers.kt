/*
 * Holds the loader's task classes: two forward a stored result to a LoadCallback, PreInitTask
 * attaches SoLoaderHelper's config to the shared SoLoadCoordinator and pre-initializes, and
 * InstallTask checks initialization, waits on the init job, starts the coordinator and hands it
 * the init records grouped by state.
 */
package com.didi.tools.ultron.loader

import com.logging.log.impl.LoaderLogging

class LoaderDispatchers {

    class CallbackSuccessTask(private val loadCallback: LoadCallback) {
        fun run() {
            loadCallback.onSuccess()
        }
    }

    class CallbackFailureTask(private val loadCallback: LoadCallback, private val throwable: Throwable) {
        fun run() {
            loadCallback.onFailure(throwable)
        }
    }

    /**
     * 预初始化任务
     */
    class PreInitTask {
        fun run() {
            SoLoadCoordinator.instance.attach(SoLoaderHelper.config(SoLoaderHelper))
            SoLoaderHelper.preInit(SoLoaderHelper)
        }
    }

    /**
     * 安装任务：等待初始化任务结束后按状态分发记录
     */
    class InstallTask {
        suspend fun run() {
            LoaderLogging.getInstance().d(SoLoaderHelper.logTag(SoLoaderHelper), "install")

            // Fails with IllegalArgumentException before any waiting or coordinator start when
            // initialization is not reported.
            if (!SoLoaderHelper.isInitialized(SoLoaderHelper)) {
                throw IllegalArgumentException("SoLoader is not initialized properly")
            }

            // The join suspends only while the init job is still active; a finished job passes
            // straight through, and the coordinator starts in both cases.
            SoLoaderHelper.initJob(SoLoaderHelper).run {
                if (isActive) {
                    this.join()
                }
            }.also { initJob ->
                SoLoadCoordinator.instance.start()
            }

            LoaderLogging.getInstance().d(SoLoaderHelper.logTag(SoLoaderHelper), "init job done records=${SoLoaderHelper.initRecords(SoLoaderHelper)}")

            if (SoLoaderHelper.initRecords(SoLoaderHelper).isNotEmpty()) {
                // Records in state 0 go to prepare and those in state 1 to complete; records with
                // any other state reach neither call.
                val pending = SoLoaderHelper.initRecords(SoLoaderHelper).filter { installRecord ->  installRecord.state == 0 }
                if (pending.isNotEmpty()) {
                    SoLoadCoordinator.instance.prepare(pending)
                }

                val succeed = SoLoaderHelper.initRecords(SoLoaderHelper).filter { installRecord ->  installRecord.state == 1 }
                if (succeed.isNotEmpty()) {
                    SoLoadCoordinator.instance.complete(succeed)
                }
            }
        }
    }
}
