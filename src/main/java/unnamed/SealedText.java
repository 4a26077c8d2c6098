package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * The text form of sealed bytes, so they pass through chat apps and can be found again in pasted
 * text. HAN (the only style): the mark U+3299, then 14 bits per CJK ideograph U+4E00..U+8DFF; a
 * last group of 7 bits or fewer takes one of the 128 ideographs from U+8E00 and ends the entry; a
 * longer last group takes a full ideograph followed by U+8E80, which ends the entry.
 */
public final class SealedText {
    static final char MARK = '\u3299';
    static final int FULL = 0x4E00;
    static final int TAIL = 0x8E00;

    public static String format(byte[] bytes, InputStyle style) {
        style.getClass();
        StringBuilder text = new StringBuilder(bytes.length * 4 / 7 + 2).append(MARK);
        int pending = 0;
        int bits = 0;
        for (byte b : bytes) {
            pending = (pending << 8) | (b & 0xFF);
            bits += 8;
            if (bits >= 14) {
                bits -= 14;
                text.append((char) (FULL + (pending >>> bits)));
                pending &= (1 << bits) - 1;
            }
        }
        // Padding stays under 8 bits either way, so the reader's whole bytes are exactly the input.
        if (bits > 7) {
            text.append((char) (FULL + (pending << (14 - bits)))).append((char) (TAIL + 128));
        } else {
            text.append((char) (TAIL + (pending << (7 - bits))));
        }
        return text.toString();
    }

    /** The bytes of every entry in text, in order; text around and between entries is skipped. */
    public static ArrayList<byte[]> splitEntries(String text) {
        ArrayList<byte[]> entries = new ArrayList<>();
        int i = text.indexOf(MARK);
        while (i >= 0) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int pending = 0;
            int bits = 0;
            for (i++; i < text.length(); i++) {
                int c = text.charAt(i);
                boolean tail = c >= TAIL && c < TAIL + 128;
                if (!tail && (c < FULL || c >= TAIL)) break;
                pending = (pending << (tail ? 7 : 14)) | (c - (tail ? TAIL : FULL));
                bits += tail ? 7 : 14;
                while (bits >= 8) {
                    bits -= 8;
                    bytes.write(pending >>> bits);
                    pending &= (1 << bits) - 1;
                }
                if (tail) break;
            }
            if (bytes.size() > 0) entries.add(bytes.toByteArray());
            i = text.indexOf(MARK, i);
        }
        return entries;
    }
}
