package unnamed;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public abstract class ImeUtils {
    public static final float DEFAULT_PADDING = 16.0f;
    public static final float HEIGHT_LARGE = 80.0f;
    public static final float PADDING_LARGE = 20.0f;
    public static final float TEXT_SIZE_SMALL = 12.0f;

    public static final int MAX_COLUMNS = 10;
    public static final int MAX_ROWS = 9;
    public static final int ROW_LIMIT = 12;

    public static MutableState activeState;
    public static MutableState pendingState;

    /**
     * Returns the extra shift needed so an ellipsized left-to-right line (direction 1) whose left
     * edge sits before 0 still shows its ellipsis; any other line gives 0. startOffset is the
     * ellipsis x measured from the line's left edge, and endOffset adds the width of the ellipsis
     * character. Example: lineLeft -30, ellipsis at x 120, ellipsis width 10, layout width 200
     * give startOffset 150 and endOffset 160, so the result is 30 + 40 = 70, or 30 + 20 = 50 in
     * the halved branch.
     */
    public static final float getLeftEllipsisOffset(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        ThreadLocal layoutCache = TextLayoutCache.threadLocal;
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
            float startOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + layout.getLineStart(line)) - lineLeft;
            float endOffset = startOffset + (paint.measureText("…"));
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            // A null alignment maps to -1 and so takes the full-gap path; only an alignment that
            // the switch map turns into 1 splits the leftover width in half.
            if ((paragraphAlignment == null ? -1 : AlignmentMaps.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                float abs = Math.abs(lineLeft);
                return abs + ((layout.getWidth() - endOffset) / 2.0f);
            }
            int width = layout.getWidth();
            return Math.abs(lineLeft) + (width - endOffset);
        }
        return 0.0f;
    }

    /**
     * Mirror of getLeftEllipsisOffset for right-to-left lines (direction -1) whose right edge runs
     * past the layout width; the result is zero or negative. Example: width 200, lineRight 230,
     * ellipsis at x 80, ellipsis width 10 give endOffset 160 and overflow -30, so the result is
     * -30 - 40 = -70, or -30 - 20 = -50 when halved.
     */
    public static final float getRightEllipsisOffset(Layout layout, int line, Paint paint) {
        float overflow;
        float width;
        ThreadLocal layoutCache = TextLayoutCache.threadLocal;
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            int i2 = -1;
            if (paragraphDirection == i2 && layout.getWidth() < layout.getLineRight(line)) {
                float startOffset = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line));
                float lineRight = layout.getLineRight(line) - startOffset;
                float endOffset = lineRight + (paint.measureText("…"));
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                if ((paragraphAlignment == null ? i2 : AlignmentMaps.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    width = (layout.getWidth() - endOffset) / 2.0f;
                } else {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    width = layout.getWidth() - endOffset;
                }
                // overflow is always negative here, because this branch is entered only when
                // lineRight exceeds the layout width.
                return overflow - width;
            }
        }
        return 0.0f;
    }

    /**
     * Reads the platform's emoji consistency set through reflection, so the code still runs on
     * systems where the class or its method does not exist. Any failure or a null result yields
     * the immutable empty set.
     */
    public static Set getEmojiConsistencySet() {
        try {
            // invoke receives null because the method is static; a missing class, a missing method
            // and a failure inside the call all land in the Throwable catch.
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                    .invoke(null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            // Only a set made entirely of code point arrays is usable
            for (Object item : set) {
                if (!(item instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set;
        } catch (Throwable e) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Builds a '|'-joined list of stream use names from the flag bits, always in the order 4, 1, 2
     * regardless of the bit values; other bits are ignored, and 0 gives an empty string. Example:
     * flags 7 give IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE, and flags 5 give IMAGE_CAPTURE|PREVIEW.
     */
    public static String describeStreamUses(int flags) {
        ArrayList<String> names = new ArrayList<>();
        if ((flags & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        if ((flags & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((flags & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = names.iterator();
        // The separator is appended only when another name follows, so the result never ends with
        // '|'.
        if (iterator.hasNext()) {
            while (true) {
                builder.append(iterator.next());
                if (!iterator.hasNext()) {
                    break;
                }
                builder.append("|");
            }
        }
        return builder.toString();
    }

    /**
     * Builds an Intent for the activity's declared parent, or returns null when none is declared.
     * The parent is resolved in the child's package, and whether the parent declares a parent of
     * its own decides the intent form; lookup failures propagate from getParentActivityName.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName componentName) {
        String className = getParentActivityName(context, componentName);
        if (className == null) {
            return null;
        }
        ComponentName parent = new ComponentName(componentName.getPackageName(), className);
        // A parent with no parent of its own gets a main-activity intent; otherwise a plain
        // explicit intent to the parent component is returned.
        if (getParentActivityName(context, parent) == null) {
            return Intent.makeMainActivity(parent);
        }
        return new Intent().setComponent(parent);
    }

    /**
     * Reads the parent activity from the manifest attribute first, then from the meta-data key,
     * and returns null when neither exists. A name starting with '.' is prefixed with context's
     * package name, not the component's; for example, package a.b with meta-data '.Home' gives
     * 'a.b.Home'.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) {
        try {
            ActivityInfo activityInfo = context.getPackageManager()
                    .getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
            String parentActivityName = activityInfo.parentActivityName;
            if (parentActivityName != null) {
                return parentActivityName;
            }
            Bundle metaData = activityInfo.metaData;
            if (metaData == null) {
                return null;
            }
            String name = metaData.getString("android.support.PARENT_ACTIVITY");
            if (name == null) {
                return null;
            }
            if (name.charAt(0) == '.') {
                return context.getPackageName() + name;
            }
            return name;
        } catch (Throwable thrown) {
            // Any failure, including the package manager's NameNotFoundException, is rethrown
            // unchanged through sneakyThrow, so callers see the original exception type even
            // though no throws clause declares it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * selection is a packed range; taking its min and max first makes a backwards selection give
     * the same slice as a forwards one, and a collapsed selection gives an empty slice.
     */
    public static final AnnotatedText getSelectedText(TextValue value) {
        AnnotatedText text = value.text;
        long selection = value.selection;
        return text.subSequence(TextRanges.min(selection), TextRanges.max(selection));
    }

    /**
     * Reserves a new empty file in the cache directory, named from the process id, the thread id
     * and a counter so that concurrent threads and processes do not collide. Returns null when
     * there is no cache directory or when all 100 names are taken or fail.
     */
    public static File createTempFontFile(Context context) {
        File rootDir = context.getCacheDir();
        if (rootDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(rootDir, TextUtil.concat(prefix, i));
            try {
                // createNewFile succeeds only for a free name, so an existing file is never
                // reused; an IOException just moves on to the next counter.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Returns up to maxChars characters starting at the selection's later end. Example: text
     * length 6, selection 2..5 and maxChars 3 give start 5 and end 8, which is clamped to 6, so
     * one character is returned.
     */
    public static final AnnotatedText getTextAfterSelection(TextValue value, int maxChars) {
        AnnotatedText text = value.text;
        long selection = value.selection;
        int start = TextRanges.max(selection);
        // (maxChars ^ end) & (start ^ end) is negative only when both addends share a sign that
        // end lacks, that is, when the addition wrapped. For example, start 5 with maxChars
        // Integer.MAX_VALUE wraps negative and selects the full text length instead.
        int end = start + maxChars;
        // An overflowing end falls back to the whole text
        return text.subSequence(start, Math.min(((maxChars ^ end) & (start ^ end)) < 0 ? text.text.length() : end,
                text.text.length()));
    }

    /**
     * Returns up to maxChars characters ending at the selection's earlier end, clipped at 0.
     * Example: selection 4..9 with maxChars 10 gives end 4 and start -6, which is clamped to 0,
     * giving characters 0..4.
     */
    public static final AnnotatedText getTextBeforeSelection(TextValue value, int maxChars) {
        AnnotatedText text = value.text;
        long selection = value.selection;
        int end = TextRanges.min(selection);
        int start = end - maxChars;
        // The xor test detects end - maxChars wrapping, as when maxChars is negative enough that
        // the difference overflows; that case also starts at 0.
        return text.subSequence(Math.max(0, ((end ^ start) & (maxChars ^ end)) < 0 ? 0 : start), TextRanges.min(selection));
    }

    /**
     * Maps a single-bit type flag 1, 2, 4 ... 512 to its bit position 0..9; for example, 64 gives
     * 6. Any other value, including 0 or a combination such as 3, goes to Checks.failRequirement,
     * and 0 is returned only if that call returns.
     */
    public static int typeIndex(int type) {
        if (type == 1) {
            return 0;
        }
        if (type == 2) {
            return 1;
        }
        if (type == 4) {
            return 2;
        }
        if (type == 8) {
            return 3;
        }
        if (type == 16) {
            return 4;
        }
        if (type == 32) {
            return 5;
        }
        if (type == 64) {
            return 6;
        }
        if (type == 128) {
            return 7;
        }
        if (type == 256) {
            return 8;
        }
        if (type == 512) {
            return 9;
        }
        Checks.failRequirement(TextUtil.concat("type needs to be >= FIRST and <= LAST, type=", type));
        return 0;
    }

    /**
     * Turns a token into what the keyboard shows: text, a pending passphrase request or an error
     * string. Messages for everyone go through KeyCache; timed messages need their secret from the
     * key server.
     */
    public static MessageResult resolveMessage(Context context, SealedResult token, CipherProvider keys) throws IOException {
        // tryDecrypt classifies the token; the branches below handle a stored key envelope, a
        // timed message that needs a fetched key, already opened text for a contact or a group, an
        // unknown sender, and anything else.
        DecryptResult result = CachetCrypto.tryDecrypt(token, keys);
        if (result instanceof KeyResult) {
            KeyRecord envelope = ((KeyResult) result).key;
            LinkedHashMap entries = KeyCache.keys;
            // A burned envelope is reported as consumed before any passphrase prompt or read takes
            // place.
            if (KeyCache.isBurned(envelope)) {
                return new ConfirmItem(context.getString(R.string.kb_consumed));
            }
            // Read right away unless a passphrase still has to be asked for
            if (!envelope.needsPassword() && (!envelope.burnsOnRead() || KeyCache.hasOwnKey(envelope))) {
                return readEnvelope(context, envelope, null);
            }
            // false records that no passphrase has been tried yet; readEnvelope passes true when a
            // supplied passphrase failed to decrypt.
            return new PasswordItem(envelope, false);
        }
        if (result instanceof RequestWrapper) {
            Object ticker = PassApiClient.passToken;
            PassApiClient vault = new PassApiClient((byte) 24);
            TimedMessage sealed = ((RequestWrapper) result).delegate;
            // The message's salt selects which key the client is asked for; the reply is found,
            // limited, consumed or not found.
            KeyLookupReply status = vault.fetchKey(sealed.salt);
            if (status instanceof KeyLookupFound) {
                KeyLookupFound active = (KeyLookupFound) status;
                long now = active.serverTime;
                long expiresAt = active.expiresAt;
                // tryDecryptTimed opens the message with the fetched key together with the local
                // keys; a result that is neither contact text nor group text falls through to the
                // locked message.
                DecryptResult opened = CachetCrypto.tryDecryptTimed(sealed, active.key, keys);
                if (opened instanceof PrivateResult) {
                    PrivateResult text = (PrivateResult) opened;
                    // Both times are in seconds, so the remaining lifetime expiresAt - serverTime
                    // becomes milliseconds added to elapsedRealtime, which makes the deadline
                    // independent of the device's wall clock. Example: expiresAt 1000 and
                    // serverTime 940 give 60 s, so the deadline is elapsedRealtime + 60000.
                    Long deadline = (expiresAt - now) * 1000L + SystemClock.elapsedRealtime();
                    return new SecretItem(text.text, deadline, text.contact.name);
                }
                if (opened instanceof PublicResult) {
                    PublicResult text = (PublicResult) opened;
                    Long deadline = (expiresAt - now) * 1000L + SystemClock.elapsedRealtime();
                    return new SecretItem(text.text, deadline, text.group.name);
                }
                return new ConfirmItem(context.getString(R.string.kb_locked));
            }
            if (status instanceof KeyLookupLimited) {
                long expiredAt = ((KeyLookupLimited) status).expiresAt;
                // expiresAt is in seconds since the epoch; it is converted to milliseconds and
                // formatted with the user's time-of-day format for the expired message.
                String time = DateFormat.getTimeFormat(context).format(new Date(expiredAt * 1000L));
                return new ConfirmItem(context.getString(R.string.kb_expired, time));
            }
            if (status.equals(KeyLookupOutcome.CONSUMED)) {
                return new ConfirmItem(context.getString(R.string.kb_consumed));
            }
            if (status.equals(KeyLookupOutcome.NOT_FOUND)) {
                return new ConfirmItem(context.getString(R.string.kb_key_unknown));
            }
            // A key status outside the four handled kinds goes to Checks.fail; null is
            // returned only if that call returns.
            Checks.fail();
            return null;
        }
        if (result instanceof PrivateResult) {
            PrivateResult text = (PrivateResult) result;
            // Text opened without a timed key carries a null deadline, which earliestExpiry skips.
            return new SecretItem(text.text, null, text.contact.name);
        }
        if (result instanceof PublicResult) {
            PublicResult text = (PublicResult) result;
            return new SecretItem(text.text, null, text.group.name);
        }
        // An unknown sender shows the locked string; every other result reaching this point is
        // reported as not being a message.
        if (result.equals(NotKnown.INSTANCE)) {
            return new ConfirmItem(context.getString(R.string.kb_locked));
        }
        return new ConfirmItem(context.getString(R.string.multi_not_message));
    }

    /**
     * Linear interpolation without clamping: fraction 0 gives start, 1 gives stop, and values
     * outside 0..1 extrapolate. Example: lerp(10, 20, 0.25) = 0.25*20 + 0.75*10 = 12.5.
     */
    public static final float lerp(float start, float stop, float fraction) {
        return fraction * stop + (1.0f - fraction) * start;
    }

    /**
     * Integer interpolation with fraction as the first argument; the delta is multiplied in double
     * and rounded half up. Example: lerpInt(0.25f, 0, 10) computes 10*0.25 = 2.5, which rounds to
     * 3.
     */
    public static final int lerpInt(float fraction, int start, int stop) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    /**
     * Returns a snapshot in which this thread can write. A pass-through snapshot already owned by
     * this thread is reused, with its read observer cleared; otherwise a new transparent snapshot
     * is created over the given one and made current. Callers must save the read observer
     * beforehand and pass it, the original snapshot and this result to restoreSnapshot, which
     * tells the two cases apart by identity.
     */
    public static StateSnapshot ensureMutableSnapshot(StateSnapshot snapshot) {
        if (snapshot instanceof PassThroughMutableSnapshot) {
            PassThroughMutableSnapshot transparent = (PassThroughMutableSnapshot) snapshot;
            if (transparent.threadId == Threads.currentThreadId()) {
                transparent.readObserver = null;
                return snapshot;
            }
        }
        if (snapshot instanceof PassThroughReadSnapshot) {
            PassThroughReadSnapshot transparent = (PassThroughReadSnapshot) snapshot;
            if (transparent.threadId == Threads.currentThreadId()) {
                transparent.readObserver = null;
                return snapshot;
            }
        }
        StateSnapshot created = Snapshots.createTransparent(snapshot, null, false);
        created.makeCurrent();
        return created;
    }

    /**
     * Memory-maps the whole content at uri read-only, or returns null when the resolver gives no
     * descriptor or any IOException occurs, including a missing file. The stream and the
     * descriptor are both closed on return; a Java mapping stays valid after its channel is
     * closed, so the buffer remains usable.
     */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Runs block with observer added as a read observer and returns its result. If the current
     * snapshot is a pass-through mutable one owned by this thread, the observer is merged into it
     * for the call and the saved observers are put back in finally, with no new snapshot created.
     * Otherwise a nested snapshot is made current for the call, and afterwards the previous
     * snapshot is restored before the nested one is disposed, also when block throws.
     */
    public static final Object runInSnapshot(Callback observer, Action block) {
        StateSnapshot snapshot = (StateSnapshot) Snapshots.threadSnapshot.get();
        if (snapshot instanceof PassThroughMutableSnapshot) {
            PassThroughMutableSnapshot transparent = (PassThroughMutableSnapshot) snapshot;
            if (transparent.threadId == Threads.currentThreadId()) {
                Callback readObserver = transparent.readObserver;
                Callback writeObserver = transparent.writeObserver;
                try {
                    transparent.readObserver = Snapshots.mergeObservers(observer, readObserver, true);
                    // The saved write observer is written back as it was; only the read observer
                    // changes for the call.
                    transparent.writeObserver = writeObserver;
                    return block.invoke();
                } finally {
                    transparent.readObserver = readObserver;
                    transparent.writeObserver = writeObserver;
                }
            }
        }
        StateSnapshot nested;
        // A snapshot that is not mutable supplies its own nested snapshot; a mutable snapshot, or
        // no snapshot at all, is wrapped in a pass-through mutable one.
        if (snapshot != null && !(snapshot instanceof MutableStateSnapshot)) {
            nested = snapshot.takeNested(observer);
        } else {
            nested = new PassThroughMutableSnapshot(snapshot instanceof MutableStateSnapshot ? (MutableStateSnapshot) snapshot : null,
                    observer, null, true, false);
        }
        Object result;
        try {
            // makeCurrent returns the snapshot that was current before, which the inner finally
            // restores; disposing only after that keeps a disposed snapshot from ever being
            // current.
            StateSnapshot previous = nested.makeCurrent();
            try {
                result = block.invoke();
            } finally {
                StateSnapshot.restoreCurrent(previous);
            }
        } finally {
            nested.dispose();
        }
        return result;
    }

    /**
     * Reads a stored envelope through KeyCache, with a passphrase or null, and turns the outcome
     * into a displayable result. A successful read shows its text with a deadline and a caption,
     * chosen in order: own message, burned (state 1), otherwise the read count.
     */
    public static MessageResult readEnvelope(Context context, KeyRecord envelope, String passphrase) throws IOException {
        LinkedHashMap entries = KeyCache.keys;
        KeyStatus outcome = KeyCache.fetchKey(envelope, passphrase);
        if (outcome instanceof ReadResult) {
            ReadResult ok = (ReadResult) outcome;
            String text = ok.text;
            // secondsLeft is converted to milliseconds and added to elapsedRealtime; for example,
            // 30 seconds left becomes elapsedRealtime + 30000.
            Long deadline = ok.secondsLeft * 1000L + SystemClock.elapsedRealtime();
            String caption;
            if (ok.own) {
                caption = context.getString(R.string.kb_meta_own);
            } else if (ok.state == 1) {
                caption = context.getString(R.string.kb_meta_burned);
            } else {
                caption = context.getString(R.string.kb_meta_reads, Integer.valueOf(ok.reads));
            }
            return new SecretItem(text, deadline, caption);
        }
        if (outcome.equals(KeyStatus.DECRYPT_FAILED)) {
            // A failed decryption asks for the passphrase again; the flag is true only when a
            // passphrase was supplied for this attempt.
            return new PasswordItem(envelope, passphrase != null);
        }
        if (outcome instanceof DeadlineResult) {
            long expiredAt = ((DeadlineResult) outcome).expiresAt;
            // As in resolveMessage, the seconds-since-epoch expiry is shown as a local time of
            // day.
            String time = DateFormat.getTimeFormat(context).format(new Date(expiredAt * 1000L));
            return new ConfirmItem(context.getString(R.string.kb_expired, time));
        }
        if (outcome.equals(KeyStatus.CONSUMED)) {
            return new ConfirmItem(context.getString(R.string.kb_consumed));
        }
        if (outcome.equals(KeyStatus.NOT_FOUND)) {
            return new ConfirmItem(context.getString(R.string.kb_key_unknown));
        }
        // Any outcome outside the handled kinds goes to Checks.fail; null is returned only if that
        // call returns.
        Checks.fail();
        return null;
    }

    // Least-squares polynomial fit (degree up to 2) via Gram-Schmidt QR decomposition
    public static final void polyFitLeastSquares(float[] x, float[] y, int sampleCount, float[] coefficients) {
        // sampleCount 0 is rejected. x and y must hold at least sampleCount values, and
        // coefficients must have at least degree + 1 slots; slots past the degree are left
        // unchanged.
        if (sampleCount == 0) {
            Checks.failRequirement("At least one point must be provided");
        }
        // The degree is min(2, sampleCount - 1): one point fits a constant, two points fit a line,
        // and three or more fit a quadratic.
        int degree = 2;
        if (2 >= sampleCount) {
            degree = sampleCount - 1;
        }
        int terms = degree + 1;
        float[][] basis = new float[terms][];
        for (int i = 0; i < terms; i++) {
            basis[i] = new float[sampleCount];
        }
        // Row i of basis holds x to the power i for every sample, so the columns of the
        // least-squares system are 1, x and x squared.
        for (int h = 0; h < sampleCount; h++) {
            basis[0][h] = 1.0F;
            for (int i = 1; i < terms; i++) {
                basis[i][h] = basis[i - 1][h] * x[h];
            }
        }
        float[][] q = new float[terms][];
        for (int i = 0; i < terms; i++) {
            q[i] = new float[sampleCount];
        }
        float[][] r = new float[terms][];
        for (int i = 0; i < terms; i++) {
            r[i] = new float[terms];
        }
        // Classical Gram-Schmidt: each q[j] starts as basis row j, has its projection on every
        // earlier q[i] removed, and is normalised; r[j][i] = q[j]·basis[i] for i >= j gives the
        // upper-triangular factor.
        for (int j = 0; j < terms; j++) {
            float[] qj = q[j];
            System.arraycopy(basis[j], 0, qj, 0, sampleCount);
            for (int i = 0; i < j; i++) {
                float[] qi = q[i];
                float projection = dot(qj, qi);
                for (int h = 0; h < sampleCount; h++) {
                    qj[h] -= qi[h] * projection;
                }
            }
            float norm = (float) Math.sqrt(dot(qj, qj));
            // The norm is floored at 1e-6 so the normalising step never divides by zero when a
            // column depends on the earlier ones, for instance when all x are equal.
            if (norm < 1e-06F) {
                norm = 1e-06F;
            }
            float inverse = 1.0F / norm;
            for (int h = 0; h < sampleCount; h++) {
                qj[h] *= inverse;
            }
            float[] rj = r[j];
            for (int i = 0; i < terms; i++) {
                rj[i] = i < j ? 0.0F : dot(qj, basis[i]);
            }
        }
        // Back substitution from the highest coefficient down: coefficients[j] = (q[j]·y - sum
        // over i > j of r[j][i]*coefficients[i]) / r[j][j]. Example: points (0, 1) and (1, 3) give
        // degree 1 and coefficients 1 and 2, that is, y = 1 + 2x.
        for (int j = degree; -1 < j; j--) {
            float value = dot(q[j], y);
            float[] rj = r[j];
            int next = j + 1;
            if (next <= degree) {
                int i = degree;
                while (true) {
                    value -= rj[i] * coefficients[i];
                    if (i == next) {
                        break;
                    }
                    i--;
                }
            }
            coefficients[j] = value / rj[j];
        }
    }

    /**
     * Undoes ensureMutableSnapshot. If that call returned the caller's own snapshot, the
     * pass-through snapshot gets back the read observer saved before the call; if it created a new
     * snapshot, the previous one becomes current again and the created one is disposed. A reused
     * snapshot of any other type goes to Checks.fail.
     */
    public static void restoreSnapshot(StateSnapshot previous, StateSnapshot current, Callback readObserver) {
        if (previous == current) {
            if (previous instanceof PassThroughMutableSnapshot) {
                ((PassThroughMutableSnapshot) previous).readObserver = readObserver;
                return;
            }
            if (previous instanceof PassThroughReadSnapshot) {
                ((PassThroughReadSnapshot) previous).readObserver = readObserver;
                return;
            }
            Checks.fail("Non-transparent snapshot was reused: " + previous);
            return;
        }
        StateSnapshot.restoreCurrent(previous);
        current.dispose();
    }

    /**
     * Each edge is rounded separately with Math.round, so halves go up: 1.5 becomes 2 and -1.5
     * becomes -1, and the width can change by one.
     */
    public static final IntBounds roundToIntRect(Point rect) {
        return new IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    /**
     * Returns the index of the first view whose bounds, widened on every side by the kit's
     * dpToPx(3), contain (x, y), or null when none does. Every list element must be a TextView.
     * Example: with 6 px of slop, a view spanning 10..50 horizontally is hit for x from 4 to 56.
     */
    public static final Integer findSplitViewAt(KeyboardPanelView panel, ArrayList views, float x, float y) {
        int slop = panel.getKit$app().dpToPx(3);
        int size = views.size();
        int index = 0;
        int position = 0;
        while (true) {
            if (position >= size) {
                // -1 marks that no view was hit and is turned into null below.
                index = -1;
                break;
            }
            Object item = views.get(position);
            position++;
            View view = (TextView) item;
            // index counts the views already rejected and equals position - 1 at a hit; where
            // widened bounds overlap, the earlier view in the list wins.
            if (x >= view.getLeft() - slop && x <= view.getRight() + slop && y >= view.getTop() - slop
                    && y <= view.getBottom() + slop) {
                break;
            }
            index++;
        }
        Integer found = index;
        if (index >= 0) {
            return found;
        }
        return null;
    }

    /**
     * Repaints one item's background from whether its index is in the picked set. A picked item
     * gets the accent colour; otherwise it gets the primary text colour with its RGB kept and its
     * alpha byte replaced by 0x17. Both cases pass corner value 6.
     */
    public static final void updateSplitSelectionAt(KeyboardPanelView panel, ArrayList views, ColorScheme colors, int index) {
        boolean contains = panel.getSplitPicked$app().contains(index);
        View view = (TextView) views.get(index);
        KeyboardViewFactory kit = panel.getKit$app();
        view.setBackground(contains ? kit.createRoundedDrawable(colors.accent, 6)
                : kit.createRoundedDrawable(colors.primaryText & 0xffffff | 0x17000000, 6));
    }

    /**
     * Refreshes the copy and confirm controls from the picked set. With nothing picked, copy is
     * disabled and both controls use the disabled colour; the copy label shows its copied wording
     * while the panel's copied flag is set. The confirm text is -1, which is opaque white as an
     * ARGB int, when active; its background is a fixed colour when active, otherwise the primary
     * text RGB with alpha 0x14.
     */
    public static final void updateSplitButtons(KeyboardPanelView panel, TextView copyView, ColorScheme colors, TextView confirmView) {
        int disabledColor = colors.disabledColor;
        int textColor = colors.primaryText;
        boolean empty = panel.getSplitPicked$app().isEmpty();
        boolean enabled = !empty;
        copyView.setText(panel.getContext()
                .getString(panel.getSplitCopied$app() ? R.string.kb_split_copied : R.string.kb_split_copy));
        copyView.setTextColor(!empty ? textColor : disabledColor);
        copyView.setEnabled(enabled);
        confirmView.setTextColor(!empty ? -1 : disabledColor);
        confirmView.setBackground(panel.getKit$app().createRoundedDrawable(!empty ? -2544313 : textColor & 0xffffff | 0x14000000, 18));
    }

    /**
     * Applies a new picked set to the panel and the text field. Equal sets return at once, so
     * nothing is committed. Otherwise only the items whose state flipped are repainted, the copied
     * flag is cleared, and the buttons refresh. The field text then moves from service.lastInput
     * to the new joined text by deleting what follows their common prefix and committing the rest.
     */
    public static final void applySplitPickedChange(KeyboardPanelView panel, ArrayList views, ColorScheme colors,
            TextView copyView, TextView confirmView, Set newSet) {
        if (newSet.equals(panel.getSplitPicked$app())) {
            return;
        }
        // The symmetric difference (added plus removed) must be computed here, before the panel's
        // set is cleared and refilled below; afterwards both sides would be equal and nothing
        // would be repainted.
        Set added = SetUtils.minusAll(newSet, panel.getSplitPicked$app());
        Set<Integer> picked = panel.getSplitPicked$app();
        Iterable newItems = newSet;
        Iterable changed = SetUtils.plusAll(added, SetUtils.minusAll(picked, newItems));
        panel.getSplitPicked$app().clear();
        CollectionOps.addAll(panel.getSplitPicked$app(), newItems);
        panel.setSplitCopied$app(false);
        for (Number number : (Iterable<Number>) changed) {
            updateSplitSelectionAt(panel, views, colors, number.intValue());
        }
        updateSplitButtons(panel, copyView, colors, confirmView);

        ImeCallbacks2 listener = panel.getListener$app();
        String text = panel.joinSplitPicked();
        // The listener is cast to the input method service, so the panel must report to it; its
        // lastInput holds the joined text from the previous call.
        CachetImeService service = (CachetImeService) listener;
        String lastInput = service.lastInput;

        // common ends as the length of the shared prefix. Example: lastInput "ab cd" and text "ab
        // ef" give common 3, so 2 characters are deleted and "ef" is committed.
        int minLength = Math.min(lastInput.length(), text.length());
        int common;
        for (common = 0; common < minLength && lastInput.charAt(common) == text.charAt(common); common++) {
        }
        // Keep the shared prefix from ending inside a surrogate pair
        int previous = common - 1;
        int length = lastInput.subSequence(0,
                StringOps.hasSurrogatePairAt(lastInput, previous) || StringOps.hasSurrogatePairAt(text, previous) ? common - 1 : common)
                .toString().length();
        // A kept prefix ending on a high surrogate of the new text would split a pair, so it gives
        // up one more character.
        if (length > 0 && Character.isHighSurrogate(text.charAt(length - 1))) {
            length--;
        }

        // The deletion counts from the end of lastInput, so it assumes the cursor still sits right
        // after the text committed last time.
        int charsToDelete = service.lastInput.length() - length;
        StringBuilder sb = service.beforeCursorBuffer;
        if (charsToDelete > 0) {
            // The commit timestamp is updated only when something is deleted.
            service.lastCommitMillis = SystemClock.uptimeMillis();
            // Where the deletion happens depends on the mode ordinal. Ordinal 0 deletes before the
            // cursor through the current InputConnection, and does nothing when there is none.
            // Ordinal 1 edits the in-keyboard buffer up to the clamped cursor. Ordinals 2 to 5
            // trim characters from the end of their own buffer, never below length 0.
            int ordinal = service.inputMode.ordinal();
            if (ordinal == 0) {
                InputConnection currentInputConnection = service.getCurrentInputConnection();
                if (currentInputConnection != null) {
                    currentInputConnection.deleteSurroundingText(charsToDelete, 0);
                }
            } else if (ordinal == 1) {
                // The cursor is clamped into the buffer so delete never gets an end past its
                // length, and start is floored at 0 for the same reason.
                int end = MathUtils.clamp(service.cursorPosition, 0, sb.length());
                int start = end - charsToDelete;
                if (start < 0) {
                    start = 0;
                }
                sb.delete(start, end);
                service.cursorPosition = start;
                service.lastKeyCode = start;
            } else if (ordinal == 2 || ordinal == 3) {
                StringBuilder passwordBuffer = service.passwordBuffer;
                int newLen = passwordBuffer.length() - charsToDelete;
                passwordBuffer.setLength(newLen >= 0 ? newLen : 0);
            } else if (ordinal == 4) {
                StringBuilder phraseBuffer = service.phraseBuffer;
                int newLen = phraseBuffer.length() - charsToDelete;
                phraseBuffer.setLength(newLen >= 0 ? newLen : 0);
            } else if (ordinal == 5) {
                StringBuilder commitBuffer = service.commitBuffer;
                int newLen = commitBuffer.length() - charsToDelete;
                commitBuffer.setLength(newLen >= 0 ? newLen : 0);
            } else {
                Checks.unreachable();
                return;
            }
            // The input view is refreshed once, after whichever deletion above ran.
            service.refreshInputView();
        }

        // Only the part of the new text after the kept prefix is committed; lastInput is updated
        // last so that the next call diffs against what the field now holds.
        if (length < text.length()) {
            service.commitToField(text.substring(length));
        }
        service.lastInput = text;
    }

    // Removes the maximum (and any duplicates of it) from a binary max-heap
    public static final int heapSort(HeapArray nl) {
        int size = nl.size;
        int top = nl.get(0);
        // Children of index i sit at 2i+1 and 2i+2. The loop keeps removing the root while it
        // still equals the first top value: the last element moves to the root and sifts down past
        // the larger child, and on ties the left child wins. The heap must be non-empty on entry.
        // Example: [9, 9, 5] returns 9 and leaves [5].
        while (nl.size != 0 && nl.get(0) == top) {
            nl.set(0, nl.last());
            nl.removeAt(nl.size - 1);
            int count = nl.size;
            int half = count >>> 1;
            int index = 0;
            while (index < half) {
                int value = nl.get(index);
                int right = (index + 1) * 2;
                int left = right - 1;
                int leftValue = nl.get(left);
                if (right < count) {
                    int rightValue = nl.get(right);
                    if (rightValue > leftValue) {
                        if (rightValue > value) {
                            nl.set(index, rightValue);
                            nl.set(right, value);
                            index = right;
                            continue;
                        }
                        break;
                    }
                }
                if (leftValue <= value) {
                    break;
                }
                nl.set(index, leftValue);
                nl.set(left, value);
                index = left;
            }
        }
        return top;
    }

    /**
     * Composable that lays out an icon and a label inside the frame built by ContentFrame. When
     * defaults apply, the shape, container and content colours, elevation and modifier come from
     * the frame tokens and expanded becomes true, replacing what the caller passed; otherwise the
     * passed values are kept. The restart object stores the resolved values with the original
     * changed mask.
     */
    public static final void ExpandableFrame(ComposableContent label, ComposableContent icon, Action onClick, ComposeModifier modifier,
            boolean expanded, UiShape shape, long containerColor, long contentColor, ElevationSpec elevation,
            Composer composer, int changed) {
        composer.startRestartGroup(-1161000600);
        // dirty adds a fixed mask to the caller's bits instead of comparing each parameter, and
        // shouldExecute decides from it whether the body runs or the group is skipped.
        int dirty = changed | 0x32496c00;
        ComposeModifier resolvedModifier;
        UiShape resolvedShape;
        ElevationSpec resolvedElevation;
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedShape = shape;
                resolvedElevation = elevation;
            } else {
                resolvedShape = StyleResolver.resolveStyle(ComposeTokens.fabShape, composer);
                containerColor = ThemeColors.fromToken(ComposeTokens.fabContainer, composer);
                // The content colour is derived from the resolved container colour, so it must be
                // computed after containerColor is replaced.
                contentColor = ThemeColors.contentColorFor(containerColor, composer);
                float resting = ComposeTokens.fabElevation;
                float pressed = ComposeTokens.fabPressedElevation;
                float focused = ComposeTokens.fabFocusedElevation;
                float hovered = ComposeTokens.fabHoveredElevation;
                resolvedElevation = new ElevationSpec(resting, pressed, focused, hovered);
                EmptyModifier empty = EmptyModifier.INSTANCE;
                expanded = true;
                resolvedModifier = empty;
            }
            composer.endDefaults();
            // The icon and label are wrapped with composableLambda under a fixed key, capturing
            // expanded, icon and label.
            ContentFrame(onClick, resolvedModifier, resolvedShape, containerColor, contentColor, resolvedElevation,
                    ComposableLambdas.composableLambda(632971498, new ExpandableContent(expanded, icon, label), composer), composer, 14155830);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedShape = shape;
            resolvedElevation = elevation;
        }
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new ExpandableFrameRestart(label, icon, onClick, resolvedModifier, expanded, resolvedShape, containerColor,
                    contentColor, resolvedElevation, changed);
        }
    }

    /**
     * Replays a list of SVG-style path commands into holder.path after resetting it. It tracks the
     * current point, the start of the current subpath and the last control point, which the
     * relative, smooth and closing commands need. The even-odd fill rule is read before the reset
     * and put back afterwards, and any other rule ends as winding. An unknown command goes to
     * Checks.fail and stops the replay.
     */
    public static final void drawPathSegments(List commands, PathHolder holder) {
        Path path = holder.path;
        Path.FillType fillType = path.getFillType();
        Path.FillType evenOdd = Path.FillType.EVEN_ODD;
        int wasEvenOdd = fillType == evenOdd ? 1 : 0;
        holder.reset();
        path.setFillType(wasEvenOdd != 1 ? Path.FillType.WINDING : evenOdd);
        PathCommand previous;
        // previous starts as the first command itself, or a close command for an empty list, so a
        // leading smooth command checks its own curve or quad flag.
        if (commands.isEmpty()) {
            previous = CloseCommand.INSTANCE;
        } else {
            previous = (PathCommand) commands.get(0);
        }
        int size = commands.size();
        int index = 0;
        float ctrlX = 0.0F;
        float ctrlY = 0.0F;
        float currentX = 0.0F;
        float currentY = 0.0F;
        float startX = 0.0F;
        float startY = 0.0F;
        while (index < size) {
            PathCommand command = (PathCommand) commands.get(index);
            // A close returns both the current point and the control point to the subpath start.
            if (command instanceof CloseCommand) {
                path.close();
                ctrlX = startX;
                currentX = ctrlX;
                ctrlY = startY;
                currentY = ctrlY;
            } else if (command instanceof RelativeMoveCommand) {
                RelativeMoveCommand move = (RelativeMoveCommand) command;
                float dx = move.dx;
                currentX += dx;
                float dy = move.dy;
                currentY += dy;
                path.rMoveTo(dx, dy);
                // Moves also start a new subpath, which a later close returns to.
                startX = currentX;
                startY = currentY;
            } else if (command instanceof MoveCommand) {
                MoveCommand move = (MoveCommand) command;
                currentX = move.x;
                currentY = move.y;
                path.moveTo(currentX, currentY);
                startY = currentY;
                startX = currentX;
            } else if (command instanceof RelativeLineCommand) {
                RelativeLineCommand line = (RelativeLineCommand) command;
                float dy = line.dy;
                float dx = line.dx;
                path.rLineTo(dx, dy);
                currentX += dx;
                currentY += dy;
            } else if (command instanceof LineTo) {
                LineTo line = (LineTo) command;
                currentY = line.y;
                currentX = line.x;
                path.lineTo(currentX, currentY);
            } else if (command instanceof RelativeHorizontalCommand) {
                float dx = ((RelativeHorizontalCommand) command).dx;
                path.rLineTo(dx, 0.0F);
                currentX += dx;
            } else if (command instanceof HorizontalCommand) {
                currentX = ((HorizontalCommand) command).x;
                path.lineTo(currentX, currentY);
            } else if (command instanceof RelativeVerticalCommand) {
                float dy = ((RelativeVerticalCommand) command).dy;
                path.rLineTo(0.0F, dy);
                currentY += dy;
            } else if (command instanceof VerticalCommand) {
                currentY = ((VerticalCommand) command).y;
                path.lineTo(currentX, currentY);
            } else if (command instanceof RelativeCurveCommand) {
                RelativeCurveCommand curve = (RelativeCurveCommand) command;
                path.rCubicTo(curve.dx1, curve.dy1, curve.dx2, curve.dy2, curve.dx3, curve.dy3);
                ctrlX = curve.dx2 + currentX;
                ctrlY = curve.dy2 + currentY;
                currentX += curve.dx3;
                currentY += curve.dy3;
            } else if (command instanceof CurveToSegment) {
                CurveToSegment curve = (CurveToSegment) command;
                path.cubicTo(curve.x1, curve.y1, curve.x2, curve.y2, curve.x3, curve.y3);
                ctrlX = curve.x2;
                ctrlY = curve.y2;
                currentX = curve.x3;
                currentY = curve.y3;
            } else if (command instanceof RelativeSmoothCurveCommand) {
                float reflectX;
                float reflectY;
                // Relative to the current point, the reflected control point is current - ctrl
                // when the previous command was a curve, and zero otherwise, so the new curve
                // continues the previous tangent.
                if (previous.isCurve) {
                    reflectX = currentX - ctrlX;
                    reflectY = currentY - ctrlY;
                } else {
                    reflectX = 0.0F;
                    reflectY = 0.0F;
                }
                RelativeSmoothCurveCommand curve = (RelativeSmoothCurveCommand) command;
                path.rCubicTo(reflectX, reflectY, curve.dx1, curve.dy1, curve.dx2, curve.dy2);
                ctrlX = curve.dx1 + currentX;
                ctrlY = curve.dy1 + currentY;
                currentX += curve.dx2;
                currentY += curve.dy2;
            } else if (command instanceof SmoothCurveCommand) {
                // In the absolute form, currentX and currentY temporarily hold the reflected
                // control point 2*current - ctrl. Example: current (10, 10) and last control (8,
                // 6) give (12, 14); both are overwritten with the curve's end below.
                if (previous.isCurve) {
                    currentX = currentX * 2.0F - ctrlX;
                    currentY = 2.0F * currentY - ctrlY;
                }
                SmoothCurveCommand curve = (SmoothCurveCommand) command;
                path.cubicTo(currentX, currentY, curve.x1, curve.y1, curve.x2, curve.y2);
                ctrlX = curve.x1;
                ctrlY = curve.y1;
                currentX = curve.x2;
                currentY = curve.y2;
            } else if (command instanceof RelativeQuadCommand) {
                RelativeQuadCommand quad = (RelativeQuadCommand) command;
                float dy2 = quad.dy2;
                float dx2 = quad.dx2;
                float dy1 = quad.dy1;
                float dx1 = quad.dx1;
                path.rQuadTo(dx1, dy1, dx2, dy2);
                ctrlX = dx1 + currentX;
                ctrlY = dy1 + currentY;
                currentX += dx2;
                currentY += dy2;
            } else if (command instanceof QuadCommand) {
                QuadCommand quad = (QuadCommand) command;
                currentY = quad.y2;
                currentX = quad.x2;
                ctrlY = quad.y1;
                ctrlX = quad.x1;
                path.quadTo(ctrlX, ctrlY, currentX, currentY);
            } else if (command instanceof RelativeSmoothQuadCommand) {
                float reflectX;
                float reflectY;
                // Quadratics reflect the same way, but only after a previous quadratic command.
                if (previous.isQuad) {
                    reflectX = currentX - ctrlX;
                    reflectY = currentY - ctrlY;
                } else {
                    reflectX = 0.0F;
                    reflectY = 0.0F;
                }
                RelativeSmoothQuadCommand quad = (RelativeSmoothQuadCommand) command;
                float dy = quad.dy;
                float dx = quad.dx;
                path.rQuadTo(reflectX, reflectY, dx, dy);
                ctrlX = reflectX + currentX;
                ctrlY = reflectY + currentY;
                currentX += dx;
                currentY += dy;
            } else if (command instanceof SmoothQuadCommand) {
                if (previous.isQuad) {
                    currentX = currentX * 2.0F - ctrlX;
                    currentY = 2.0F * currentY - ctrlY;
                }
                SmoothQuadCommand quad = (SmoothQuadCommand) command;
                float y = quad.y;
                float x = quad.x;
                path.quadTo(currentX, currentY, x, y);
                // For the smooth quadratic the reflected point becomes the new control point, so a
                // chain of them keeps reflecting.
                ctrlY = currentY;
                currentY = y;
                ctrlX = currentX;
                currentX = x;
            } else if (command instanceof RelativeArcCommand) {
                RelativeArcCommand arc = (RelativeArcCommand) command;
                // ctrlX and ctrlY briefly hold the arc's end point, which then becomes the current
                // point; arcToCubics draws from the tracked current point.
                ctrlX = arc.arcEndDx + currentX;
                ctrlY = arc.arcEndDy + currentY;
                arcToCubics(holder, currentX, currentY, ctrlX, ctrlY, arc.horizontalRadius, arc.verticalRadius, arc.theta,
                        arc.isMoreThanHalf, arc.isPositiveArc);
                currentX = ctrlX;
                currentY = ctrlY;
            } else if (command instanceof ArcCommand) {
                ArcCommand arc = (ArcCommand) command;
                ctrlY = arc.arcEndY;
                ctrlX = arc.arcEndX;
                arcToCubics(holder, currentX, currentY, ctrlX, ctrlY, arc.horizontalRadius, arc.verticalRadius, arc.theta,
                        arc.isMoreThanHalf, arc.isPositiveArc);
                currentY = ctrlY;
                currentX = ctrlX;
            } else {
                Checks.fail();
                return;
            }
            index++;
            previous = command;
        }
    }

    /**
     * Composable that reads the label text style and icon gap from tokens and forwards everything
     * to ContentBody. Each parameter whose bits in changed are clear is compared through the
     * composer, and the result is OR-ed into dirty at that parameter's three-bit slot; a null
     * value after elevation has its own slot too.
     */
    public static final void ContentFrame(Action onClick, ComposeModifier modifier, UiShape shape, long containerColor,
            long contentColor, ElevationSpec elevation, ComposableContent content, Composer composer, int changed) {
        composer.startRestartGroup(748201188);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(shape) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(containerColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(contentColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(elevation) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(null) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 8388608 : 4194304;
        }
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            TextStyleSpec labelStyle = TypeTokens.resolve(ComposeTokens.fabLabel, composer);
            float gap = ComposeTokens.fabIconGap;
            // Shifting dirty left by 9 moves each parameter from modifier through the null slot up
            // by three slots, matching ContentBody, where labelStyle, gap and the fixed 56 take
            // the slots in between; for example, modifier's bits 4-6 (counting from 0) land on
            // 13-15. content's bits 22-24 are shifted down by 21 into the first slot of the second
            // mask.
            int shifted = dirty << 9;
            ContentBody(onClick, labelStyle, gap, modifier, shape, containerColor, contentColor, elevation, content, composer,
                    dirty & 0xe | 0xd80 | 0xe000 & shifted | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted
                    | 0xe000000 & shifted | shifted & 0x70000000, dirty >> 21 & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new ContentFrameRestart(onClick, modifier, shape, containerColor, contentColor, elevation, content,
                    changed);
        }
    }

    /**
     * Maps a motion kind to one of six specs after reading the scheme local from the composer. An
     * unknown ordinal goes to Checks.fail and yields null only if that call returns.
     */
    public static final MotionSpec resolveAnimationSpec(MotionSpecKey kind, Composer composer) {
        composer.consume(MotionLocals.scheme);
        // The mapping depends on MotionSpecKey's declaration order; reordering its constants changes
        // which spec each kind gets.
        int ordinal = kind.ordinal();
        if (ordinal == 0) {
            return MotionScheme.defaultSpatial;
        }
        if (ordinal == 1) {
            return MotionScheme.fastSpatial;
        }
        if (ordinal == 2) {
            return MotionScheme.slowSpatial;
        }
        if (ordinal == 3) {
            return MotionScheme.defaultEffects;
        }
        if (ordinal == 4) {
            return MotionScheme.fastEffects;
        }
        if (ordinal == 5) {
            return MotionScheme.slowEffects;
        }
        Checks.fail();
        return null;
    }

    /**
     * Composable body of the frame: a clickable surface whose shadow elevation follows an animated
     * state fed by the frame's own interaction source. The interaction source, semantics block,
     * elevation state and the two launched effects are kept in the composer, and each is rebuilt
     * only when a value it was built from changes.
     */
    public static final void ContentBody(Action onClick, TextStyleSpec labelStyle, float gap, ComposeModifier modifier,
            UiShape shape, long containerColor, long contentColor, ElevationSpec elevation, ComposableContent content,
            Composer composer, int changed, int changed1) {
        composer.startRestartGroup(121669932);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(labelStyle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(gap) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(56.0F) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(shape) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(containerColor) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(contentColor) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(elevation) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(null) ? 536870912 : 268435456;
        }
        // content is tracked in the second mask, changed1, because the ten slots of the first mask
        // are all taken.
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.changedInstance(content) ? 4 : 2) : changed1;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            composer.startReplaceGroup(-282833393);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (remembered == empty) {
                remembered = new EventBus();
                composer.updateRememberedValue(remembered);
            }
            // The same EventBus instance keys the elevation state and is passed to the collector
            // effect and to the surface.
            EventBus interactions = (EventBus) remembered;
            composer.end(false);
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == empty) {
                semanticsBlock = new SemanticsBlock((byte) 27);
                composer.updateRememberedValue(semanticsBlock);
            }
            ComposeModifier surfaceModifier = Semantics.semantics(modifier, false, (Callback) semanticsBlock);
            float restingElevation = elevation.resting;
            int shifted = dirty >> 21;
            int elevationBits = shifted & 0x70;
            boolean interactionsChanged = composer.changed(interactions);
            Object rememberedState = composer.rememberedValue();
            if (interactionsChanged || rememberedState == empty) {
                rememberedState = new ElevationState(elevation.resting, elevation.pressed, elevation.hovered, elevation.focused);
                composer.updateRememberedValue(rememberedState);
            }
            ElevationState state = (ElevationState) rememberedState;
            boolean stateChanged = composer.changedInstance(state)
                    | ((elevationBits ^ 0x30) > 32 && composer.changed(elevation) || (shifted & 0x30) == 32);
            Object elevationEffect = composer.rememberedValue();
            if (stateChanged || elevationEffect == empty) {
                elevationEffect = new ElevationUpdate(state, elevation);
                composer.updateRememberedValue(elevationEffect);
            }
            Effects.launched((BinaryOperation) elevationEffect, composer, elevation);
            boolean trackerChanged = composer.changed(interactions) | composer.changedInstance(state);
            Object interactionEffect = composer.rememberedValue();
            if (trackerChanged || interactionEffect == empty) {
                interactionEffect = new InteractionCollector(interactions, state, null);
                composer.updateRememberedValue(interactionEffect);
            }
            Effects.launched((BinaryOperation) interactionEffect, composer, interactions);
            // The current animated value is passed as the shadow elevation, and the resting value
            // is passed separately before it.
            float shadowElevation = ((DpValue) state.animatable.animatedValue.state.getValue()).value;
            ComposableContent body = ComposableLambdas.composableLambda(-1779603465,
                    new LabelledContent(contentColor, labelStyle, gap, content), composer);
            // Shifting dirty right by 6 moves shape, containerColor and contentColor from
            // ContentBody's slots 5-7 to the surface's slots 3-5; for example, shape's bits 16-18
            // become 10-12. onClick keeps slot 0.
            int shifted6 = dirty >> 6;
            Surfaces.clickableSurface(onClick, surfaceModifier, false, shape, containerColor, contentColor, restingElevation,
                    shadowElevation, null, interactions, body, composer,
                    dirty & 0xe | shifted6 & 0x1c00 | 0xe000 & shifted6 | shifted6 & 0x70000, 260);
        } else {
            composer.skipToGroupEnd();
        }
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new SurfaceDrawContent(onClick, labelStyle, gap, modifier, shape, containerColor, contentColor,
                    elevation, content, changed, changed1);
        }
    }

    /**
     * Sets one option only when key is a CaptureRequest.Key; other keys are ignored without a log.
     * A value the builder rejects with IllegalArgumentException is logged and skipped, so
     * setCaptureOptions carries on with the remaining entries.
     */
    public static final void setCaptureOption(CaptureRequest.Builder builder, Object key, Object value) {
        if (key != null && key instanceof CaptureRequest.Key) {
            try {
                builder.set((CaptureRequest.Key) key, value);
                return;
            } catch (IllegalArgumentException e) {
                Log.w("CXCP",
                        "Failed to set [" + ((CaptureRequest.Key) key).getName() + ": " + value
                        + "] on CaptureRequest.Builder", e);
                return;
            }
        }
    }

    /**
     * Composable that gives content a pinnable entry for key, linked to the nearest enclosing
     * entry provided through the pin local. The entry is kept per key and pinned list, and its
     * index is refreshed on every composition. When the enclosing entry changes while this entry
     * is pinned, the pin moves from the old parent to the new one. The entry is then provided to
     * content, which makes it the parent of any nested Indicator.
     */
    public static final void Indicator(Object key, int index, PinnedList pinned, ComposableContent content,
            Composer composer, int changed) {
        composer.startRestartGroup(872548579);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(pinned) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean keyChanged = composer.changed(key) | composer.changed(pinned);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (keyChanged || remembered == empty) {
                remembered = new PinnableEntry(key, pinned);
                composer.updateRememberedValue(remembered);
            }
            PinnableEntry entry = (PinnableEntry) remembered;
            entry.index = index;
            MutableValue parentState = entry.parentState;
            LocalKey local = PinLocals.localPinnable;
            PinnableEntry parent = (PinnableEntry) composer.consume(local);
            // The read observer is captured before ensureMutableSnapshot because that call clears
            // it on a reused snapshot; restoreSnapshot in the finally block puts it back.
            StateSnapshot snapshot = getCurrentSnapshot();
            Callback readObserver;
            if (snapshot != null) {
                readObserver = snapshot.readObserver();
            } else {
                readObserver = null;
            }
            StateSnapshot current = ensureMutableSnapshot(snapshot);
            try {
                // Only a different parent writes the state. pinCount > 0 means this entry
                // currently holds a pin, so the old parent is released and the new one pinned,
                // keeping the two counts balanced.
                if (parent != (PinnableEntry) parentState.getValue()) {
                    parentState.setValue(parent);
                    if (entry.pinCount > 0) {
                        PinnableEntry oldParent = entry.pinnedParent;
                        if (oldParent != null) {
                            oldParent.release();
                        }
                        if (parent != null) {
                            parent.pin();
                        }
                        entry.pinnedParent = parent;
                    }
                }
            } finally {
                restoreSnapshot(snapshot, current, readObserver);
            }
            boolean entryChanged = composer.changed(entry);
            Object disposer = composer.rememberedValue();
            if (entryChanged || disposer == empty) {
                disposer = new PinDisposer(entry, (byte) 0);
                composer.updateRememberedValue(disposer);
            }
            // The disposer is rebuilt when the entry changes and is registered with the entry as
            // the effect key.
            Effects.disposable(entry, (Callback) disposer, composer);
            LocalProviders.provide(local.provides(entry), content, composer, dirty >> 6 & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new IndicatorRestart(key, index, pinned, content, changed);
        }
    }

    /**
     * Applies each entry in the map's iteration order through setCaptureOption, so a rejected or
     * non-key entry does not stop the rest.
     */
    public static final void setCaptureOptions(CaptureRequest.Builder builder, Map options) {
        for (Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
            setCaptureOption(builder, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Composable radio indicator: a dot whose radius animates between 0 and 6 with the fast
     * spatial spec and whose colour depends on the enabled and selected flags. When defaults
     * apply, the colours come from the theme and are cached on the scheme object for later calls,
     * the modifier becomes empty and enabled becomes true. The disabled colours are the theme
     * colours at 0.38 alpha.
     */
    public static final void RadioDot(boolean selected, Action onClick, ComposeModifier modifier, boolean enabled,
            DotColors colors, Composer composer, int changed) {
        composer.startRestartGroup(408580840);
        int dirty = changed | (composer.changed(selected) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16) | 0x32d80;
        ComposeModifier resolvedModifier;
        DotColors resolvedColors;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            ComposeModifier base = EmptyModifier.INSTANCE;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedColors = colors;
            } else {
                ThemeColors scheme = (ThemeColors) composer.consume(ThemeLocals.COLORS);
                DotColors cached = scheme.dotColors;
                if (cached == null) {
                    resolvedColors = new DotColors(ThemeColors.colorOf(scheme, DotKit.selectedColor),
                            ThemeColors.colorOf(scheme, DotKit.unselectedColor),
                            ColorValue.withAlpha(0.38F, ThemeColors.colorOf(scheme, DotKit.disabledSelectedColor)),
                            ColorValue.withAlpha(0.38F, ThemeColors.colorOf(scheme, DotKit.disabledUnselectedColor)));
                    scheme.dotColors = resolvedColors;
                } else {
                    resolvedColors = cached;
                }
                resolvedModifier = base;
                enabled = true;
            }
            composer.endDefaults();
            StateValue dotRadius = Animations.animateDp(selected ? 6.0F : 0.0F, resolveAnimationSpec(MotionSpecKey.FastSpatial, composer), composer);
            long color;
            // Colour table: enabled and selected use selectedColor, enabled alone uses
            // unselectedColor, selected alone uses disabledSelectedColor, and neither uses
            // disabledUnselectedColor.
            if (enabled && selected) {
                color = resolvedColors.selectedColor;
            } else if (enabled && !selected) {
                color = resolvedColors.unselectedColor;
            } else if (!enabled && selected) {
                color = resolvedColors.disabledSelectedColor;
            } else {
                color = resolvedColors.disabledUnselectedColor;
            }
            StateValue dotColor;
            // Enabled dots animate colour changes while disabled ones switch at once; the two
            // branches use different replace-group keys, so the composer keeps them as separate
            // groups when enabled flips.
            if (enabled) {
                composer.startReplaceGroup(1194696477);
                dotColor = ColorAnimations.animateColor(color, resolveAnimationSpec(MotionSpecKey.DefaultEffects, composer), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1194874138);
                dotColor = ComposeUtils.rememberUpdated(new ColorValue(color), composer);
                composer.end(false);
            }
            // selectable is built on the empty base before base is replaced below; without onClick
            // the dot is not selectable and keeps the empty base.
            ComposeModifier selectable = onClick != null
                    ? DotKit.selectable(base, selected, null, Ripples.create(DotKit.stateLayerSize / 2.0F, 4), enabled,
                            new UiRole(3), onClick)
                    : base;
            // With a click handler, the chain gains InteractiveSizeModifier ahead of the
            // selectable modifier, followed by 2 of padding on each side and the fixed icon size.
            if (onClick != null) {
                LocalKey enforcement = MinimumSizeLocals.enforcement;
                base = InteractiveSizeModifier.INSTANCE;
            }
            ComposeModifier drawModifier = SizeModifiers.requiredSize(
                    Paddings.padding(SizeModifiers.wrapContentSize(resolvedModifier.then(base).then(selectable)), 2.0F, 2.0F, 2.0F, 2.0F), DotKit.iconSize);
            boolean stateChanged = composer.changed(dotColor) | composer.changed(dotRadius);
            // The draw callback captures the colour and radius states and is rebuilt only when
            // either state object changes.
            Object drawBlock = composer.rememberedValue();
            if (stateChanged || drawBlock == Composer.EMPTY) {
                drawBlock = new ComposeCallback(dotColor, dotRadius, (byte) 0);
                composer.updateRememberedValue(drawBlock);
            }
            LayoutKit.drawCanvas(0, (Callback) drawBlock, composer, drawModifier);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
        }
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new RadioDotRestart(selected, onClick, resolvedModifier, enabled, resolvedColors, changed, (byte) 1);
        }
    }

    /**
     * Composable that creates a tracker through the saveable remember helper with Tracker.saver
     * and renders content inside ContentScreen with an empty modifier, which the restart object
     * also captures.
     */
    public static final void ContentHost(ComposeModifier modifier, ComposableContent content, Composer composer, int changed) {
        composer.startRestartGroup(1949207773);
        int dirty = changed | 6;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object[] inputs = new Object[0];
            StateSaver saver = Tracker.saver;
            Object factory = composer.rememberedValue();
            if (factory == Composer.EMPTY) {
                factory = (Action) Tracker::new;
                composer.updateRememberedValue(factory);
            }
            Tracker tracker = (Tracker) SaveableUtils.rememberSaveable(inputs, saver, (Action) factory, composer, 384);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            ContentScreen(empty, tracker, content, composer, 3078);
            modifier = empty;
        } else {
            composer.skipToGroupEnd();
        }
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new ContentHostRestart(modifier, content, changed, (byte) 1);
        }
    }

    /**
     * Composable that makes its content selectable. It keeps a saved selection registry and one
     * controller, assigns the controller's copy callback, haptics, selection, sync callback,
     * behaviours and scope on every composition, and builds the pointer, focus and key modifiers
     * that drive it. The tracker's current selection is pushed into the controller each time, and
     * SelectionSync and stop callbacks are registered as disposable effects keyed on tracker and
     * controller.
     */
    public static final void ContentScreen(ComposeModifier modifier, Tracker tracker, ComposableContent content,
            Composer composer, int changed) {
        composer.startRestartGroup(-1922770793);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(tracker) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirty2 |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (remembered == empty) {
                remembered = (Action) SelectionRegistry::new;
                composer.updateRememberedValue(remembered);
            }
            Action factory = (Action) remembered;
            SelectionRegistry registry = (SelectionRegistry) SaveableUtils.rememberSaveable(inputs, SelectionRegistry.saver, factory, composer, 384);
            Object rememberedController = composer.rememberedValue();
            if (rememberedController == empty) {
                // The controller is created once from the first registry and kept; a later
                // registry instance does not replace it.
                rememberedController = new SelectionController(registry);
                composer.updateRememberedValue(rememberedController);
            }
            SelectionController controller = (SelectionController) rememberedController;
            composer.startReplaceGroup(714821931);
            composer.end(false);
            ClipboardManager clipboard = (ClipboardManager) composer.consume(UiLocals.clipboard);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = Effects.coroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope scope = (TaskScope) rememberedScope;
            controller.haptics = (Haptics) composer.consume(UiLocals.haptics);
            boolean copyChanged = composer.changed(scope) | composer.changed(clipboard);
            Object copyBlock = composer.rememberedValue();
            if (copyChanged || copyBlock == empty) {
                copyBlock = new ComposeCallback(scope, clipboard, (byte) 5);
                composer.updateRememberedValue(copyBlock);
            }
            // onCopy is rebuilt only when the scope or clipboard changes, but it is assigned to
            // the controller on every composition.
            controller.onCopy = (Callback) copyBlock;
            Toolbar toolbar = (Toolbar) composer.consume(UiLocals.toolbar);
            controller.setSelection(tracker.current());
            boolean syncChanged = composer.changedInstance(tracker) | composer.changedInstance(controller);
            Object syncBlock = composer.rememberedValue();
            if (syncChanged || syncBlock == empty) {
                syncBlock = new SelectionSync(tracker, controller, (byte) 0);
                composer.updateRememberedValue(syncBlock);
            }
            Callback onChange = (Callback) syncBlock;
            // onSelectionChange wraps the controller and the kept sync callback in a new object on
            // each composition.
            controller.onSelectionChange = new ComposeCallback(controller, onChange, (byte) 6);
            composer.startReplaceGroup(715702021);
            controller.behaviors = SelectionBehaviors.remember(SelectionKind.StaticText, null, composer, 54);
            composer.end(false);
            controller.scope = scope;
            controller.start();
            SelectionLambda selectionLambda = new SelectionLambda(controller, (byte) 2);
            GestureHandler gestures = new GestureHandler(controller, selectionLambda, (byte) 1);
            ComposeModifier base = EmptyModifier.INSTANCE;
            Unit unit = Unit.INSTANCE;
            // Modifier order: pointer input for gestures, then a placement callback, focus
            // requester, focus events and the focus target; key handling and two more pointer
            // inputs, the drag one keyed on a fixed constant, are layered on top.
            ComposeModifier focusModifier = LayoutKit.onFocusEvent(
                    Helpers.focusRequester(LayoutKit.onPlaced(PointerInputs.pointerInput(base, unit, gestures),
                            new SelectionCallback(controller, (byte) 4)), controller.focusRequester),
                    new SelectionCallback(controller, (byte) 5)).then(FocusTargetElement.INSTANCE);
            SelectionCallback dragCallback = new SelectionCallback(controller, (byte) 6);
            ComposeModifier inputModifier = Helpers.onKeyEvent(
                    PointerInputs.pointerInput(focusModifier, 8675309, new PointerBlock(dragCallback, (byte) 1)),
                    new KeyCallback(controller, (byte) 5))
                    .then(PointerInputs.pointerInput(base, unit, new PointerBlock(controller, (byte) 2)));
            // The context menu is attached only while the controller has coordinates and focus,
            // the current selection has distinct start and end, and the platform flag allows it.
            if (controller.containerCoordinates() != null && controller.hasFocus()) {
                SelectionSpan span = controller.currentSelection();
                if ((span == null ? false : !Equality.areEqual(span.start, span.end)) && PlatformFlags.contextMenuEnabled()) {
                    base = ContextMenus.attach(base, new MenuBuilder(controller, (byte) 9));
                }
            }
            Layouts.simpleLayout(modifier.then(Helpers.onPreviewKeyEvent(inputModifier.then(base),
                    new KeyEventCallback(controller, (byte) 0))),
                    ComposableLambdas.composableLambda(464404577, new SelectionContent(controller, registry, content), composer),
                    composer, 48);
            boolean disposeChanged = composer.changedInstance(tracker) | composer.changedInstance(controller);
            Object disposeBlock = composer.rememberedValue();
            if (disposeChanged || disposeBlock == empty) {
                disposeBlock = new SelectionSync(tracker, controller, (byte) 1);
                composer.updateRememberedValue(disposeBlock);
            }
            Effects.disposable(tracker, controller, (Callback) disposeBlock, composer);
            boolean controllerChanged = composer.changedInstance(controller);
            Object stopBlock = composer.rememberedValue();
            if (controllerChanged || stopBlock == empty) {
                stopBlock = new SelectionCallback(controller, (byte) 0);
                composer.updateRememberedValue(stopBlock);
            }
            Effects.disposable(controller, (Callback) stopBlock, composer);
        } else {
            composer.skipToGroupEnd();
        }
        NodeState2 restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.operation = new ContentScreenRestart(modifier, tracker, content, changed, (byte) 13);
        }
    }

    /**
     * A value equal to the root or to the last element is skipped. Otherwise smaller parents move
     * down into the hole, and value is written once at its final slot.
     */
    public static final void heapInsert(HeapArray heap, int value) {
        if (heap.size == 0 || (heap.get(0) != value && heap.get(heap.size - 1) != value)) {
            int slot = heap.size;
            heap.add(value);
            while (slot > 0) {
                // ((slot + 1) >>> 1) - 1 equals (slot - 1) / 2, the parent index; for example,
                // slot 4 has parent 1. Example: inserting 7 into [9, 5] places it at slot 2, whose
                // parent 9 is larger, giving [9, 5, 7].
                int parent = ((slot + 1) >>> 1) - 1;
                int parentValue = heap.get(parent);
                if (value <= parentValue) {
                    break;
                }
                heap.set(slot, parentValue);
                slot = parent;
            }
            heap.set(slot, value);
        }
    }

    /**
     * Feeds one pointer change into the holder's two-axis velocity tracker. A press start clears
     * both axes' samples and the last time, and any change that is not a release adds its history
     * points in list order, then the current position. A release more than 40 ms after the
     * previous event clears the samples again, and lastTime always ends as this change's uptime.
     * Example: with the previous event at 1000, a release at 1050 clears (50 > 40), while a
     * release at 1030 keeps the samples.
     */
    public static final void trackPointerChange(VelocityHolder holder, BoxRecord change) {
        MotionVelocity velocity = (MotionVelocity) holder.tracker;
        AxisVelocity yAxis = (AxisVelocity) velocity.yAxis;
        AxisVelocity xAxis = (AxisVelocity) velocity.xAxis;
        boolean pressStart = ComposeUtils.isPressStart(change);
        long uptime = change.uptime;
        if (pressStart) {
            Sample[] xSamples = xAxis.samples;
            Arrays.fill(xSamples, 0, xSamples.length, null);
            xAxis.index = 0;
            Sample[] ySamples = yAxis.samples;
            Arrays.fill(ySamples, 0, ySamples.length, null);
            yAxis.index = 0;
            velocity.lastTime = 0L;
        }
        if (!ComposeUtils.isRelease(change)) {
            List history = change.history;
            int size = history.size();
            for (int i = 0; i < size; i++) {
                HistoricalPoint point = (HistoricalPoint) history.get(i);
                velocity.addPosition(point.uptime, Offset.minus(point.position, 0L));
            }
            velocity.addPosition(uptime, Offset.minus(change.position, 0L));
        }
        // A long pause before release means the gesture came to rest
        if (ComposeUtils.isRelease(change) && uptime - velocity.lastTime > 40L) {
            Sample[] xSamples = xAxis.samples;
            Arrays.fill(xSamples, 0, xSamples.length, null);
            xAxis.index = 0;
            Sample[] ySamples = yAxis.samples;
            Arrays.fill(ySamples, 0, ySamples.length, null);
            yAxis.index = 0;
            velocity.lastTime = 0L;
        }
        velocity.lastTime = uptime;
    }

    /**
     * Suspends until future completes and returns its value. A future that is already done is read
     * at once: an ExecutionException is replaced by its cause, or, when it has no cause, by a
     * MissingCauseException passed through Checks.sanitizeStackTrace. Otherwise a cancellable
     * continuation is resumed by a listener run on the direct executor, and cancelling the
     * continuation cancels the future.
     */
    public static final Object awaitFuture(ListenableFuture future, Continuation continuation) {
        try {
            try {
                // Lets the checked exception below be caught
                if (false) {
                    throw (ExecutionException) null;
                }
                if (future.isDone()) {
                    return KeyboardUiUtils.getUninterruptibly(future);
                }
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                MissingCauseException error = new MissingCauseException();
                Checks.sanitizeStackTrace(error, Checks.class.getName());
                throw error;
            }
            ContinuationHandle waiter = new ContinuationHandle(1, Continuations.intercepted(continuation));
            future.addListener(new FutureResumer(future, waiter, (byte) 9), DirectExecutor.instance());
            waiter.invokeOnCancellation(new FutureCanceller(future, (byte) 4));
            return waiter.getResult();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bounds of a node in its parent's local space with clipping, or, for a root, its own size
     * from the origin. size packs the width in the high 32 bits and the height in the low 32, so
     * width 100 and height 40 give 0, 0, 100, 40.
     */
    public static final Point getLayoutBounds(Transform o) {
        Transform parent = o.parent();
        if (parent != null) {
            return parent.localBoundsOf(o, true);
        }
        return new Point(0.0F, 0.0F, (int) (o.size() >> 32), (int) (o.size() & 0xffffffffL));
    }

    /**
     * Bounds of a node in window coordinates. The node is measured in the root's local space,
     * optionally clamped to the root's size, and the four corners are mapped to the window and
     * enclosed in an axis-aligned box, which stays correct when the mapping rotates or scales.
     */
    public static final Point getClippedBounds(Transform o, boolean clip) {
        Transform root = getRootNode(o);
        float width = (int) (root.size() >> 32);
        float height = (int) (root.size() & 0xffffffffL);
        Point bounds = root.localBoundsOf(o, clip);
        float left = bounds.left;
        // With clip set, each edge is clamped to the root's 0..width and 0..height. Without it, the
        // rectangle may extend past the root.
        if (clip) {
            if (left < 0.0F) {
                left = 0.0F;
            }
            if (left > width) {
                left = width;
            }
        }
        float top = bounds.top;
        if (clip) {
            if (top < 0.0F) {
                top = 0.0F;
            }
            if (top > height) {
                top = height;
            }
        }
        float right = bounds.right;
        if (clip) {
            if (right < 0.0F) {
                right = 0.0F;
            }
            if (right > width) {
                right = width;
            }
        }
        float bottom = bounds.bottom;
        if (clip) {
            if (bottom < 0.0F) {
                bottom = 0.0F;
            }
            if (bottom > height) {
                bottom = height;
            }
        }
        // A zero-width or zero-height rectangle is returned as Point.ZERO without mapping.
        if (left == right || top == bottom) {
            return Point.ZERO;
        }
        // Points are packed with the x float bits in the high 32 bits and y in the low 32 for
        // localToWindow, and unpacked the same way. Example: with the root offset by (100, 200) in
        // the window, local 0, 0, 10, 5 maps to 100, 200, 110, 205.
        long vertex0 = root.localToWindow((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long vertex1 = root.localToWindow((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long vertex2 = root.localToWindow((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        long vertex3 = root.localToWindow((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        float x0 = Float.intBitsToFloat((int) (vertex0 >> 32));
        float x1 = Float.intBitsToFloat((int) (vertex1 >> 32));
        float x3 = Float.intBitsToFloat((int) (vertex3 >> 32));
        float x2 = Float.intBitsToFloat((int) (vertex2 >> 32));
        float minX = Math.min(x0, Math.min(x1, Math.min(x3, x2)));
        float maxX = Math.max(x0, Math.max(x1, Math.max(x3, x2)));
        float y0 = Float.intBitsToFloat((int) (vertex0 & 0xffffffffL));
        float y1 = Float.intBitsToFloat((int) (vertex1 & 0xffffffffL));
        float y3 = Float.intBitsToFloat((int) (vertex3 & 0xffffffffL));
        float y2 = Float.intBitsToFloat((int) (vertex2 & 0xffffffffL));
        float minY = Math.min(y0, Math.min(y1, Math.min(y3, y2)));
        float maxY = Math.max(y0, Math.max(y1, Math.max(y3, y2)));
        return new Point(minX, minY, maxX, maxY);
    }

    /**
     * Compares two bundles by content, recursing into nested bundles, comparing arrays element by
     * element, and using equals for everything else. Equal sizes are required first, and only the
     * keys of bundle are visited; a key absent from other reads as null there, so it matches only
     * a null value.
     */
    public static final boolean bundlesEqual(Bundle bundle, Bundle other) {
        if (bundle == other) {
            return true;
        }
        if (bundle.size() != other.size()) {
            return false;
        }
        for (String key : bundle.keySet()) {
            Object val1 = bundle.get(key);
            Object val2 = other.get(key);
            // The reference check also covers two nulls; past this point a single null means a
            // mismatch.
            if (val1 == val2 || Equality.areEqual(val1, val2)) {
                continue;
            }
            if (val1 == null || val2 == null) {
                return false;
            }
            if (val1 instanceof Bundle && val2 instanceof Bundle) {
                if (!bundlesEqual((Bundle) val1, (Bundle) val2)) {
                    return false;
                }
            } else if (val1 instanceof Object[] && val2 instanceof Object[]) {
                if (!ByteUtils.deepEquals((Object[]) val1, (Object[]) val2)) {
                    return false;
                }
            } else if (val1 instanceof byte[] && val2 instanceof byte[]) {
                if (!Arrays.equals((byte[]) val1, (byte[]) val2)) {
                    return false;
                }
            } else if (val1 instanceof short[] && val2 instanceof short[]) {
                if (!Arrays.equals((short[]) val1, (short[]) val2)) {
                    return false;
                }
            } else if (val1 instanceof int[] && val2 instanceof int[]) {
                if (!Arrays.equals((int[]) val1, (int[]) val2)) {
                    return false;
                }
            } else if (val1 instanceof long[] && val2 instanceof long[]) {
                if (!Arrays.equals((long[]) val1, (long[]) val2)) {
                    return false;
                }
            } else if (val1 instanceof float[] && val2 instanceof float[]) {
                if (!Arrays.equals((float[]) val1, (float[]) val2)) {
                    return false;
                }
            } else if (val1 instanceof double[] && val2 instanceof double[]) {
                if (!Arrays.equals((double[]) val1, (double[]) val2)) {
                    return false;
                }
            } else if (val1 instanceof char[] && val2 instanceof char[]) {
                if (!Arrays.equals((char[]) val1, (char[]) val2)) {
                    return false;
                }
            } else if (val1 instanceof boolean[] && val2 instanceof boolean[]) {
                if (!Arrays.equals((boolean[]) val1, (boolean[]) val2)) {
                    return false;
                }
            } else if (!val1.equals(val2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds each value's hash into a*31 in keySet iteration order, hashing arrays by content and
     * nested bundles recursively; a null value adds 0 and keys themselves are not hashed. Example:
     * a single int[] {1} value gives 1*31 + 32 = 63.
     */
    public static final int bundleHashCode(Bundle bundle) {
        int a = 1;
        for (String key : bundle.keySet()) {
            Object val = bundle.get(key);
            a = a * 31 + (val instanceof Bundle ? bundleHashCode((Bundle) val)
                    : val instanceof Object[] ? Arrays.deepHashCode((Object[]) val)
                    : val instanceof byte[] ? Arrays.hashCode((byte[]) val)
                    : val instanceof short[] ? Arrays.hashCode((short[]) val)
                    : val instanceof int[] ? Arrays.hashCode((int[]) val)
                    : val instanceof long[] ? Arrays.hashCode((long[]) val)
                    : val instanceof float[] ? Arrays.hashCode((float[]) val)
                    : val instanceof double[] ? Arrays.hashCode((double[]) val)
                    : val instanceof char[] ? Arrays.hashCode((char[]) val)
                    : val instanceof boolean[] ? Arrays.hashCode((boolean[]) val) : val != null ? val.hashCode() : 0);
        }
        return a;
    }

    /**
     * Copies a raw resource into file and reports whether the copy succeeded. The resource stream
     * is always closed here, with close errors ignored; a missing resource throws from
     * openRawResource before anything is copied.
     */
    public static boolean copyRawResourceToFile(File file, Resources resources, int resourceId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resourceId);
            return copyStreamToFile(file, inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Overwrites file with everything left in inputStream, using a 1 KiB buffer. StrictMode allows
     * disk writes for the call, and the old thread policy is restored in finally, even after a
     * failure. An IOException is logged and gives false, and the output is closed either way;
     * inputStream stays open for the caller to close.
     */
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Returns a Handler constructed with its async flag set. From API 28 a helper is used; before
     * that, the (Looper, Callback, boolean) constructor is invoked by reflection with true. If the
     * constructor cannot be reached, a warning is logged and an ordinary Handler is returned; an
     * exception thrown inside it is rethrown as itself when unchecked, or wrapped in
     * RuntimeException otherwise.
     */
    public static Handler createHandlerAsync(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlers.createAsync(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.TRUE});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /**
     * Builds a font resolver whose weight adjustment comes from the API 31 font settings and is 0
     * on older devices.
     */
    public static final FontResolver createFontResolver(Context context) {
        PlatformLoader loader = new PlatformLoader((byte) 28);
        context.getApplicationContext();
        int weightAdjustment = Build.VERSION.SDK_INT >= 31 ? Api31Fonts.INSTANCE.weightAdjustment(context) : 0;
        WeightAdjuster adjuster = new WeightAdjuster(weightAdjustment);
        return new FontResolver(loader, adjuster);
    }

    /**
     * Returns the earliest non-null deadline among the SecretItem results, or null when there is
     * none; for items from resolveMessage and readEnvelope, these are elapsedRealtime
     * milliseconds. Example: deadlines 5000, none and 3000 plus a ConfirmItem give 3000.
     */
    public static Long earliestExpiry(List results) {
        ArrayList expiries = new ArrayList<>();
        for (MessageResult result : (List<MessageResult>) results) {
            SecretItem shown;
            if (result instanceof SecretItem) {
                shown = (SecretItem) result;
            } else {
                shown = null;
            }
            Long expiresAt = null;
            if (shown != null) {
                expiresAt = shown.expiresAt;
            }
            if (expiresAt != null) {
                expiries.add(expiresAt);
            }
        }
        return (Long) CollectionOps.minOrNull(expiries);
    }

    /**
     * Appends text at 80% size in gray. Both spans cover only the new segment and are exclusive at
     * both ends, so text appended later does not take on the styling.
     */
    public static void appendDimmedText(SpannableStringBuilder spannable, String text) {
        int start = spannable.length();
        spannable.append(text);
        spannable.setSpan(new RelativeSizeSpan(0.8f), start, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.GRAY), start, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Sums products over a's length, so b must be at least as long and any extra entries in b are
     * ignored; this is what lets polyFitLeastSquares pass a y array longer than sampleCount.
     */
    public static final float dot(float[] a, float[] b) {
        int length = a.length;
        float sum = 0.0F;
        for (int i = 0; i < length; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    // Approximates an SVG elliptical arc with cubic Bezier segments
    public static final void arcToCubics(PathHolder holder, double x0, double y0, double x1, double y1, double a,
            double b, double theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        double thetaRadians = theta / 180.0 * 3.141592653589793;
        double cosTheta = Math.cos(thetaRadians);
        double sinTheta = Math.sin(thetaRadians);
        // The endpoints are rotated by -theta and divided by the radii, which turns the ellipse
        // into a unit circle where the centre can be found with plain geometry.
        double x0p = (y0 * sinTheta + x0 * cosTheta) / a;
        double y0p = (y0 * cosTheta + -x0 * sinTheta) / b;
        double x1p = (y1 * sinTheta + x1 * cosTheta) / a;
        double y1p = (y1 * cosTheta + -x1 * sinTheta) / b;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2.0;
        double ym = (y0p + y1p) / 2.0;
        double dsq = dy * dy + dx * dx;
        // Coincident endpoints (dsq 0) draw nothing.
        if (dsq != 0.0) {
            // disc is 1/d² - 1/4, which is negative when the scaled endpoints are more than 2
            // apart, wider than a unit circle's diameter. The retry multiplies both radii by
            // d/1.99999, just over half the distance, so the next disc is slightly positive; for
            // example, d = 4 scales the radii by about 2.00001.
            double disc = 1.0 / dsq - 0.25;
            if (disc < 0.0) {
                // Radii are too small: scale them up and retry
                double adjust = (float) (Math.sqrt(dsq) / 1.99999);
                arcToCubics(holder, x0, y0, x1, y1, a * adjust, b * adjust, theta, isMoreThanHalf, isPositiveArc);
                return;
            }
            double s = Math.sqrt(disc);
            double sdx = dx * s;
            double sdy = s * dy;
            double cx;
            double cy;
            // Of the two circles through both endpoints, the large-arc and sweep flags together
            // pick the centre on one side of the chord.
            if (isMoreThanHalf == isPositiveArc) {
                cx = xm - sdy;
                cy = ym + sdx;
            } else {
                cx = xm + sdy;
                cy = ym - sdx;
            }
            double eta0 = Math.atan2(y0p - cy, x0p - cx);
            double sweep = Math.atan2(y1p - cy, x1p - cx) - eta0;
            // The sweep is shifted by a full turn when its sign disagrees with the arc direction,
            // so a positive arc always sweeps forward.
            if (isPositiveArc != sweep >= 0.0) {
                if (sweep > 0.0) {
                    sweep -= 6.283185307179586;
                } else {
                    sweep += 6.283185307179586;
                }
            }
            // The centre is scaled back by the radii and rotated by theta into path space.
            double scaledCx = cx * a;
            double scaledCy = cy * b;
            double centerX = scaledCx * cosTheta - scaledCy * sinTheta;
            double centerY = scaledCy * cosTheta + scaledCx * sinTheta;
            // Each cubic spans at most pi/4 radians, since segments = ceil(|sweep| * 4 / pi); a
            // half circle (sweep pi) uses 4 segments.
            int segments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
            double cosAngle = Math.cos(thetaRadians);
            double sinAngle = Math.sin(thetaRadians);
            double cosEta0 = Math.cos(eta0);
            double sinEta0 = Math.sin(eta0);
            double negA = -a;
            double negACos = negA * cosAngle;
            double bSin = b * sinAngle;
            double negASin = negA * sinAngle;
            double bCos = b * cosAngle;
            double anglePerSegment = sweep / segments;
            double derivX = negACos * sinEta0 - bSin * cosEta0;
            int i = 0;
            double derivY = cosEta0 * bCos + sinEta0 * negASin;
            double eta1 = eta0;
            while (i < segments) {
                double eta2 = eta1 + anglePerSegment;
                double sinEta2 = Math.sin(eta2);
                double cosEta2 = Math.cos(eta2);
                double endX = a * cosAngle * cosEta2 + centerX - bSin * sinEta2;
                double endY = bCos * sinEta2 + (a * sinAngle * cosEta2 + centerY);
                double endDerivX = negACos * sinEta2 - bSin * cosEta2;
                double endDerivY = cosEta2 * bCos + sinEta2 * negASin;
                double delta = eta2 - eta1;
                double tan = Math.tan(delta / 2.0);
                double sinDelta = Math.sin(delta);
                // alpha = sin(delta) * (sqrt(4 + 3 tan²(delta/2)) - 1) / 3 scales the start and
                // end tangents into the two control points of the cubic for this piece of the arc.
                double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
                // cubicTo starts from the path's current point, so the caller must have left the
                // path at (x0, y0).
                holder.path.cubicTo((float) (derivX * alpha + x0), (float) (derivY * alpha + y0), (float) (endX - alpha * endDerivX),
                        (float) (endY - alpha * endDerivY), (float) endX, (float) endY);
                x0 = endX;
                i++;
                eta1 = eta2;
                derivY = endDerivY;
                derivX = endDerivX;
                y0 = endY;
            }
        }
    }

    // Fast cube-root estimate from the float bits, refined by two Newton steps
    public static final float cubeRoot(float value) {
        float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3L) + 709952852);
        // Each line is a Newton step x - (x - value / x²) / 3 for x³ = value. Example: value = 8 converges
        // toward 2.
        float refined = estimate - ((estimate - (value / (estimate * estimate))) * 0.33333334f);
        return refined - ((refined - (value / (refined * refined))) * 0.33333334f);
    }

    /**
     * Climbs parent links to the topmost node; if that node is a WrappedCoordinates, follows its
     * wrapper chain and returns the outermost wrapper. Example: for a chain child, parent, top,
     * where top is wrapped by W1 and W1 by W2, the result is W2.
     */
    public static final Transform getRootNode(Transform o) {
        Transform parent = o.parent();
        Transform root;
        while (true) {
            root = o;
            o = parent;
            if (o == null) {
                break;
            }
            parent = o.parent();
        }
        WrappedCoordinates wrapped;
        if (root instanceof WrappedCoordinates) {
            wrapped = (WrappedCoordinates) root;
        } else {
            wrapped = null;
        }
        if (wrapped == null) {
            return root;
        }
        WrappedCoordinates wrapper = wrapped.wrapper;
        while (true) {
            WrappedCoordinates last = wrapped;
            wrapped = wrapper;
            if (wrapped == null) {
                return last;
            }
            wrapper = wrapped.wrapper;
        }
    }

    /**
     * Returns the first PasswordItem in the list, paired with its 1-based position and its key, or
     * null when the list has none. Example: [SecretItem, ConfirmItem, PasswordItem] gives position
     * 3.
     */
    public static PendingEntry findFirstPendingEntry(List list) {
        IndexedIterator iterator = new IndexedIterator(list.iterator());
        PendingEntry found;
        do {
            boolean hasNext = ((Iterator) iterator.source).hasNext();
            found = null;
            if (!hasNext) {
                return found;
            }
            IndexedItem item = (IndexedItem) iterator.next();
            int index = item.index;
            MessageResult value = (MessageResult) item.value;
            PasswordItem pending;
            if (value instanceof PasswordItem) {
                pending = (PasswordItem) value;
            } else {
                pending = null;
            }
            if (pending != null) {
                index++;
                Integer number = index;
                found = new PendingEntry(number, pending.key);
            }
        } while (found == null);
        return found;
    }

    /**
     * Current snapshot for this thread, or null when none has been set.
     */
    public static StateSnapshot getCurrentSnapshot() {
        return (StateSnapshot) Snapshots.threadSnapshot.get();
    }

    /**
     * Rethrows any throwable without wrapping; the unchecked cast to T lets checked exceptions
     * pass without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(t), although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
