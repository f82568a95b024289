/*
 * Decides whether the device and the running app have enough memory, using limits that arrive as a
 * numeric array. applyConfigAndCheck copies that array into the shared static flags and
 * thresholds, then runs sysMemIsEnough and appMemIsEnough, which read those statics; thresholds
 * set any other way take effect on the next check. The system check parses the leading lines of
 * /proc/meminfo, while the app check reads Runtime and android.os.Debug heap sizes plus the VmSize
 * figure from this process's /proc status file. Both convert readings to megabytes rounded to two
 * places, log them, and report a key-value map through OmegaSDK when VdrConfig enables it. They
 * answer false only when a measured value is at or below its threshold.
 */
package com.didi.vdr.memory;

import android.os.Debug;
import android.text.TextUtils;

import com.didi.flp.v2.DriverOrderState;
import com.didi.vdr.VdrConfig;
import com.didichuxing.logging.core.Logger;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.SafeCollector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static, so the thresholds and enable flags below are process-wide and shared by
 * every caller of the checks.
 */
public class MemoryInfoUtils {

    // file:/proc/meminfo
    public static final int MEMINFO_MAX_LINES = 5;

    // 系统全部内存阈值
    public static double sysMemTotalThreshold = -1;
    // 系统可用内存阈值
    public static double sysMemAvailThreshold = -1;
    // 系统空闲内存阈值
    public static double sysMemFreeThreshold = -1;

    // app级别虚拟机堆大小限制阈值
    public static double vmHeapLimitThreshold = -1;
    // app级别总的虚拟机堆大小阈值
    public static double totalVmHeapThreshold = -1;
    // app级别空闲虚拟机堆大小阈值
    public static double freeVmHeapThreshold = -1;
    // app级别native堆已分配的内存大小阈值
    public static double nativeHeapAllocThreshold = -1;
    // app级别总的native堆大小阈值
    public static double nativeHeapThreshold = -1;
    // app级别空闲的native堆大小阈值
    public static double nativeHeapFreeThreshold = -1;


    // key
    public static final String VIRTUAL_GYROSCOPE_CONTROL_KEY = "eskf_virtual_gyroscope_control";
    public static final String MEMORY_INFO_CONTROL_KEY = "eskf_memory_info_control";
    public static final String PHONE_TYPE_KEY = "phone_type";
    public static final String PHONE_TYPE_NO_SYS_MEM_KEY = "phone_type_no_use_sys_mem";
    public static final String USE_SYSTEM_MEMORY_INFO_KEY = "use_system_memory_info";
    public static final String SYS_TOTAL_MEM_ENOUGH_THRESHOLD_KEY = "system_total_mem_enough_threshold";
    public static final String SYS_AVAIL_MEM_ENOUGH_THRESHOLD_KEY = "system_avail_mem_enough_threshold";
    public static final String PHONE_TYPE_NO_APP_MEM_KEY = "phone_type_no_use_app_mem";
    public static final String USE_APP_MEMORY_INFO_KEY = "use_app_memory_info";
    public static final String VM_HEAP_SIZE_LIMIT_KEY = "vm_heap_size_limit";
    public static final String TOTAL_VM_HEAP_SIZE_KEY = "total_vm_heap_size";
    public static final String FREE_VM_HEAP_SIZE_KEY = "free_vm_heap_size";
    public static final String NATIVE_HEAP_ALLOCATED_SIZE_KEY = "native_heap_allocated_size";
    public static final String NATIVE_HEAP_SIZE_KEY = "native_heap_size";
    public static final String NATIVE_HEAP_FREE_SIZE_KEY = "native_heap_free_size";
    public static final String FREE_SYSTEM_MEMORY_KEY = "free_system_memory";

    public static final int unusedIntA = 4;
    public static final int unusedIntB = 3;
    public static final int unusedIntC = 1;
    public static final int unusedIntD = 2;

    // 0
    public static final double unusedZeroValueA = 0d;
    public static final double unusedZeroValueB = 0d;

    // 1
    public static final double unusedOneValueB = 1d;
    public static final double unusedOneValueA = 1d;

    // 负值
    public static final double unusedUnsetValueA = -1d;
    public static final double unusedUnsetValueB = -1d;
    public static final double unusedUnsetValueC = -1d;
    public static final double unusedUnsetValueD = -1d;
    public static final double unusedUnsetValueE = -1d;
    public static final double unusedUnsetValueF = -1d;
    public static final double unusedUnsetValueG = -1d;
    public static final double unusedUnsetValueH = -1d;
    public static final double unusedUnsetValueI = -1d;

