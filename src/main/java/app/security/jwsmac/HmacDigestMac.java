/*
 * Implements the bouncycastle Mac interface as HMAC over a wrapped digest with a fixed 64-byte
 * block. init turns the key into inner and outer pad blocks and primes the digest with the inner
 * pad. update feeds message bytes, and doFinal hashes the inner result again under the outer pad.
 * reset, which doFinal calls, re-primes the digest so the same key can sign the next message; init
 * must run before update or doFinal.
 */
package app.security.jwsmac;

import java.io.Serializable;

import digestparams.DigestParams;
import keybytes.KeyBytesSource;
import keyparams.KeyParameterHolder;
import macdigest.MacDigest;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Mac;

public final class HmacDigestMac implements Mac {
    /**
     * Outer pad block; each init replaces it with a fresh copy of the padded key before XORing.
     */
    public Object opadBlock;
    /**
     * Inner pad block; init overwrites it in place, and reset feeds it back to the digest.
     */
    public final Serializable ipadBlock;
    /**
     * Stored as Object and cast to the bouncycastle Digest at each use, so a value that is not a
     * Digest fails with ClassCastException.
     */
    public final Object digest;
    /**
     * Output length of the wrapped digest; it sizes the inner hash buffer and is reported as the
     * MAC size.
     */
    public final int digestSize;

    public HmacDigestMac(hashing.Digest digest) {
        // Both pads start as 64 zero bytes, the block length init works with.
        this.ipadBlock = new byte[64];
        this.opadBlock = new byte[64];
        this.digest = digest;
        this.digestSize = digest.getDigestSize();
    }

    public HmacDigestMac(int digestSize, KeyBytesSource keyBytesSource, DigestParams digestParams, MacDigest macDigest) {
        this.digest = macDigest;
        this.digestSize = digestSize;
        this.ipadBlock = digestParams;
        this.opadBlock = keyBytesSource;
    }

    @Override
    public final int doFinal(byte[] out, int outOff) {
        int digestLen = this.digestSize;
        // Receives the inner hash, the digest of the inner pad followed by the message, since init
        // or reset primed the digest with the inner pad.
        byte[] onPrimaryInfoChanged = new byte[digestLen];

        Object digest = this.digest;
        ((Digest) digest).doFinal(onPrimaryInfoChanged, 0);

        Digest hashDigest = (Digest) digest;
        // The inner doFinal left the digest reset, so this starts the outer hash: outer pad first,
        // then the inner hash.
        hashDigest.update((byte[]) this.opadBlock, 0, ((byte[]) opadBlock).length);
        hashDigest.update(onPrimaryInfoChanged, 0, digestLen);

        int retValue = hashDigest.doFinal(out, outOff);
        // Re-primes with the inner pad, so the next update starts a new MAC under the same key.
        reset();
        return retValue;
    }

    @Override
    public final String getAlgorithmName() {
        // For example, a digest named SHA-256 gives SHA-256/HMAC.
        return ((Digest) digest).getAlgorithmName() + "/HMAC";
    }

    @Override
    public final int getMacSize() {
        return this.digestSize;
    }

    @Override
    public final void init(CipherParameters params) {
        Object digest = this.digest;
        ((Digest) digest).reset();

        // Throws ClassCastException unless params is a KeyParameterHolder.
        KeyParameterHolder keyParameter = (KeyParameterHolder) params;
        byte[] endSwitchChannel = keyParameter.key;
        int length = endSwitchChannel.length;
        Serializable serializable = this.ipadBlock;

        // Keys longer than the 64-byte block are hashed first
        if (length > 64) {
            // Hashes the long key into the start of the block; a 100-byte key with a 32-byte
            // digest leaves bytes 0..31 as the hash and zeroes bytes 32..63.
            Digest hashDigest = (Digest) digest;
            hashDigest.update(endSwitchChannel, 0, endSwitchChannel.length);
            hashDigest.doFinal((byte[]) serializable, 0);

            for (int dSize = this.digestSize; dSize < ((byte[]) serializable).length; dSize++) {
                ((byte[]) serializable)[dSize] = (byte) 0;
            }
        } else {
            // Shorter keys are copied as-is and zero-filled: a 20-byte key fills bytes 0..19 and
            // zeroes 20..63, and a key of exactly 64 bytes needs no padding.
            System.arraycopy(endSwitchChannel, 0, serializable, 0, endSwitchChannel.length);

            for (int i = endSwitchChannel.length; i < ((byte[]) serializable).length; i++) {
                ((byte[]) serializable)[i] = (byte) 0;
            }
        }

        // The outer block starts as a copy of the padded key, taken before the inner block is
        // XORed in place.
        this.opadBlock = new byte[((byte[]) serializable).length];
        System.arraycopy(serializable, 0, opadBlock, 0, ((byte[]) serializable).length);

        // Inner pad uses 0x36, outer pad uses 0x5c
        for (int i = 0; i < ((byte[]) serializable).length; i++) {
            ((byte[]) serializable)[i] = (byte) (((byte[]) serializable)[i] ^ 0x36);
        }

        for (int j = 0; j < ((byte[]) opadBlock).length; j++) {
            ((byte[]) opadBlock)[j] = (byte) (((byte[]) opadBlock)[j] ^ 0x5c);
        }

        ((Digest) digest).update((byte[]) serializable, 0, ((byte[]) serializable).length);
    }

    @Override
    public final void reset() {
        // Resetting drops any partial message; absorbing the inner pad returns the digest to its
        // state right after init.
        Object obj = this.digest;
        ((Digest) obj).reset();

        ((Digest) obj).update((byte[]) this.ipadBlock, 0, ((byte[]) this.ipadBlock).length);
    }

    @Override
    public final void update(byte msgByte) {
        ((Digest) this.digest).update(msgByte);
    }

    @Override
    public final void update(byte[] msg, int offset, int length) {
        ((Digest) this.digest).update(msg, offset, length);
    }
}
