/*
 * Declares an empty settings store type and its empty implementation.
 */
package settings

interface SettingsStore

class SettingsStoreImpl : SettingsStore