    /**
     * Enable flag for the system check: sysMemIsEnough reads /proc/meminfo only when this equals
     * exactly 1. The default -1 or any other value skips the check, and the answer stays true.
     */
    public static double useSysMemoryInfo = -1;

    /**
     * Enable flag for the app check, tested the same way in appMemIsEnough; anything other than 1
     * skips the check and returns true.
     */
    public static double useAppMemoryInfo = -1;

    public static String cachedSysMemInfo = "";
    public static String cachedAppMemInfo = "";

    /**
     * Returns false only when the check is enabled and at least one of total, available or free
     * system memory is at or below its threshold. Every other path, including a disabled check, an
     * empty read and any Throwable, returns true.
     */
    public static boolean sysMemIsEnough() {
        boolean isEnough = true;
        try {
            if (useSysMemoryInfo == 1) {
                final String memInfo = readProcMemInfo();
                if (memInfo != null && !memInfo.isEmpty()) {
                    // Each alternative captures one field in its own group, so on any single find
                    // exactly one of groups 1 to 5 is non-null. The loop copies whichever one
                    // matched, and a field seen twice keeps its last value.
                    final Pattern pattern = Pattern.compile("MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB"
                            + "|Cached:\\s+(\\d+) kB");
                    if (pattern != null) {
                        final Matcher matcher = pattern.matcher(memInfo);
                        if (matcher != null) {
                            double tmpMemTotal = -1;
                            double tmpMemFree = -1;
                            double tmpMemAvailable = -1;
                            double tmpMemBuffers = -1;
                            double tmpMemCached = -1;
                            while (matcher.find()) {
                                if (matcher.group(1) != null) {
                                    // Long.parseLong throws on a digit run too long for a long;
                                    // the outer catch then returns true.
                                    tmpMemTotal = Long.parseLong(matcher.group(1));
                                }
                                if (matcher.group(2) != null) {
                                    tmpMemFree = Long.parseLong(matcher.group(2));
                                }
                                if (matcher.group(3) != null) {
                                    tmpMemAvailable = Long.parseLong(matcher.group(3));
                                }
                                if (matcher.group(4) != null) {
                                    tmpMemBuffers = Long.parseLong(matcher.group(4));
                                }
                                if (matcher.group(5) != null) {
                                    tmpMemCached = Long.parseLong(matcher.group(5));
                                }
                            }
                            // Converts kB to MB rounded to two decimals, e.g. 2048000 kB ->
                            // 2000.0. A field that never matched stays -1 and rounds to 0.0
                            // here. The checks below test the raw value for >= 0, so it is then
                            // not treated as below its threshold.
                            double memTotal = Math.round(1f * tmpMemTotal / 1024 * 100) / 100.0;
                            double memAvailable = Math.round(1f * tmpMemAvailable / 1024 * 100) / 100.0;
                            double memFree = Math.round(1f * tmpMemFree / 1024 * 100) / 100.0;
                            double memBuffers = Math.round(1f * tmpMemBuffers / 1024 * 100) / 100.0;
                            double memCached = Math.round(1f * tmpMemCached / 1024 * 100) / 100.0;
                            StringBuilder tmpMemInfo = new StringBuilder();
                            tmpMemInfo.append(memTotal).append(",")
                                    .append(memAvailable).append(",")
                                    .append(memFree).append(",")
                                    .append(memBuffers).append(",")
                                    .append(memCached);
                            Logger.getInstance().log("MemoryInfoUtils::sysMemoryInfo:" + tmpMemInfo);
                            Map<String, Object> map = new HashMap<String, Object>();
                            boolean memTotalIsEnough = true;
                            boolean memAvailableIsEnough = true;
                            boolean memFreeIsEnough = true;
                            // Uses the raw kB value to tell a missing field (-1) from a real one,
                            // then compares the MB value with the threshold. For example, with
                            // sysMemTotalThreshold 3000, 3000000 kB rounds to 2929.69 MB and is
                            // flagged.
                            if (tmpMemTotal >= 0 && memTotal <= sysMemTotalThreshold) {
                                memTotalIsEnough = false;
                                map.put("ad_sys_mem_total_status", "system_memory_total_not_enough");
                                map.put("ad_sys_mem_total_not_enough", memTotal);
                            }
                            if (tmpMemAvailable >= 0 && memAvailable <= sysMemAvailThreshold) {
                                memAvailableIsEnough = false;
                                map.put("ad_sys_mem_avai_status", "system_memory_available_not_enough");
                                map.put("ad_sye_mem_avai_not_enough", memAvailable);
                            }
                            if (tmpMemFree >= 0 && memFree <= sysMemFreeThreshold) {
                                memFreeIsEnough = false;
                                map.put("ad_sys_mem_free_status", "system_memory_free_not_enough");
                                map.put("ad_sys_mem_free_not_enough", memFree);
                            }
                            // The map already holds any not-enough entries from the checks above,
                            // so the tracked event carries both the raw figures and which limits
                            // were hit. When reporting is off, the map is built and then dropped.
                            if (VdrConfig.isOmegaEnabled()) {
                                map.put("ad_sys_mem_info_detection", "true");
                                map.put("ad_sys_mem_total", memTotal);
                                map.put("ad_sys_mem_available", memAvailable);
                                map.put("ad_sys_mem_free", memFree);
                                map.put("device_model", SafeCollector.getDeviceModel());
                                map.put("order_id", DriverOrderState.orderId);
                                map.put("driver_state", DriverOrderState.driverState);
                                map.put("is_back_ground", SafeCollector.isBackground());
                                OmegaSDK.trackEvent("pub_sensor_register_failed_bt", map);
                            }
                            // Any single limit hit makes the whole answer false. Otherwise control
                            // falls through to return true, the same as when the check is
                            // disabled, the file is empty or an exception is caught.
                            if (!memFreeIsEnough || !memAvailableIsEnough || !memTotalIsEnough) {
                                isEnough = false;
                                Logger.getInstance().log("MemoryInfoUtils::sysMemory is not enough:" + memTotal + "," + memAvailable + "," + memFree);
                                return isEnough;
                            }
                        } else {
                            Logger.getInstance().log("MemoryInfoUtils::matcher is null");
                        }
                    } else {
                        Logger.getInstance().log("MemoryInfoUtils::pattern is null");
                    }
                } else {
                    Logger.getInstance().log("MemoryInfoUtils::procMemInfo is null or empty");
                }
            } else {
                Logger.getInstance().log("MemoryInfoUtils::not use system memory info");
            }
        } catch (Throwable e) {
            // Any Throwable, including parse errors and failures from logging or reporting, is
            // logged and answered with true.
            Logger.getInstance().log("systemMemoryIsEnough throwable e:"+e.toString());
            return isEnough;
        }
        return isEnough;
    }

