// Stand-in for the map renderer of Google Play services (the maps SDK loads it from Play services, which can't run here).
// The maps SDK builds MapView and GoogleMap on delegate interfaces that its renderer implements; these are given here
// as plain proxies, so that MapView shows a map whose camera, markers, polygons and padding the code sets take effect
// and can be read back. It is installed as the SDK's renderer by the app's map start step.
package maps

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.zzar
import com.google.android.gms.maps.internal.zzca
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import initialization.SuspendInitializer
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** One map the renderer drew: what the code did to it. */
class RenderedMap {
    var camera: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    var padding = listOf(0, 0, 0, 0)
        private set
    val markers = mutableListOf<RenderedMarker>()
    val polygons = mutableListOf<PolygonOptions>()
    private val listeners = mutableMapOf<String, Any?>()

    /** The user drags the map so that its centre is [target]: the camera moves, then comes to rest. */
    fun drag(target: LatLng) = moveTo(CameraPosition(target, camera.zoom, camera.tilt, camera.bearing))

    /**
     * Only the camera idle listener is ever called here, while the real map also tells its camera
     * move listeners as the camera moves.
     */
    private fun moveTo(position: CameraPosition) {
        camera = position
        (listeners["setOnCameraIdleListener"] as? zzp)?.zzb()
    }

    internal val delegate: Any = proxy(Class.forName("com.google.android.gms.maps.internal.IGoogleMapDelegate")) { method, args ->
        when (method.name) {
            "getCameraPosition" -> camera
            "moveCamera", "animateCamera" -> moveTo(cameraUpdate(args!![0], camera))
            "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                // Animated moves take effect at once and their callback is called at once, where
                // the real map animates the camera over time before it calls back.
                moveTo(cameraUpdate(args!![0], camera))
                (args.last() as? zzd)?.zzb()
            }
            "setPadding" -> padding = args!!.map { it as Int }
            "addMarker" -> RenderedMarker(args!![0] as MarkerOptions, this).also { markers += it }.delegate
            "addPolygon" -> (args!![0] as PolygonOptions).let { options ->
                polygons += options
                proxy(Class.forName("com.google.android.gms.internal.maps.zzaa")) { m, _ -> if (m.name == "zzo") polygons.remove(options) else null }
            }
            "clear" -> { markers.clear(); polygons.clear() }
            else -> if (method.name.startsWith("setOn")) listeners[method.name] = args?.firstOrNull() else null
        }
    }
}

/** A marker on a rendered map. */
class RenderedMarker(val options: MarkerOptions, private val map: RenderedMap) {
    var position: LatLng = options.position
        private set
    private var tag: IObjectWrapper? = null
    private val id = "m${System.identityHashCode(this)}"

    internal val delegate: Any = proxy(Class.forName("com.google.android.gms.internal.maps.zzx")) { method, args ->
        when (method.name) {
            "zzi" -> position
            "zzu" -> position = args!![0] as LatLng
            "zzj" -> id
            "zzg" -> id.hashCode()
            "zzh" -> tag
            "zzx" -> tag = args!![0] as IObjectWrapper?
            "zzn" -> map.markers.remove(this)
            "zzC" -> args!![0] === delegate
            else -> null
        }
    }
}

/** The renderer: the maps it drew, newest last. */
object MapRenderer {
    val maps = mutableListOf<RenderedMap>()

    /** Installs the renderer as the one the maps SDK loads. */
    fun install() {
        val creator = proxy(zzf::class.java) { method, args ->
            when (method.name) {
                "zzd" -> 1
                "zze" -> cameraUpdates
                "zzj" -> proxy(Class.forName("com.google.android.gms.internal.maps.zzi")) { _, _ -> ObjectWrapper.wrap(Any()) }
                "zzg" -> mapView(ObjectWrapper.unwrap(args!![0] as IObjectWrapper) as Context)
                else -> null
            }
        }
        zzca::class.java.getDeclaredField("zzc").apply { isAccessible = true }.set(null, creator)
    }

    private fun mapView(context: Context): Any {
        val map = RenderedMap().also { maps += it }
        val view = FrameLayout(context)
        // The view handed to the SDK is an empty FrameLayout, so nothing appears on screen, unlike
        // the real renderer, which draws the map's tiles, markers and shapes. Lifecycle calls on
        // the view get zero answers.
        return proxy(Class.forName("com.google.android.gms.maps.internal.IMapViewDelegate")) { method, args ->
            when (method.name) {
                "getView" -> ObjectWrapper.wrap(view)
                "getMapAsync" -> (args!![0] as zzar).zzb(map.delegate as com.google.android.gms.maps.internal.IGoogleMapDelegate)
                else -> null
            }
        }
    }

    /** Camera updates carry what they do to a camera position. */
    private val cameraUpdates = proxy(Class.forName("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate")) { method, args ->
        val update: (CameraPosition) -> CameraPosition = when (method.name) {
            "newCameraPosition" -> { _ -> args!![0] as CameraPosition }
            "newLatLng" -> { c -> CameraPosition(args!![0] as LatLng, c.zoom, c.tilt, c.bearing) }
            "newLatLngZoom" -> { c -> CameraPosition(args!![0] as LatLng, args[1] as Float, c.tilt, c.bearing) }
            "zoomTo" -> { c -> CameraPosition(c.target, args!![0] as Float, c.tilt, c.bearing) }
            else -> { c -> c }
        }
        // CameraUpdateFactory's other updates, such as newLatLngBounds or zoomIn, leave the camera
        // as it is here, unlike the real ones, which move it.
        ObjectWrapper.wrap(update)
    }
}

@Suppress("UNCHECKED_CAST")
private fun cameraUpdate(wrapper: Any?, camera: CameraPosition): CameraPosition =
    (ObjectWrapper.unwrap(wrapper as IObjectWrapper) as (CameraPosition) -> CameraPosition)(camera)

/** A proxy of a renderer interface; calls it doesn't answer return their type's zero. */
@Suppress("UNCHECKED_CAST")
private fun <T> proxy(type: Class<T>, answer: (Method, Array<out Any?>?) -> Any?): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
        when (method.name) {
            "asBinder" -> null
            "equals" -> self === args!![0]
            "hashCode" -> System.identityHashCode(self)
            "toString" -> type.simpleName
            else -> answer(method, args).takeUnless { it == Unit } ?: zero(method.returnType)
        }
    } as T

private fun zero(type: Class<*>): Any? = when (type) {
    java.lang.Boolean.TYPE -> false
    Integer.TYPE -> 0
    java.lang.Float.TYPE -> 0f
    java.lang.Double.TYPE -> 0.0
    java.lang.Long.TYPE -> 0L
    else -> null
}

/** The app's map start step with the renderer installed first (it runs before any map is made). */
class MapRendererInitializer(private val mapInitializer: SuspendInitializer) : SuspendInitializer {
    override suspend fun initialize() {
        MapRenderer.install()
        mapInitializer.initialize()
    }
}
