package app.compat;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class SortOrderComparator implements Comparator {
    /**
     * 0 compares IntRange lengths, 1 compares byte arrays, and any other value compares files by
     * modification time; inputs of another type fail the cast.
     */
    public final int mode;

    public SortOrderComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0: {
                model.IntRange a = (model.IntRange) first;
                model.IntRange b = (model.IntRange) second;
                // Range length is end minus start, so [2,5] (3) sorts before [0,10] (10) and gives
                // -7.
                int sizeA = ((Number) a.end).intValue() - ((Number) a.start).intValue();
                int sizeB = ((Number) b.end).intValue() - ((Number) b.start).intValue();
                return sizeA - sizeB;
            }
            case 1: {
                byte[] a = (byte[]) first;
                byte[] b = (byte[]) second;
                // Shorter arrays always sort first, whatever their contents.
                if (a.length != b.length) {
                    return a.length - b.length;
                }

                for (int i = 0; i < a.length; i++) {
                    if (a[i] != b[i]) {
                        // Bytes compare as signed values, so 0x7f minus (byte)0x80 is
                        // 127-(-128)=255, placing 0x80 first.
                        return a[i] - b[i];
                    }
                }

                return 0;
            }
            default: {
                File file1 = (File) first;
                File file2 = (File) second;
                Charset charset = io.sentry.cache.a_2.y;
                // Oldest file first; a file that cannot be read reports 0 and sorts earliest.
                return Long.compare(file1.lastModified(), file2.lastModified());
            }
        }
    }
}