    /**
     * Returns false only when the check is enabled and any of the six heap readings is at or below
     * its threshold. A disabled check or any Throwable returns true.
     */
    public static boolean appMemIsEnough() {
        boolean isEnough = true;
        try {
            if (useAppMemoryInfo == 1) {
                double vmHeapLimit = getMaxMemory();
                double totalVmHeap = getTotalMemory();
                double freeVmHeap = getFreeMemory();
                double usedMemory = getUsedMemory();
                double nativeHeapAllocatedSize = getNativeHeapAllocatedSize();
                double nativeHeapSize = getNativeHeapSize();
                double nativeHeapFreeSize = getNativeHeapFreeSize();
                double vmSize = getVmSize();
                // Runtime and Debug return bytes, so dividing by 1024*1024 and rounding to two
                // places gives MB; for example, 268435456 bytes becomes 256.0.
                vmHeapLimit = Math.round(1d * vmHeapLimit / (1024 * 1024) * 100) / 100.0;
                totalVmHeap = Math.round(1d * totalVmHeap / (1024 * 1024) * 100) / 100.0;
                freeVmHeap = Math.round(1d * freeVmHeap / (1024 * 1024) * 100) / 100.0;
                usedMemory = Math.round(1d * usedMemory / (1024 * 1024) * 100) / 100.0;
                nativeHeapAllocatedSize = Math.round(1d * nativeHeapAllocatedSize / (1024 * 1024) * 100) / 100.0;
                nativeHeapSize = Math.round(1d * nativeHeapSize / (1024 * 1024) * 100) / 100.0;
                nativeHeapFreeSize = Math.round(1d * nativeHeapFreeSize / (1024 * 1024) * 100) / 100.0;
                // vmSize is only rounded, not divided, so it stays in the unit of the number read
                // from the status line, and a -1 from getVmSize stays -1.0. It and usedMemory are
                // logged but not checked against any threshold or put into the tracked map.
                vmSize = Math.round(1d * vmSize * 100) / 100.0;
                StringBuilder tmpMemInfo = new StringBuilder();
                tmpMemInfo.append(vmHeapLimit).append(",")
                        .append(totalVmHeap).append(",")
                        .append(freeVmHeap).append(",")
                        .append(usedMemory).append(",")
                        .append(nativeHeapAllocatedSize).append(",")
                        .append(nativeHeapSize).append(",")
                        .append(nativeHeapFreeSize).append(",")
                        .append(vmSize);

                Logger.getInstance().log("MemoryInfoUtils::appMemoryInfo:" + tmpMemInfo);
                Map<String, Object> map = new HashMap<String, Object>();
                boolean vmHeapLimitIsEnough = true;
                boolean totalVmHeapIsEnough = true;
                boolean freeVmHeapIsEnough = true;
                boolean nativeHeapAllocIsEnough = true;
                boolean nativeHeapIsEnough = true;
                boolean nativeHeapFreeIsEnough = true;

                // Byte counts are not negative, so the >= 0 guard keeps the -1 default thresholds
                // from flagging anything. For example, a vmHeapLimitThreshold of 128 flags a 128.0
                // MB limit but not 128.01.
                if (vmHeapLimit >= 0 && vmHeapLimit <= vmHeapLimitThreshold) {
                    vmHeapLimitIsEnough = false;
                    map.put("ad_vm_heap_limit_status", "vm_heap_size_limit_not_enough");
                    map.put("ad_vm_heap_limit_not_enough", vmHeapLimit);
                }
                if (totalVmHeap >= 0 && totalVmHeap <= totalVmHeapThreshold) {
                    totalVmHeapIsEnough = false;
                    map.put("ad_total_vm_heap_status", "total_vm_heap_size_not_enough");
                    map.put("ad_total_vm_heap_not_enough", totalVmHeap);
                }
                if (freeVmHeap >= 0 && freeVmHeap <= freeVmHeapThreshold) {
                    freeVmHeapIsEnough = false;
                    map.put("ad_vm_free_mem_status", "free_memory_size_not_enough");
                    map.put("ad_vm_free_mem_not_enough", freeVmHeap);
                }
                if (nativeHeapAllocatedSize >= 0 && nativeHeapAllocatedSize <= nativeHeapAllocThreshold) {
                    nativeHeapAllocIsEnough = false;
                    map.put("ad_nati_heap_alloc_status", "android_native_heap_allocated_size_not_enough");
                    map.put("ad_nati_heap_alloc_not_enough", nativeHeapAllocatedSize);
                }
                if (nativeHeapSize >= 0 && nativeHeapSize <= nativeHeapThreshold) {
                    nativeHeapIsEnough = false;
                    map.put("ad_nati_heap_status", "native_heap_size_not_enough");
                    map.put("ad_nati_heap_not_enough", nativeHeapSize);
                }
                if (nativeHeapFreeSize >= 0 && nativeHeapFreeSize <= nativeHeapFreeThreshold) {
                    nativeHeapFreeIsEnough = false;
                    map.put("ad_nati_heap_free_status", "native_heap_free_size_not_enough");
                    map.put("ad_nati_heap_free_not_enough", nativeHeapFreeSize);
                }
                // Uses the same reporting path and event name as sysMemIsEnough, so one
                // applyConfigAndCheck call with reporting on can emit one event per enabled check.
                if (VdrConfig.isOmegaEnabled()) {
                    map.put("ad_app_mem_info_detection", "true");
                    map.put("ad_app_mem_vm_heap_limit", vmHeapLimit);
                    map.put("ad_app_mem_total_vm_heap", totalVmHeap);
                    map.put("ad_app_mem_free_vm_heap", freeVmHeap);
                    map.put("ad_app_mem_nati_heap_alloc", nativeHeapAllocatedSize);
                    map.put("ad_app_mem_nati_heap", nativeHeapSize);
                    map.put("ad_app_mem_nati_heap_free", nativeHeapFreeSize);
                    map.put("device_model", SafeCollector.getDeviceModel());
                    map.put("order_id", DriverOrderState.orderId);
                    map.put("driver_state", DriverOrderState.driverState);
                    map.put("is_back_ground", SafeCollector.isBackground());
                    OmegaSDK.trackEvent("pub_sensor_register_failed_bt", map);
                }
                // One limit hit is enough for false; the log line repeats all eight rounded
                // readings in the same order as the earlier info line.
                if (!vmHeapLimitIsEnough || !totalVmHeapIsEnough || !freeVmHeapIsEnough || !nativeHeapAllocIsEnough
                        || !nativeHeapIsEnough || !nativeHeapFreeIsEnough) {
                    isEnough = false;
                    Logger.getInstance().log("MemoryInfoUtils::app memory not enough:" + vmHeapLimit + "," + totalVmHeap + "," + freeVmHeap + ","
                            + usedMemory + "," + nativeHeapAllocatedSize + "," + nativeHeapSize + "," + nativeHeapFreeSize + ","
                            + vmSize);
                    return isEnough;
                }
            } else {
                Logger.getInstance().log("MemoryInfoUtils::not use app memory");
            }
        } catch (Throwable e) {
            Logger.getInstance().log("appMemoryIsEnough throwable e:"+e.toString());
            return isEnough;
        }
        return isEnough;
    }

