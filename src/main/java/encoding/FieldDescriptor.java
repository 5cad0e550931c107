/*
 * Pairs a field name with properties looked up by their class; both public fields are set once, in
 * the constructor.
 */
package encoding;

import java.util.Map;

/** A field's name and its properties (keyed by property type). */
public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }
}
