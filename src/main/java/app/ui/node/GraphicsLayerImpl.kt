/*
 * Describes a drawable layer that records content through drawWithContent and draws into a
 * DrawTarget. It is positioned and sized with packed Long values and takes all transform, shadow,
 * clip and compositing settings in one call. Layers can hit-test a position, map points and bounds
 * forward or inverted, invalidate themselves, and release resources through discardDisplayList and
 * destroy.
 */
package app.ui.node

import geometry.Bounds
import graphics.DrawTarget
import graphics.LayerShape
import unit.Direction
import unit.ScreenDensity

interface GraphicsLayerImpl {

    fun drawInto(canvas: DrawTarget)

    fun drawWithContent(size: ReuseCallback, scope: (Any?) -> Unit)

    fun move(position: Long)

    fun resize(size: Long)

    fun updateLayerProperties(
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        translationY: Float,
        shadowElevation: Float,
        rotationX: Float,
        rotationY: Float,
        rotationZ: Float,
        cameraDistance: Float,
        transformOrigin: Long,
        shape: LayerShape,
        clip: Boolean,
        renderEffect: Long,
        spotShadowColor: Long,
        compositingStrategy: Int,
        layoutDirection: Direction,
        density: ScreenDensity,
    )

    fun discardDisplayList()

    fun isInLayer(position: Long): Boolean

    /**
     * With inverse set, the bounds are mapped through the reverse transform, matching mapPoint's
     * flag.
     */
    fun drawLayer(rect: Bounds, inverse: Boolean)

    fun mapPoint(point: Long, inverse: Boolean): Long

    fun invalidate()

    fun destroy()
}
