/*
 * Lets Robolectric tests drive the app as a user would. It starts PassengerServer on a fixed port,
 * registers a browser, starts the launcher and follows the activities each screen starts. It
 * finishes the AppAuth sign-in by posting the credentials to the server's page, and finds, taps
 * and types into Compose elements through their semantics. The server answers on its own threads,
 * while the main looper only advances when idled, so most helpers go through waitFor. waitFor
 * idles the looper and polls until a value appears. The usual order is installBrowser, launch,
 * follow to the login screen, signIn, next, and then the screen helpers.
 */
package testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerService
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.PassengerServer

/** Runs the program as a phone would: the server stand-in on this machine, a browser, the launcher. */
object Program {
    /**
     * Every server that startServer builds listens on this one port.
     */
    const val PORT = 8088

    /**
     * start returns the server itself, so the caller keeps it in order to stop it later.
     */
    fun startServer(): PassengerServer = PassengerServer(PORT).start()

    /** A browser for the sign-in page, as AppAuth looks for one. */
    fun installBrowser() {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "org.browser.Main" }
            filter = IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            }
        }
        // The entry answers a VIEW intent with the BROWSABLE category on the http scheme, which is
        // the shape of a generic browser query. Installing the package with a signature lets a
        // lookup of that package's info, signatures included, find it.
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE), info)
        pm.installPackage(PackageInfo().apply { packageName = "org.browser"; signatures = arrayOf(Signature("00")) })
    }

    /** Starts the launcher, on a phone whose animations are off (endless progress spinners would keep the main thread busy). */
    fun launch(): Activity {
        // The setting is written before the activity is built, so animators created during setup
        // already read a scale of 0.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The phone binds the consumer SDK's own service (Robolectric runs no service a binding asks for).
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // bindService for ConsumerService is answered with the binder of a service Robolectric
        // creates here, so the SDK's client connects without a real service process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, ConsumerService::class.java),
            ComponentName(app, ConsumerService::class.java), Robolectric.setupService(ConsumerService::class.java).onBind(null))
        return Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    }

    /** The screen that [from] starts next (waiting for it). */
    fun next(from: Activity): Intent {
        // The peek waits without consuming anything; nextStartedActivity then removes the intent,
        // so each call to next moves on to the following start.
        waitFor { shadowOf(from).peekNextStartedActivity() }
        return shadowOf(from).nextStartedActivity
    }

    /** Opens the screen that [from] starts next, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun follow(from: Activity): Activity = next(from).let {
        // The intent must name an explicit component (the !! throws otherwise). It is passed to
        // the built activity, so that activity sees the intent's extras.
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
    }

    /** Plays the browser on the sign-in page that [login] opened and hands its answer back to [login]. */
    fun signIn(login: Activity, phone: String, password: String) {
        // AppAuth starts its own activity for a result; this waits until that start has been
        // recorded.
        val started = waitFor { shadowOf(login).peekNextStartedActivityForResult() }
        shadowOf(login).nextStartedActivityForResult
        // Robolectric records a start for result in both queues, so both are drained to keep a
        // later next from returning the sign-in start.
        shadowOf(login).nextStartedActivity
        // The request and the browser intent come from the extras AppAuth put on that start; the
        // browser intent's data is the authorization page with its query.
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        val page = started.intent.getParcelableExtra<Intent>("authIntent")!!.data.toString()
        // Redirects are not followed, so the server's Location header, which holds the redirect
        // URI with its code or error, can be read instead of fetched.
        val answer = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page)
            .post(FormBody.Builder().add("phone", phone).add("password", password).build()).build()).execute()
        val redirect = Uri.parse(answer.header("Location"))
        // An error parameter becomes AppAuth's exception intent; otherwise the response is parsed
        // from the redirect against the original request.
        val data = if (redirect.getQueryParameter("error") != null) AuthorizationException.fromOAuthRedirect(redirect).toIntent()
            else AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent()
        // The login activity receives the result as if AppAuth's activity had finished with
        // RESULT_OK and this data.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    /** Runs the main thread until [value] gives something (the server answers on its own threads). */
    fun <T> waitFor(value: () -> T?): T {
        // There are at most 500 polls with 20 ms sleeps, about 10 s plus idling time, before the
        // AssertionError. The return inside let leaves waitFor with the first non-null value.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The marker that the map drawn last shows at [latitude], [longitude], once it is there (the map's animations run on). */
    fun markerAt(latitude: Double, longitude: Double) = waitFor {
        // Each poll moves the main looper's clock on by 100 ms so that running map animations
        // advance. Only the last map in maps.MapRenderer.maps is searched, and a marker matches
        // when the summed absolute differences of its latitude and longitude are under 1e-9.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        maps.MapRenderer.maps.last().markers.firstOrNull { Math.abs(it.position.latitude - latitude) + Math.abs(it.position.longitude - longitude) < 1e-9 }
    }

    /**
     * The Compose root of the screen that [activity]'s navigation host shows, laid out as a frame would lay it out
     * (Robolectric draws no frames; lazy lists and grids compose their items in layout).
     */
    fun screen(activity: FragmentActivity): RootForTest? =
        ((activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull()?.view as? ViewGroup)
            ?.getChildAt(0) as? RootForTest)?.apply { measureAndLayoutForTest() }

    /** Taps the enabled element showing [text] on [activity]'s screen, once it shows. */
    fun click(activity: FragmentActivity, text: String) = waitFor {
        // Passing true reads the merged tree, so a button's inner text merges into the clickable
        // node. The test waits until an enabled node with exactly this text has an OnClick action,
        // then invokes it once.
        screen(activity)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsProperties.Disabled !in node.config
        }?.config?.getOrNull(SemanticsActions.OnClick)?.action
    }.invoke()

    /** Taps the element labelled [label] (its text, field text or description, or the enabled clickable holding it) anywhere on [activity]'s window, once it shows. */
    fun tap(activity: Activity, label: String) = waitFor {
        // Each root is measured and laid out first. The matched node itself may be disabled or
        // unclickable; the walk up its parents returns the nearest enabled OnClick, and the test
        // keeps polling while there is none.
        roots(activity.window.decorView).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { node ->
            (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == label ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true)
        }?.let { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick)?.action?.takeUnless { SemanticsProperties.Disabled in n.config } } }
    }.invoke()

    /** Types [text] into the text field tagged [tag] on [activity]'s window, once it shows. */
    fun type(activity: Activity, tag: String, text: String) = waitFor {
        // The node is found by its test tag, and the roots are not laid out first; SetText
        // replaces the field's whole text with the given text.
        roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }?.config?.getOrNull(SemanticsActions.SetText)?.action
    }.invoke(AnnotatedString(text))

    /** The Compose roots in [v] and the views it holds (an Android view hosted in Compose may hold more). */
    fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** The texts that [activity] shows: its views' texts and its Compose content's (only the outer Compose root's if not [nested]). */
    fun texts(activity: Activity, nested: Boolean = true): List<String> = textsOf(activity.window.decorView, nested)

    /** The texts under [root] (a window's views, e.g. a dialog's): its views' texts and its Compose content's. */
    fun textsOf(root: View, nested: Boolean = true): List<String> {
        // Idling first lets pending updates show up before the texts are collected.
        shadowOf(Looper.getMainLooper()).idle()
        val found = mutableListOf<String>()
        fun node(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
            // The unmerged tree is walked node by node, so each text is counted at the node that
            // holds it, and an empty field adds nothing.
            n.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() }?.let { found += it }
            n.children.forEach(::node)
        }
        fun view(v: View) {
            // isShown requires the view and all its ancestors to be visible, so texts in hidden
            // containers are skipped.
            when (v) {
                is TextView -> if (v.isShown && v.text.isNotEmpty()) found += v.text.toString()
                is ViewGroup -> {
                    // With nested false, the return ends only this call. The children of any
                    // Compose root are then skipped, including views it hosts, while its siblings
                    // are still visited by the parent's loop.
                    if (v is RootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode).also { if (!nested) return }
                    (0 until v.childCount).forEach { view(v.getChildAt(it)) }
                }
            }
        }
        view(root)
        return found
    }
}
