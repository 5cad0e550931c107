package colorspace;

import java.util.function.DoubleUnaryOperator;

/** Opto-electronic transfer function of an RGB colour space (linear to encoded). */
public interface TransferOetf extends DoubleUnaryOperator {
}
