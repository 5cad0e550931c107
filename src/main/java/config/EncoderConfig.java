package config;

/** A configuration of encoders; T is the implementing type. */
public interface EncoderConfig<T extends EncoderConfig<T>> {}