    /**
     * Expects at least 11 entries, read by position. Entry 0 enables the system check, 1 and 2 are
     * the total and available thresholds, 3 enables the app check, 4 is the free-memory threshold,
     * and 5 to 10 are the app thresholds in field order. Extra entries are ignored. A null or
     * short array leaves every static as it was and returns true.
     */
    public static boolean applyConfigAndCheck(double[] memoryInfoConfig) {
        boolean isEnough = true;
        if (memoryInfoConfig != null && memoryInfoConfig.length >= 11) {
            useSysMemoryInfo = memoryInfoConfig[0];
            sysMemTotalThreshold = memoryInfoConfig[1];
            sysMemAvailThreshold = memoryInfoConfig[2];
            useAppMemoryInfo = memoryInfoConfig[3];
            sysMemFreeThreshold = memoryInfoConfig[4];
            vmHeapLimitThreshold = memoryInfoConfig[5];
            totalVmHeapThreshold = memoryInfoConfig[6];
            freeVmHeapThreshold = memoryInfoConfig[7];
            nativeHeapAllocThreshold = memoryInfoConfig[8];
            nativeHeapThreshold = memoryInfoConfig[9];
            nativeHeapFreeThreshold = memoryInfoConfig[10];

            // The thresholds are assigned first because both checks read them from the statics.
            // Both checks are called before their results are combined, so each one logs and
            // reports even when the other has already failed.
            boolean sysIsEnough = sysMemIsEnough();
            boolean appIsEnough = appMemIsEnough();
            Logger.getInstance().log("MemoryInfoUtils::sysMemIsEnough:" + sysIsEnough + ",appMemIsEnough:" + appIsEnough);
            isEnough = sysIsEnough && appIsEnough;
        } else {
            Logger.getInstance().log("MemoryInfoUtils::memoryInfoConfig is error");
        }
        return isEnough;
    }


