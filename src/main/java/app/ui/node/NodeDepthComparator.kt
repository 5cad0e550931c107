package app.ui.node

import androidx.compose.ui.node.e_2
import java.util.Comparator

// Более глубокие узлы идут первыми, при равной глубине порядок задаёт хеш-код
class NodeDepthComparator : Comparator<e_2> {
    override fun compare(a: e_2, b: e_2): Int {
        val depthDiff = b.F1.compareTo(a.F1)
        return if (depthDiff != 0) {
            depthDiff
        } else {
            // Equal hash codes return 0, so a sorted set keeps only one of the two nodes.
            a.hashCode().compareTo(b.hashCode())
        }
    }

    companion object {
        @JvmField
        val INSTANCE = NodeDepthComparator()
    }
}
