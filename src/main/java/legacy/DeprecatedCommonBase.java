/*
 * Empty final deprecated subclass of common.CommonBase that adds no members.
 */
package legacy;

@Deprecated
public final class DeprecatedCommonBase extends common.CommonBase {}
