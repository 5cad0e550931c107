package app.ui.node

class NodeDefaults {
    companion object {
        /**
         * Always 0; reading it also initializes the companion, which touches p_2.
         */
        @JvmField
        val NONE: Int

        init {
            NONE = 0
            // чтение поля запускает инициализацию класса p_2
            androidx.compose.ui.node.p_2.a
        }
    }
}
