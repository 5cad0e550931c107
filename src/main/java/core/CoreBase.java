/*
 * An empty class that adds no state or behaviour of its own.
 */
package core;

public class CoreBase {}
