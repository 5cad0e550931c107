package launcher

/** The launcher's view model, built by the DI as app.launcher.ReceiptViewModel. */
typealias LauncherViewModel = app.launcher.ReceiptViewModel
