/*
 * Runs one deferred background or UI task, chosen by an integer code, in the same way as the other
 * code-dispatch runnable. Each instance holds a target d and a code c, and run() casts d to the
 * type that the code expects. The heavier branches build an emoji typeface config and report
 * success or failure, read NDK crash files and then clean them up, and do one-time notification
 * proxy setup. Any code outside 0–14 treats d as an array of files to delete.
 */
package androidx.activity

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.platform.j2_2
import androidx.emoji2.text.m_2
import androidx.emoji2.text.n_2
import androidx.emoji2.text.o_2
import androidx.fragment.app.Fragment
import callbacks.Callback
import cleanup.ResourceCleaner
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.belronex.unitedtaxis.R
import helpers.FileOps
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import logging.Logger
import messaging.ProxyNotificationTask
import navigation.ManageFavouritesActivityView
import ndk.NdkCrashReader
import onboarding.OnboardingFlowHost
import app.persistence.FileUtils
import persistence.Loggers
import polling.Poller
import app.profile.screen.ProfileScreenNavigatorImpl
import text.Encoding
import tips.TipNavigatorImpl
import tracing.Tracer
import typefaces.BufferMapper
import typefaces.TypefaceLoader

class i_2(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {
    override fun run() {
        when (c) {
            0 -> j_2.a(d as j_2)
            1 -> ResourceCleaner.release(d as ResourceCleaner)
            2 -> (d as Callback).invoke()
            3 -> {
                val compatInitializer = d as m_2.b_2
                // If h is null, there is nothing to notify, so the fetch is skipped entirely.
                synchronized(compatInitializer.d) { if (compatInitializer.h == null) return }
                try {
                    val result = compatInitializer.d()
                    val code = result.resultCode
                    if (code == 2) {
                        synchronized(compatInitializer.d) {}
                    }
                    // Any code other than 0 aborts, including 2 after its empty lock. For example,
                    // a resultCode of 1 throws "fetchFonts result is not OK. (1)", the catch below
                    // receives it, and the exception is handed to h.a.
                    if (code != 0) throw RuntimeException("fetchFonts result is not OK. ($code)")
                    val config = try {
                        // Each begin is paired with an end in a finally block, so the trace
                        // sections stay balanced even when the typeface or buffer step throws.
                        Tracer.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceLoader.impl.createFromFonts(compatInitializer.a, arrayOf(result), 0)
                        val buffer = BufferMapper.map(compatInitializer.a, result.uri)
                        // Both the typeface and the mapped buffer must be present before o_2 is
                        // built from them.
                        if (buffer == null || typeface == null) throw RuntimeException("Unable to open file.")
                        try {
                            Tracer.Section.begin("EmojiCompat.MetadataRepo.create")
                            o_2(typeface, n_2.a(buffer))
                        }
                        finally { Tracer.Section.end() }
                    }
                    finally { Tracer.Section.end() }
                    // b() is called on both the success path and the failure path, after h has
                    // been notified under the lock.
                    synchronized(compatInitializer.d) { compatInitializer.h?.b(config) }
                    compatInitializer.b()
                }
                catch (t: Throwable) { synchronized(compatInitializer.d) {
                    compatInitializer.h?.a(t)
                }
                    compatInitializer.b()
                }
            }
            4 -> Fragment.b(d as Fragment)
            // The pool has no core threads, one maximum thread and zero keep-alive, so its single
            // worker exits once k_2(it, 6) finishes.
            5 -> (d as Context).let { ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>()).execute(k_2(it, 6)) }
            6 -> {
                val client = d as androidx.room.j_2
                client.b.c(client.f)
            }
            7 -> {
                d as androidx.room.l_2
                // Always fails: the captured instance is null here.
                throw NullPointerException()
            }
            8 -> {
                val crashReader = d as NdkCrashReader
                // Crash files are read only when the directory exists. Each known file name fills
                // one field, and any other name is ignored.
                if (FileUtils.exists(crashReader.crashDirectory)) {
                    try {
                        FileUtils.listFiles(crashReader.crashDirectory, null, Loggers.shared)?.forEach { file ->
                            when (file.name) {
                                "crash_log" -> { crashReader.crashLog = FileUtils.readText(file) }
                                "last_view_event" -> { crashReader.lastViewEvent = NdkCrashReader.readLastViewEvent(file, crashReader.eventReader) }
                                "user_information" -> { crashReader.userInformation = crashReader.fileReader.readBytes(file).run { if (isEmpty()) null else String(this, Encoding.charset) } }
                                "network_information" -> { crashReader.networkInformation = crashReader.fileReader.readBytes(file).run { if (isEmpty()) null else String(this, Encoding.charset) } }
                            }
                        }
                    } catch (e: SecurityException) { crashReader.logger.log(Logger.Level.ERROR, j2_2.T(arrayOf(Logger.Target.MAINTAINER, Logger.Target.TELEMETRY)), "Error while trying to read the NDK crash directory", e) }
                    finally { crashReader.cleanUp() }
                }
            }
            9 -> (d as Poller).poll(false)
            10 -> {
                val firebaseMessaging = d as FirebaseMessaging
                val context = firebaseMessaging.d
                val sharedPreferences = (context.applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
                // Setup runs only while this preference flag is false.
                if (!sharedPreferences.getBoolean("proxy_notification_initialized", false)) {
                    // Delegation stays true unless the manifest metadata holds the key explicitly.
                    // A NameNotFoundException also leaves it true.
                    var isNotificationDelegationEnabled = true
                    try {
                        val applicationContext = context.applicationContext
                        val packageManager = applicationContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
                            if (applicationInfo != null) {
                                val metaData = applicationInfo.metaData
                                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    isNotificationDelegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                }
                            }
                        }
                    }
                    catch (e: PackageManager.NameNotFoundException) {}
                    // Below Android Q the work resolves immediately with null. From Q onwards,
                    // ProxyNotificationTask runs synchronously on this thread and completes
                    // completionSource.
                    if (!PlatformVersion.isAtLeastQ()) Tasks.forResult(null)
                    else {
                        val completionSource = TaskCompletionSource<Any>()
                        val proxyJobSuccessListener = ProxyNotificationTask(context, isNotificationDelegationEnabled, completionSource)
                        proxyJobSuccessListener.run()
                        completionSource.getTask()
                    }
                }
            }
            11 -> (d as OnboardingFlowHost).findNavController()?.navigate(R.id.nav_graph_onboarding_action_name, null)
            12 -> (d as ManageFavouritesActivityView).findNavController()?.navigateUp()
            13 -> {
                (d as ProfileScreenNavigatorImpl).findNavController()?.navigate(R.id.nav_graph_profile_action_user_communication_language, null)
            }
            14 -> {
                val navigator = d as TipNavigatorImpl
                navigator.findNavController()?.graphInflater()?.let { inflater ->
                    val graph = inflater.inflate(R.navigation.nav_graph_tips)
                    // The controller is looked up again for setGraph, so nothing is set if it has
                    // gone by then.
                    navigator.findNavController()?.setGraph(graph, null)
                }
            }
            else -> (d as Array<File>?)?.forEach { FileOps.delete(it) }
        }
    }
}
