/*
 * Signs and verifies messages with an RSA-style block cipher: update feeds bytes into a digest,
 * and padBlock lays the final hash into a modulus-sized block that the cipher transforms. init
 * must come first, because it stores the key, creates the shared buffer and resets the digest. The
 * buffer and digest are shared by signing, verifying and padBlock.
 */
package app.signing;

import java.math.BigInteger;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Signer;

import params.RsaPrivateKeyParams;
import util.BigIntegerUtils;
import util.ByteArrays;

public final class Iso9796Signer implements Signer
{
    public final AsymmetricBlockCipher cipher;
    public final Digest  digest;
    public final int  trailerByte;

    public RsaPrivateKeyParams keyParams;
    public byte[]           buffer;

    public Iso9796Signer(Digest hash, AsymmetricBlockCipher signer)
    {
        cipher = signer;
        digest = hash;

        // An unmapped digest name throws here, so every instance has a trailer.
        Integer trailer = DigestTrailers.trailers.get(hash.getAlgorithmName());

        if (trailer == null)
            throw new IllegalArgumentException("no valid trailer for digest: " + hash.getAlgorithmName());

        trailerByte = trailer.intValue();
    }

    @Override
    public final boolean verifySignature(byte[] signature)
    {
        try {
            // The recovered block replaces buffer, and any cipher failure counts as a bad
            // signature.
            buffer = cipher.processBlock(signature, 0, signature.length);
        } catch (Exception e) {
            return false;
        }

        BigInteger value  = new BigInteger(1, buffer);

        // A valid block ends in nibble 0xc; signing emits min(v, n-v), so n minus value is tried
        // as the other candidate.
        if ((value.intValue() & 0xf) != 0xc) {
            if (((value = keyParams.modulus.subtract(value)).intValue() & 0xf) != 0xc)
                return false;
        }

        final int     trailer   = this.trailerByte;
        // Rebuilds the expected block into buffer, so the recovered bytes now live only in value.
        padBlock(trailer);

        final byte[]     testBlock = BigIntegerUtils.toUnsignedBytes(buffer.length, value);
        boolean result = ByteArrays.constantTimeEquals(buffer, testBlock);

        // For trailer 0x3acc, a block whose second-to-last byte is 0x40 is also accepted.
        if ((trailer == 0x3acc) && !result) {
            buffer[buffer.length - 2] = 0x40;

            result = ByteArrays.constantTimeEquals(buffer, testBlock);
        }

        final byte[]  buf = this.buffer;
        int     i   = 0;

        for (; i != buf.length; i++) { buf[i] = 0; }
        for (i = 0; i != testBlock.length; i++) { testBlock[i] = 0; }

        return result;
    }

    @Override
    public final byte[] generateSignature() throws CryptoException
    {
        final int trailer = this.trailerByte;

        // padBlock finalizes the digest, which also resets it for the next message.
        padBlock(trailer);

        final byte[] bytes = buffer;
        int     i      = 0;
        int     ib     = buffer.length;
        byte[]  block0 = cipher.processBlock(bytes, 0, ib);
        BigInteger value  = new BigInteger(1, block0);

        final byte[] buf = this.buffer;

        for (; i != buf.length; i++) { buf[i] = 0; }

        BigInteger modulus = keyParams.modulus;
        // Emits the smaller of value and n-value, and verifySignature undoes this choice.
        BigInteger sig = value.min(modulus.subtract(value));

        // Left-padded to the modulus byte length, so every signature has the same size.
        return BigIntegerUtils.toUnsignedBytes(BigIntegerUtils.unsignedByteLength(modulus), sig);
    }

    /**
     * Lays out the block in the buffer: 0x6b, 0xbb filler bytes, 0xba,
     * the digest and then the trailer.
     *
     * @param trailer trailer
     */
    public final void padBlock(int trailer)
    {
        final Digest dig     = this.digest;
        final int size   = dig.getDigestSize();
        int offset = 0;

        // Example: a 128-byte block with a 32-byte digest and two-byte trailer gives offset 94,
        // with the digest at 94..125, the trailer at 126..127, 0xba at 93 and 0xbb at 1..92.
        if (trailer == 0xbc) {
            offset = buffer.length - size - 1;

            dig.doFinal(buffer, offset);

            buffer[buffer.length - 1] = (byte)0xbc;
        } else {
            offset = buffer.length - size - 2;

            dig.doFinal(buffer, offset);

            buffer[buffer.length - 2] = (byte)(trailer >>> 8);
            buffer[buffer.length - 1] = (byte)trailer;
        }

        buffer[0] = 0x6b;
        int lower = offset - 2;

        // The fill loop needs lower to be at least zero.
        for (int i = lower; i != 0; i--) { buffer[i] = (byte)0xbb; }

        buffer[--offset] = (byte)0xba;
    }

    @Override
    public final void init(boolean forSigning, CipherParameters p)
    {
        // A non-RsaPrivateKeyParams argument fails the cast with ClassCastException.
        keyParams = (RsaPrivateKeyParams)p;
        cipher.init(forSigning, keyParams);
        // The modulus byte length is rounded up, so 2048 bits gives 256 and 1025 bits gives 129.
        buffer = new byte[(keyParams.modulus.bitLength() + 7) / 8];
        digest.reset();
    }

    @Override
    public final void update(byte arg)
    {
        // Only the digest sees message bytes, and the message itself is never kept.
        digest.update(arg);
    }

    @Override
    public final void update(byte[] in, int off, int len)
    {
        digest.update(in, off, len);
    }

    @Override
    public final void reset()
    {
        // Clears only the digest, while the key and buffer stay for the next message.
        digest.reset();
    }

}
