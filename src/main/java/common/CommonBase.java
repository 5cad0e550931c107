/*
 * An empty, open class with no members or behaviour of its own.
 */
package common;

public class CommonBase {}
