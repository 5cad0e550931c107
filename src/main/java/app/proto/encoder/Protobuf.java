package app.proto.encoder;

/** The protobuf property of a field (see {@link ProtobufConfig}). */
public interface Protobuf {}
