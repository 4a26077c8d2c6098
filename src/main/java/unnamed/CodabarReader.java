/*
 * Finds and decodes a Codabar barcode in one pixel row for the zxing one-dimensional reader.
 * decodeRow first turns the row into widths of alternating white and black runs in counters. It
 * then tries each bar as the start of a start/stop character and reads seven-element characters
 * through toPatternIndex until a second start/stop character appears or the runs end. The decoded
 * widths are checked against narrow and wide averages, the start and stop characters are checked
 * and usually stripped, and a Result spanning the symbol is returned. counters, counterLength and
 * result are reused between calls, so one instance cannot decode two rows at the same time.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;

import java.util.Arrays;
import java.util.Map;

public final class CodabarReader extends OneDReader {
   public static final char[] ALPHABET_CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-', '$', ':', '/', '.', '+', 'A', 'B', 'C', 'D'};
   /**
    * Each entry is a 7-bit mask of which elements of a character are wide, with the first element
    * in bit 6. Its index matches the same position in ALPHABET_CHARS.
    */
   public static final int[] CODE_PATTERNS = new int[]{3, 6, 9, 96, 18, 66, 33, 36, 48, 72, 12, 24, 69, 81, 84, 21, 26, 41, 11, 14};
   public static final char[] START_END_CHARS = new char[]{'A', 'B', 'C', 'D'};
   /**
    * While decoding, this holds alphabet indexes stored as chars; after validation it holds the
    * decoded characters.
    */
   public final StringBuilder result;
   /**
    * Run widths: even indexes hold white runs and odd indexes hold black runs. The array grows by
    * doubling and is reused across rows.
    */
   public int[] counters;
   /**
    * Number of valid entries in counters.
    */
   public int counterLength;

   public CodabarReader() {
      this.result = new StringBuilder(20);
      this.counters = new int[80];
      this.counterLength = 0;
   }

   public static boolean arrayContains(char[] array, char key) {
      for (char candidate : array) {
         if (candidate == key) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Result decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException {
      // Clear the run widths left over from the previous row.
      Arrays.fill(this.counters, 0);
      this.counterLength = 0;
      // Scanning begins at the first set bit. counters[0] therefore holds the leading white margin,
      // and bars land at odd indexes.
      int position = row.getNextSet(0);
      int end = row.getSize();
      // A row with no set bit has no bars to decode.
      if (position >= end) {
         throw NotFoundException.getNotFoundInstance();
      }

      // record the widths of alternating bars and spaces
      boolean isWhite = true;
      // Counting starts at position so the first stored run has the full width of the white
      // margin; a first bar at 12 gives counters[0] = 12.
      int count = position;

      for (; position < end; position++) {
         // A pixel of the current colour extends the run, and the first pixel of the other colour
         // closes it.
         if (row.get(position) != isWhite) {
            count++;
         } else {
            this.counters[this.counterLength] = count;
            this.counterLength++;
            // Grow as soon as the array is full, so the next store always has room.
            if (this.counterLength >= this.counters.length) {
               int[] grown = new int[this.counterLength * 2];
               System.arraycopy(this.counters, 0, grown, 0, this.counterLength);
               this.counters = grown;
            }

            isWhite = !isWhite;
            count = 1;
         }
      }

      // Store the run that is still open at the end of the row.
      this.counters[this.counterLength] = count;
      this.counterLength++;
      if (this.counterLength >= this.counters.length) {
         int[] grown = new int[this.counterLength * 2];
         System.arraycopy(this.counters, 0, grown, 0, this.counterLength);
         this.counters = grown;
      }

      // Candidate start characters begin at odd indexes, which always hold bars.
      for (int startOffset = 1; startOffset < this.counterLength; startOffset += 2) {
         int charOffset = this.toPatternIndex(startOffset);
         if (charOffset != -1 && arrayContains(START_END_CHARS, ALPHABET_CHARS[charOffset])) {
            int patternSize = 0;

            // Total width of the start character's seven elements, used for the quiet-zone check
            // below.
            for (int j = startOffset; j < startOffset + 7; j++) {
               patternSize += this.counters[j];
            }

            // the start character needs leading whitespace of at least half its width
            if (startOffset == 1 || this.counters[startOffset - 1] >= patternSize / 2) {
               this.result.setLength(0);
               // nextStart is the counter index of the character being read.
               int nextStart = startOffset;

               while (true) {
                  charOffset = this.toPatternIndex(nextStart);
                  if (charOffset == -1) {
                     throw NotFoundException.getNotFoundInstance();
                  }

                  // The alphabet index is kept as a char for now and is mapped to its letter only
                  // after the width checks pass.
                  this.result.append((char)charOffset);
                  // Seven elements plus the one gap that separates characters.
                  int following = nextStart + 8;
                  // Reading stops at a second start/stop character, or when no further full
                  // character fits. Any unmatched character before that aborts the row through the
                  // -1 check above.
                  if (this.result.length() > 1 && arrayContains(START_END_CHARS, ALPHABET_CHARS[charOffset]) || following >= this.counterLength) {
                     nextStart += 7;
                     // nextStart now indexes the whitespace after the last character. If following
                     // has run past counterLength, the row ended there and the trailing-whitespace
                     // check is skipped.
                     int trailingWhitespace = this.counters[nextStart];
                     int lastPatternSize = 0;

                     // Offsets -8 through -2 from following are the seven elements of the last
                     // character.
                     for (int k = -8; k < -1; k++) {
                        lastPatternSize += this.counters[following + k];
                     }

                     // the end character needs trailing whitespace of at least half its width
                     if (following < this.counterLength && trailingWhitespace < lastPatternSize / 2) {
                        throw NotFoundException.getNotFoundInstance();
                     }

                     // average narrow and wide widths of bars and spaces
                     int[] sizes = new int[]{0, 0, 0, 0};
                     int[] counts = new int[]{0, 0, 0, 0};
                     int last = this.result.length() - 1;
                     int pos = startOffset;

                     for (int k = 0; k <= last; k++) {
                        int pattern = CODE_PATTERNS[this.result.charAt(k)];

                        for (int j = 6; j >= 0; j--) {
                           // Category 0 is a narrow bar, 1 a narrow space, 2 a wide bar and 3 a
                           // wide space. The parity of j picks bar or space. The pattern's low
                           // bit, consumed from the last element backward, picks narrow or wide.
                           int category = (j & 1) + (pattern & 1) * 2;
                           sizes[category] += this.counters[pos + j];
                           counts[category]++;
                           pattern >>= 1;
                        }

                        // Skip the seven elements and the gap to reach the next character.
                        pos += 8;
                     }

                     float[] maxes = new float[4];
                     float[] mins = new float[4];

                     // For bars (k = 0) and spaces (k = 1), the narrow/wide boundary is the
                     // midpoint of the two averages, and a wide element may be about twice the
                     // wide average. For example, narrow bars summing 10 over 5 and wide bars
                     // summing 12 over 2 give averages 2 and 6, a boundary of 4, and a wide
                     // maximum of (24 + 1.5) / 2 = 12.75.
                     for (int k = 0; k < 2; k++) {
                        mins[k] = 0.0F;
                        int wide = k + 2;
                        float narrowAverage = (float)sizes[k] / counts[k];
                        float wideSize = sizes[wide];
                        float wideCount = counts[wide];
                        maxes[k] = mins[wide] = (wideSize / wideCount + narrowAverage) / 2.0F;
                        maxes[wide] = (wideSize * 2.0F + 1.5F) / wideCount;
                     }

                     // every element must fit within the bounds of its category
                     pos = startOffset;

                     for (int k = 0; k <= last; k++) {
                        int pattern = CODE_PATTERNS[this.result.charAt(k)];

                        for (int j = 6; j >= 0; j--) {
                           int category = (j & 1) + (pattern & 1) * 2;
                           float size = this.counters[pos + j];
                           if (size < mins[category] || size > maxes[category]) {
                              throw NotFoundException.getNotFoundInstance();
                           }

                           pattern >>= 1;
                        }

                        pos += 8;
                     }

                     // Replace each stored index with its alphabet character.
                     for (int k = 0; k < this.result.length(); k++) {
                        this.result.setCharAt(k, ALPHABET_CHARS[this.result.charAt(k)]);
                     }

                     if (!arrayContains(START_END_CHARS, this.result.charAt(0))) {
                        throw NotFoundException.getNotFoundInstance();
                     }

                     if (!arrayContains(START_END_CHARS, this.result.charAt(this.result.length() - 1))) {
                        throw NotFoundException.getNotFoundInstance();
                     }

                     // At least four characters are needed: start, stop and two or more in
                     // between.
                     if (this.result.length() <= 3) {
                        throw NotFoundException.getNotFoundInstance();
                     }

                     // Start and stop characters are kept only when the caller asks for them
                     // through the hint.
                     if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
                        this.result.deleteCharAt(this.result.length() - 1);
                        this.result.deleteCharAt(0);
                     }

                     int runningCount = 0;

                     // Edges are summed run widths, so x is measured from the row's start.
                     for (int k = 0; k < startOffset; k++) {
                        runningCount += this.counters[k];
                     }

                     // left is the x of the start character's first bar.
                     float left = runningCount;

                     for (int k = startOffset; k < nextStart; k++) {
                        runningCount += this.counters[k];
                     }

                     // right is the x just past the last character's final bar, because nextStart
                     // indexes the whitespace after it.
                     float right = runningCount;
                     ResultPoint[] points = new ResultPoint[]{new ResultPoint(left, rowNumber), new ResultPoint(right, rowNumber)};
                     Result decoded = new Result(this.result.toString(), null, points, BarcodeFormat.CODABAR);
                     // Attaches the symbology identifier metadata for Codabar results.
                     decoded.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]F0");
                     return decoded;
                  }

                  nextStart = following;
               }
            }
         }
      }

      // No bar began a start character that had a large enough quiet zone and decoded fully.
      throw NotFoundException.getNotFoundInstance();
   }

   /**
    * Classifies the seven runs from position as narrow or wide and returns the matching alphabet
    * index. It returns -1 when the pattern is not in the table or when fewer than eight runs
    * remain from position.
    */
   public final int toPatternIndex(int position) {
      int end = position + 7;
      if (end < this.counterLength) {
         int[] theCounters = this.counters;
         int minBar = Integer.MAX_VALUE;
         int maxBar = 0;

         for (int j = position; j < end; j += 2) {
            int width = theCounters[j];
            if (width < minBar) {
               minBar = width;
            }

            if (width > maxBar) {
               maxBar = width;
            }
         }

         // A bar counts as wide when it is above the midpoint of the widest and narrowest bars;
         // when all bars are equal, none is wide.
         int thresholdBar = (minBar + maxBar) / 2;
         int minSpace = Integer.MAX_VALUE;
         int maxSpace = 0;

         for (int j = position + 1; j < end; j += 2) {
            int width = theCounters[j];
            if (width < minSpace) {
               minSpace = width;
            }

            if (width > maxSpace) {
               maxSpace = width;
            }
         }

         // Spaces get their own midpoint, from the three space runs.
         int thresholdSpace = (minSpace + maxSpace) / 2;
         // The mask starts one bit above the seven used, so element 0 sets bit 6 and element 6
         // sets bit 0. For example, only the last two elements wide gives pattern 3.
         int bitmask = 128;
         int pattern = 0;

         for (int j = 0; j < 7; j++) {
            int threshold = (j & 1) == 0 ? thresholdBar : thresholdSpace;
            bitmask >>= 1;
            if (theCounters[position + j] > threshold) {
               pattern |= bitmask;
            }
         }

         // Linear search over the twenty patterns; a miss falls through to -1.
         for (int index = 0; index < CODE_PATTERNS.length; index++) {
            if (CODE_PATTERNS[index] == pattern) {
               return index;
            }
         }
      }

      return -1;
   }
}