    /**
     * This figure is the most heap the VM will try to use; appMemIsEnough compares it in MB
     * against vmHeapLimitThreshold.
     */
    public static long getMaxMemory() {
        Runtime rt = Runtime.getRuntime();
        return rt.maxMemory();
    }

    public static long getTotalMemory() {
        Runtime rt = Runtime.getRuntime();
        return rt.totalMemory();
    }

    public static long getFreeMemory() {
        Runtime rt = Runtime.getRuntime();
        return rt.freeMemory();
    }

    /**
     * The two Runtime calls are separate, so a heap change between them can shift the difference
     * slightly.
     */
    public static long getUsedMemory() {
        Runtime rt = Runtime.getRuntime();
        //totalMemory() Java虚拟机中的内存总量,freeMemory() Java 虚拟机中的空闲内存量
        return rt.totalMemory() - rt.freeMemory();
    }

    /**
     * Debug reports native heap figures in bytes; appMemIsEnough divides these by 1024*1024 before
     * comparing.
     */
    public static long getNativeHeapAllocatedSize() {
        return Debug.getNativeHeapAllocatedSize();
    }

    //getNativeHeapSize(本地堆大小,getNativeHeapAllocatedSize已分配的本地堆大小,getNativeHeapFreeSize 本地堆空闲内存的字节数
    public static long getNativeHeapSize() {
        return Debug.getNativeHeapSize();
    }

    public static  long getNativeHeapFreeSize() {
        return Debug.getNativeHeapFreeSize();
    }


    /**
     * Supplies the pid used to build this process's /proc/<pid>/status path in getVmSize.
     */
    private static int getPid() {
        return android.os.Process.myPid();
    }

