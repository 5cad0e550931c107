package colorspace;

import java.util.function.DoubleUnaryOperator;

/** Electro-optical transfer function of an RGB colour space (encoded to linear). */
public interface TransferEotf extends DoubleUnaryOperator {
}
