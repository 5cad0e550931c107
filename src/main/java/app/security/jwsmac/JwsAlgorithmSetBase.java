/*
 * Keeps a read-only view of the supported JWS algorithm set, rejecting a null set at construction,
 * plus a JwsHeaderMap created with argument 0.
 */
package app.security.jwsmac;

import java.util.Collections;
import java.util.Set;

import jwsalgorithm.JwsAlgorithm;
import jwsheader.JwsHeaderMap;

public abstract class JwsAlgorithmSetBase {
    public final Set<JwsAlgorithm> supportedAlgorithms;
    public final JwsHeaderMap signatureFactory = new JwsHeaderMap(0);

    public JwsAlgorithmSetBase(Set<JwsAlgorithm> supportedJwsAlgs) {
        if (supportedJwsAlgs == null) {
            throw new IllegalArgumentException("The supported JWS algorithm set must not be null");
        }
        // The view blocks changes made through it but still reflects later changes to the caller's
        // set.
        this.supportedAlgorithms = Collections.unmodifiableSet(supportedJwsAlgs);
    }
}
