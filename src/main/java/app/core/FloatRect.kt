/*
 * Models an immutable rectangle with float edges, where each operation returns a new instance
 * instead of changing this one. The center is packed into one Long by
 * CouponServiceMapper.packFloats, and offsets arrive in the same packed form, unpacked by
 * PackedOffset. Equality and hashing follow Float.compareTo and Float.hashCode, so NaN edges equal
 * each other and 0.0f differs from -0.0f.
 */
package app.core

import utils.NameValidatorFactory

class FloatRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {

    companion object {
        @JvmField
        val ZERO = FloatRect(0.0f, 0.0f, 0.0f, 0.0f)
    }

    fun getPackedCenter(): Long {
        // The center lies half the width past left; for example, (0, 0, 10, 4) packs (5, 2).
        return CouponServiceMapper.packFloats((right - left) / 2.0f + left, (bottom - top) / 2.0f + top)
    }

    fun intersect(other: FloatRect): FloatRect {
        // Edges are not reordered, so disjoint rectangles give left > right or top > bottom. For
        // example, (0,0,10,10) intersected with (5,5,20,20) gives (5,5,10,10).
        return FloatRect(
            Math.max(left, other.left), Math.max(top, other.top),
            Math.min(right, other.right), Math.min(bottom, other.bottom)
        )
    }

    fun translate(dx: Float, dy: Float): FloatRect {
        return FloatRect(left + dx, top + dy, right + dx, bottom + dy)
    }

    fun translateByOffset(offset: Long): FloatRect {
        val f = PackedOffset.xOf(offset) + left
        val f2 = PackedOffset.yOf(offset) + top
        return FloatRect(
            f, f2, PackedOffset.xOf(offset) + right,
            PackedOffset.yOf(offset) + bottom
        )
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is FloatRect) return false

        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        return bottom.compareTo(other.bottom) == 0
    }

    override fun hashCode(): Int {
        var result = left.hashCode()

        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "Rect.fromLTRB(" + NameValidatorFactory.formatFloat(left) + ", " + NameValidatorFactory.formatFloat(top) + ", " +
            NameValidatorFactory.formatFloat(right) + ", " + NameValidatorFactory.formatFloat(bottom) + ")"
    }
}
