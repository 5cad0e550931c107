/*
 * Carries one field's protobuf tag as a Protobuf value.
 */
package app.proto.encoder;

/** A field's protobuf tag. */
public final class ProtobufConfig implements Protobuf {
  public final int tag;

  public ProtobufConfig(int tag) {
    this.tag = tag;
  }
}
