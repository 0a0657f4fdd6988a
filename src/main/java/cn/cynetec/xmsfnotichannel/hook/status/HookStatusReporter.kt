/*
 * Collects the keys of hooks installed in the current process and broadcasts them once to a fixed
 * receiver component. The broadcast also carries the source package, the process name and the
 * module's version code. Callers mark keys with markInstalled and then call flush. flush stores
 * the source and, if any key exists, reports at once when ActivityThread reflection yields a
 * Context. Otherwise an Application.attach hook and one delayed main-thread retry both lead into
 * reportIfPending. Guarded by the object's monitor and the reported flag, reportIfPending sends at
 * most one broadcast until reset is called.
 */
package cn.cynetec.xmsfnotichannel.hook.status

import android.app.Application
import android.app.BroadcastOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import cn.cynetec.xmsfnotichannel.hook.xposed.HookHelper

/**
 * 向模块 App 上报“hook 是否已安装”状态。
 *
 * 各 Hooker 在目标进程里成功安装某个 hook 后调用 [markInstalled]；随后调用 [flush]
 * 记下来源并尝试发送广播。
 *
 * 发送需要可用的 Context：优先 `ActivityThread.currentApplication()`，其次
 * ActivityThread 的 system context；都拿不到时装一个 `Application.attach` hook，
 * 并在主线程安排一次延迟重试。
 */
object HookStatusReporter {

    /** 进程内已安装的 hook key。 */
    private val installedKeys = LinkedHashSet<String>()

    /**
     * Set after the first send so that later flushes, the attach hook and the delayed retry do not
     * broadcast again; only reset clears it.
     */
    @Volatile private var reported = false

    /** 上报来源（包名、进程名）。 */
    @Volatile private var pendingSource: Pair<String, String>? = null

    /**
     * These flags make the attach hook and the delayed retry one-shot per process.
     * attachHookInstalled is set before trying so a second call does not hook twice, and cleared
     * on failure so a later flush may try again.
     */
    @Volatile private var attachHookInstalled = false
    @Volatile private var deferredRetryScheduled = false

    /** 自动延迟重试间隔（ms）。 */
    private const val DEFERRED_RETRY_MS = 5_000L

    /** 记录已安装的 hook key（空白 key 忽略）。 */
    @Synchronized
    fun markInstalled(key: String) {
        if (key.isBlank()) return
        // The LinkedHashSet keeps first-insertion order and drops duplicates, so marking "a", "b",
        // "a" reports [a, b].
        installedKeys += key
    }

    /**
     * 记下上报来源后立即尝试上报；上下文未就绪则走 attach hook / 自动延迟重试。
     */
    @Synchronized
    fun flush(sourcePackage: String, sourceProcess: String) {
        // The source is stored before the empty check, so it is already recorded when a
        // Context-ready path later calls reportIfPending.
        pendingSource = Pair(sourcePackage, sourceProcess)
        if (installedKeys.isEmpty()) return
        // 优先用已有 Application，否则退到 ActivityThread 的 system context。
        val ctx = currentApplication() ?: systemContext()
        if (ctx != null) {
            reportIfPending(ctx)
        } else {
            ensureAttachHook()
            scheduleDeferredRetry()
        }
    }

    /**
     * 为 `Application.attach` 装一次 hook，attach 完成后触发 [reportIfPending]。
     * 失败时回滚 flag，不影响其它兜底路径。
     */
    private fun ensureAttachHook() {
        if (attachHookInstalled) return
        attachHookInstalled = true
        runCatching {
            val m = Application::class.java.getDeclaredMethod("attach", Context::class.java)
            m.isAccessible = true
            // The original attach runs first so the Application has its base context before
            // applicationContext is read; the argument itself is used when applicationContext is
            // null.
            HookHelper.intercept(m) { chain ->
                val result = chain.proceed()
                (chain.getArg(0) as? Context)?.let { reportIfPending(it.applicationContext ?: it) }
                result
            }
        }.onFailure {
            attachHookInstalled = false
            HookHelper.log("hook status: attach hook unavailable", it)
        }
    }

    private fun currentApplication(): Context? = runCatching {
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as? Context
    }.getOrNull()

