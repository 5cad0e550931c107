package pu;

/** Hilt's component holder under its renamed package. */
public interface GeneratedComponent extends hiltinternal.GeneratedComponent {
}
