package app.ui.node

/** Handed to a layer that draws its content again into a reused display list. */
interface ReuseCallback
