package app.providers

/** The UI module of the DI; its formatters come from UiModuleFormatters and UiModuleProviders. */
class UiModule