    /**
     * 从文件流里读取信息保存为字符串
     */
    public static String streamToString(InputStream inputStream) {
        // Decodes as UTF-8 and ends every line with '\n', including the last, so a non-empty
        // result always ends in a newline. On a read error, the text read so far is returned.
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            Logger.getInstance().log("convertStreamToString exception:"+e.toString());
        } finally {
            // Closing the BufferedReader also closes the stream passed in, so the caller gets it
            // back closed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger.getInstance().log("convertStreamToString IOException:"+e.toString());
                }
            }
        }
        return sb.toString();
    }


    /**
     * readFileToString 文件（绝对路径）读成字符串
     *
     * @param absolutePath 文件路径
     */
    public static String readFileToString(String absolutePath) {
        // Never returns null: a missing or unreadable file gives the empty string, which getVmSize
        // treats as no data.
        File file = new File(absolutePath);
        String result = "";
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            result = streamToString(inputStream);
        } catch (Exception e) {
            Logger.getInstance().log("getStringFromFile exception:"+e.toString());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger.getInstance().log("getStringFromFile IOException:"+e.toString());
                }
            }
        }
        return result;
    }


    /**
     * Returns the first number from this process's VmSize status line, or -1 when the file cannot
     * be read or no number is found. appMemIsEnough only logs the value.
     */
    public static long getVmSize() {
        long result = -1;
        try {
            String statusPath = String.format("/proc/%s/status", getPid());
            if (!TextUtils.isEmpty(statusPath)) {
                // readFileToString gives an empty string on failure, so an unreadable status file
                // ends here with -1.
                String status = readFileToString(statusPath).trim();
                if (status == null || status.isEmpty()) {
                    return result;
                }
                String[] lines = status.split("\n");
                if (lines != null && lines.length > 0) {
                    for (String line : lines) {
                        if (line == null || line.isEmpty() || !line.startsWith("VmSize")) {
                            continue;
                        }
                        // Takes the first run of digits on the line, so 'VmSize:   123456 kB'
                        // yields 123456. The first line starting with VmSize wins.
                        Pattern pattern = Pattern.compile("\\d+");
                        if (pattern != null) {
                            Matcher matcher = pattern.matcher(line);
                            if (matcher != null && matcher.find()) {
                                return Long.parseLong(matcher.group());
                            }
                        }
                    }
                }
                // 未找到VmSize行时取第13行
                if (lines != null && lines.length >= 13) {
                    // Fallback: with at least 13 lines, the first number on the thirteenth line
                    // (index 12) is returned even though that line was not matched by name. Fewer
                    // lines leave the result at -1.
                    Pattern pattern = Pattern.compile("\\d+");
                    if (pattern != null) {
                        Matcher matcher = pattern.matcher(lines[12]);
                        if (matcher != null && matcher.find()) {
                            return Long.parseLong(matcher.group());
                        }
                    }
                }
            } else {
                Logger.getInstance().log("MemoryInfoUtils::status is null or empty");
            }
        } catch (Exception e) {
            Logger.getInstance().log("getVmSize exception:" + e.toString());
        }
        return result;
    }

    // Linux 对外提供了显示 Meminfo 的接口，读取该接口的内容，就可以得到所需的内存信息
    public static String readProcMemInfo() {
        // Reads at most MEMINFO_MAX_LINES lines of /proc/meminfo and joins them into one string
        // for the regex in sysMemIsEnough.
        StringBuilder allRes = new StringBuilder();
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader("/proc/meminfo");
            int lineNum = 0;
            br = new BufferedReader(fr, 8192);//缓存区大小为8K即8*1024个字符
            String line;
            // readLine runs before the count test, so a sixth line is read but not appended. Lines
            // are joined with a comma after each, including the last, and the regex in
            // sysMemIsEnough does not depend on line breaks.
            while ((line = br.readLine()) != null && lineNum++ < MEMINFO_MAX_LINES) {
                allRes.append(line).append(",");
            }
        } catch (Exception e) {
            Logger.getInstance().log("getSysProcMemInfo exception:"+e.toString());
        } finally {
            try {
                // Closing br also closes the FileReader it wraps; both closes share one catch, so
                // an error from the first skips the second.
                if (br != null) {
                    br.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                Logger.getInstance().log("fr or br close exception:"+e.toString());
            }
        }
        // An unopenable file gives an empty string, which sysMemIsEnough logs and answers with
        // true.
        return allRes.toString();
    }
}
