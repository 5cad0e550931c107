/*
 * Empty final deprecated subclass of core.CoreBase that adds no members.
 */
package legacy;

@Deprecated
public final class DeprecatedCoreBase extends core.CoreBase {}
