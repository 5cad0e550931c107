package drawscope

/** The draw scope a draw node gets with its content under its renamed name: Compose's ContentDrawScope. */
typealias ContentScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
