/*
 * Bundles the platform MediaCodec.CryptoInfo with per-sample encryption fields: mode, key and iv
 * arrays, block pattern counts, and per-subsample clear and encrypted byte counts. An instance
 * initializer builds the platform object for every holder.
 */
package media.decoder;

import android.media.MediaCodec.CryptoInfo;
import android.media.MediaCodec.CryptoInfo.Pattern;

import com.google.android.exoplayer2.util.Util;

public final class CryptoInfoHolder {

    public final PatternHolderV24 platformPatternHolder;

    public final CryptoInfo platformCryptoInfo;

    public int mode;

    public byte[] key;

    public byte[] iv;

    public int clearBlocks;

    public int encryptedBlocks;

    public int subSampleCount;

    public int[] numBytesOfClearData;

    public int[] numBytesOfEncryptedData;

    public static final class PatternHolderV24 {
        public final CryptoInfo platformCryptoInfo;

        public final Pattern pattern;

        /**
         * Starts with a 0/0 pattern tied to the given platform CryptoInfo.
         */
        private PatternHolderV24(CryptoInfo platformCryptoInfo) {
            this.platformCryptoInfo = platformCryptoInfo;

            // new Pattern(int,int)
            Pattern pattern = new Pattern(0, 0);
            this.pattern = pattern;
        }
    }


    {
        platformCryptoInfo = new CryptoInfo();

        PatternHolderV24 patternHolderV24 = null;
        // CryptoInfo.Pattern exists only from API 24. On older devices platformPatternHolder stays
        // null, so callers must check it before use.
        if (Util.SDK_INT >= 24) {
            // constructor of PatternHolderV24
            patternHolderV24 = new PatternHolderV24(this.platformCryptoInfo);
        }

        platformPatternHolder = patternHolderV24;
    }

}
