/*
 * Lets an enum constant carry its own protobuf number.
 */
package app.proto.encoder;

/** An enum with its own protobuf number. */
public interface ProtoEnum {
  int getNumber();
}
