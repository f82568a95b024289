/*
 * Runs one Runnable repeatedly on a background thread, waiting up to intervalMs between runs.
 * start() launches a LoopThread, setPaused skips the task while the thread keeps cycling, wakeUp
 * cuts a wait short, and stop() cancels the thread. A thread keeps looping only while it is still
 * the one held in worker.
 */
package com.didi.nav.sdk.driver.upload;

import android.os.Process;

/**
 * 循环引擎，按间隔周期执行任务
 */
public class UploadLoop {
    private static final String TAG = "neheetdurhrdzbwxppcc";
    private static final int DEFAULT_WAIT_MS = 3000;
    private boolean stopped;
    private Runnable task;

    private boolean running = false;
    private boolean paused;
    /**
     * With the 3000 ms default and a task that takes 200 ms, a run starts about every 3.2 s. A new
     * value takes effect at the next wait.
     */
    private long intervalMs = DEFAULT_WAIT_MS;
    private LoopThread worker;
    private final Object lock = new Object();

    UploadLoop(Runnable task) {
        this.task = task;
    }

    /**
     * Clears the flags only. It neither starts nor stops a thread.
     */
    void reset() {
        stopped = false;
        running = false;
    }

    boolean isStopped() {
        return stopped;
    }

    boolean isRunning() {
        return running;
    }

    void setPaused(boolean paused) {
        this.paused = paused;
    }

    void start() {
        running = true;
        paused = false;
        startWorker();
    }

    void wakeUp() {
        LoopThread current = worker;
        if (current != null) {
            current.signal();
        }
    }

    private synchronized void startWorker() {
        if (worker == null) {
            worker = new LoopThread();
            worker.start();
        }
    }

    void stop() {
        stopped = true;
        running = false;
        LoopThread current = worker;
        if (current != null) {
            current.cancel();
        }
        worker = null;
    }

    void setIntervalMs(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    /**
     * engine loop thread
     */
    class LoopThread extends Thread {
        private boolean cancelled = false;

        public LoopThread() {
            super("UploadLoopEngineThread");
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            while (!cancelled) {
                // Exits once stop() has cleared worker or a newer thread has replaced it.
                if (worker != this) return;

                if (!paused && task != null) {
                    task.run();
                }

                try {
                    synchronized (lock) {
                        // Returns early when signal() notifies the lock. This is how wakeUp and
                        // cancel avoid waiting out the full interval.
                        lock.wait(intervalMs);
                    }
                } catch (InterruptedException e) {
                    // An interrupt is printed and the loop continues. Only cancel or losing the
                    // worker slot ends the thread.
                    e.printStackTrace();
                }
            }
        }

        void signal() {
            synchronized (lock) {
                lock.notify();
            }
        }

        void cancel() {
            cancelled = true;
            signal();
        }
    }
}