    /**
     * 在主线程安排一次延迟重试，重新探查是否已具备上下文。
     * 多次调用幂等（仅安排一次）。失败仅记 log。
     */
    @Synchronized
    private fun scheduleDeferredRetry() {
        if (deferredRetryScheduled) return
        deferredRetryScheduled = true
        runCatching {
            // The probe runs once after DEFERRED_RETRY_MS; if no Context is found then, nothing
            // further is scheduled because deferredRetryScheduled stays true.
            Handler(Looper.getMainLooper()).postDelayed({
                val ctx = currentApplication() ?: systemContext() ?: return@postDelayed
                reportIfPending(ctx)
            }, DEFERRED_RETRY_MS)
        }.onFailure {
            HookHelper.log("hook status: deferred retry unavailable", it)
        }
    }

    /**
     * 从 `ActivityThread.currentActivityThread()` 沿类层级向上查找 `getSystemContext`
     * 取系统级 Context；失败一律返回 null。
     */
    private fun systemContext(): Context? = runCatching {
        val activityThread = Class.forName("android.app.ActivityThread")
            .getMethod("currentActivityThread").invoke(null) ?: return@runCatching null
        var cls: Class<*>? = activityThread.javaClass
        // Walks from the runtime class up through its superclasses because getDeclaredMethod sees
        // only methods declared on that exact class.
        while (cls != null) {
            val m = runCatching { cls?.getDeclaredMethod("getSystemContext") }.getOrNull()
            if (m != null) {
                m.isAccessible = true
                return@runCatching (m.invoke(activityThread) as? Context)
            }
            cls = cls.superclass
        }
        null
    }.getOrNull()

    /** 实际发送广播；异常仅记 log。 */
    private fun report(
        context: Context,
        sourcePackage: String,
        sourceProcess: String,
        keys: ArrayList<String>,
    ) {
        runCatching {
            // The explicit component plus FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach
            // the module app even when it is in the stopped state.
            val intent = Intent(HOOKS_ACTIVE_ACTION)
                .setComponent(
                    ComponentName(
                        "cn.cynetec.xmsfnotichannel",
                        "cn.cynetec.xmsfnotichannel.xposed.HookStatusReceiver"
                    )
                )
                .putExtra("source_package", sourcePackage)
                .putExtra("source_process", sourceProcess)
                .putExtra("module_version", moduleVersionCode(context))
                .putStringArrayListExtra("installed_keys", keys)
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND or Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            // On SDK 36 and above the broadcast is sent with BroadcastOptions marked
            // non-interactive; older releases use the plain overload.
            if (Build.VERSION.SDK_INT >= 36) {
                val opts = BroadcastOptions.makeBasic()
                opts.isInteractive = false
                context.sendBroadcast(intent, null, opts.toBundle())
            } else {
                @Suppress("DEPRECATION")
                context.sendBroadcast(intent)
            }
            HookHelper.log("hook status reported: keys=$keys @ $sourceProcess")
        }.onFailure {
            HookHelper.log("hook status report failed @ $sourceProcess", it)
        }
    }

    /** 当前安装的模块版本号，失败返回 0。 */
    private fun moduleVersionCode(context: Context): Long = runCatching {
        // Any failure, such as the package not being found, yields 0 instead of aborting the
        // report.
        context.packageManager.getPackageInfo("cn.cynetec.xmsfnotichannel", 0).longVersionCode
    }.getOrDefault(0L)

    private const val HOOKS_ACTIVE_ACTION = "cn.cynetec.xmsfnotichannel.action.HOOKS_ACTIVE"

    /** 有待上报来源、尚未上报且已有安装记录时发送一次。 */
    @Synchronized
    private fun reportIfPending(ctx: Context) {
        val src = pendingSource ?: return
        if (reported || installedKeys.isEmpty()) return
        // A copy of the set is passed, so the broadcast extras do not share the live collection
        // that markInstalled keeps changing.
        report(ctx, src.first, src.second, ArrayList(installedKeys))
        reported = true
    }

    /** 清空已安装记录与上报标记。 */
    @Synchronized
    fun reset() {
        // After reset a new flush can report again; pendingSource is kept as it was.
        installedKeys.clear()
        reported = false
        // 不重置 attachHookInstalled / deferredRetryScheduled：对应的 attach hook 与
        // 延迟任务一旦装上就不会撤销。
    }
}
