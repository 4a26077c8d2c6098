/*
 * Collects top-level helpers for text layout, packed geometry, binary parsing, Compose screens and
 * coroutine flows. The text helpers resolve bidi direction, binary-search paragraph and line
 * ranges, hit-test a touch point to a line and an offset, and build a StaticLayout.
 * getOffsetForPosition goes through hitTestLine, getHorizontalPosition through findLineIndex,
 * forEachLineInRange through findParagraphIndex and getSelectionRange through getLineBoundsOffset.
 * Several helpers pack two Floats or two ints into one Long, with the first value in the high 32
 * bits and the second in the low 32. PhrasesScreen keeps its dialog state in remembered values and
 * drives PhraseEditorDialog and ModalSheetContent, which reads insets through currentWindowInsets
 * and the shared per-view map in getWindowInsetsFor.
 */
@file:JvmName("TextLayoutUtils")

package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.graphics.PointF
import android.opengl.Matrix
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.window.BackEvent
import com.selvoto.keyboard.R
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Cache for getLockIcon: null until the first call builds the vector, then returned by every later
 * call.
 */
@JvmField
public var lockIcon: VectorImage? = null

@JvmField
public var cachedIcon: VectorImage? = null

/**
 * Picks the direction for a caret or selection edge at offset. When offset shares a line with the
 * offset just before or just after it, the direction of the bidi run at offset is used. Otherwise,
 * and for empty text, the paragraph direction is used. For "ab" on one line, offset 2 shares its
 * line with offset 1, so bidiRunDirection(2) decides.
 */
public fun directionAtOffset(layout: LayoutRef, offset: Int): ResolvedDirection {
    val input = layout.input
    val paragraphs = layout.paragraphs
    if (input.annotatedText.text.length != 0) {
        val line = paragraphs.lineForOffset(offset)
        // The bounds tests keep offset - 1 and offset + 1 inside 0..length before lineForOffset is
        // asked about them.
        if (offset != 0 && line == paragraphs.lineForOffset(offset - 1) ||
            offset != input.annotatedText.text.length && line == paragraphs.lineForOffset(offset + 1)
        ) {
            return layout.bidiRunDirection(offset)
        }
    }
    return layout.paragraphDirection(offset)
}

/**
 * Invalidates only when the wrapped node reports it is attached, so requireCoordinator is never
 * reached for a detached node.
 */
public fun invalidateLayerIfAttached(node: BaseNode<*>) {
    if ((node as BaseNode<*>).node.isAttached) {
        UiHelpers.requireCoordinator(node, 1).invalidateLayer()
    }
}

/**
 * Marks the layout node that UiHelpers.requireLayoutNode returns for owner as needing new
 * measurement.
 */
public fun requestRemeasure(owner: BaseNode<*>) {
    UiHelpers.requireLayoutNode(owner).invalidateMeasurements()
}

/**
 * Reports whether a bidi boundary falls at index. Inside a line, the test is a change of run
 * direction between index - 1 and index. At a line's start or end, index - 1 may belong to another
 * line, so the run at index is compared with the paragraph direction instead. Directions are
 * compared by reference.
 */
public fun isBoundaryAt(layout: LayoutRef, index: Int): Boolean {
    val segmenter = layout.paragraphs
    val baseBoundary = segmenter.lineForOffset(index)
    // lineEnd is called with false as its second argument, and index is compared with that end.
    return if (index != layout.lineStart(baseBoundary) && index != segmenter.lineEnd(baseBoundary, false)) {
        layout.bidiRunDirection(index) !== layout.bidiRunDirection(index - 1)
    } else {
        layout.paragraphDirection(index) !== layout.bidiRunDirection(index)
    }
}

/**
 * The numbers are Character.getType categories: 20 dash, 21 start, 22 end, 23 connector, 24 other
 * punctuation, 29 initial quote and 30 final quote. Symbol and math categories are not counted.
 */
public fun isPunctuationCodePoint(codePoint: Int): Boolean {
    val category = Character.getType(codePoint)
    return category == 23 || category == 20 || category == 22 || category == 30 || category == 29 || category == 24 || category == 21
}

/**
 * Character.isWhitespace excludes U+00A0, the no-break space (160), so it is added here
 * explicitly.
 */
public fun isWhitespaceChar(codePoint: Int): Boolean = Character.isWhitespace(codePoint) || codePoint == 160

/**
 * A whitespace code point that is not a line separator (category 13), not a paragraph separator
 * (category 14) and not '\n' (10). A plain space or U+00A0 gives true, while '\n' and U+2028 give
 * false.
 */
public fun isBreakingSpace(codePoint: Int): Boolean {
    if (!isWhitespaceChar(codePoint)) {
        return false
    }
    val category = Character.getType(codePoint)
    return category != 14 && category != 13 && codePoint != 10
}

/**
 * Looks up a value at time t in a table of time/value pairs. The curve is treated as odd: the
 * lookup uses |t| and the sign of t is put back on the result. Below the first entry it
 * interpolates from (0, 0), between entries it interpolates linearly, and past the last entry it
 * extrapolates along the line from the origin through the last point. timeArr must be sorted
 * ascending, non-empty, and no longer than velocityArr. With times [1, 2] and values [10, 30], t =
 * 0.5 gives 5, t = -1.5 gives -20 and t = 3 gives 45.
 */
public fun interpolateCurve(
    t: Float,
    timeArr: FloatArray,
    velocityArr: FloatArray,
): Float {
    var absTime = abs(t)
    val sign = t.sign
    // Arrays.binarySearch returns the index on an exact match. Otherwise it returns -(insertion
    // point) - 1, where the insertion point is the index of the first larger time.
    val idx = Arrays.binarySearch(timeArr, absTime)
    if (idx >= 0) {
        // Exact match
        val velocity = velocityArr[idx]
        return sign * velocity
    }

    // upperIdx ends up as the index of the last time smaller than absTime, or -1 when absTime is
    // below the first time. For times [1, 2] and absTime 1.5, insertPoint is 1 and upperIdx is 0.
    val insertPoint = -(idx + 1)
    val upperIdx = insertPoint - 1
    // An absTime above the last time makes upperIdx equal size - 1. A last time of 0 returns 0, so
    // nothing is divided by it. The slope is multiplied by t with its sign, so t = 3 with last
    // point (2, 30) returns 45.
    if (upperIdx >= (timeArr.size - 1)) {
        val lastTime = timeArr[timeArr.size - 1]
        val lastVelocity = velocityArr[timeArr.size - 1]
        if (lastTime == 0f) {
            return 0f
        }
        return lastVelocity / lastTime * t
    }

    var lowerTime: Float
    var upperTime: Float
    var lowerVel: Float
    var upperVel: Float

    // Below the first time, the segment starts at (0, 0). Otherwise it spans the two neighbouring
    // table entries.
    if (upperIdx == -1) {
        lowerTime = 0f
        lowerVel = 0f
        upperTime = timeArr[0]
        upperVel = velocityArr[0]
    } else {
        lowerTime = timeArr[upperIdx]
        upperTime = timeArr[insertPoint]
        lowerVel = velocityArr[upperIdx]
        upperVel = velocityArr[insertPoint]
    }
    // Equal neighbouring times would make the divisor zero, so fraction falls back to 0. The clamp
    // to [0, 1] keeps the result between the two values.
    val fraction = if (lowerTime == upperTime) 0f else (absTime - lowerTime) / (upperTime - lowerTime)

    // absTime is reused here to hold the signed interpolated value that is returned next.
    absTime = ((upperVel - lowerVel) * max(0f, min(1f, fraction)) + lowerVel) * sign

    return absTime
}

/**
 * Packs four values into one Long. Only the low 15 bits of each are kept, at bit offsets 0, 15, 30
 * and 45, and the sign bit is set, so the result is always negative and bits 60 to 62 stay zero. a
 * = 1 and b = 2 give 1 or (2 shl 15) = 65537 plus the sign bit. Inputs above 32767 or below zero
 * lose their upper bits, so -1 is stored as 32767.
 */
public fun packFourInts(
    a: Int,
    b: Int,
    c: Int,
    d: Int,
): Long = (a and 0x7FFF).toLong() or ((b and 0x7FFF).toLong() shl 15) or ((c and 0x7FFF).toLong() shl 30) or ((d and 0x7FFF).toLong() shl 45) or Long.MIN_VALUE

/**
 * Parses a tagged binary record. The first byte carries a version in its high four bits and a type
 * code in its low four bits, and the rest is the payload. Returns null for an empty blob, a
 * version other than 1, an unknown type code, or a payload shorter than its type needs. Header
 * byte 0x15, for example, selects version 1 and type 5. Each branch slices the payload into
 * fixed-size leading fields followed by a variable-length tail.
 */
public fun parseKeyBlob(blob: ByteArray): SealedResult? {
    if (blob.size != 0) {
        var index = 0
        val first = blob[0]
        // Masking with 0xFF before the shift stops a negative byte from sign-extending: byte 0x95
        // yields 9 here, where a plain shift would give -7.
        val version = (first.toInt() and 0xFF) shr 4
        if (version == 1) {
            // Payload indices below count from the byte after the header.
            val payload = ArrayUtils.copyOfRange(blob, 1, blob.size)
            val typeCode = first.toInt() and 0x0F
            when (typeCode) {
                1, 2 -> {
                    // Types 1 and 2 hold a 12-byte field and then a remainder of at least 16
                    // bytes. Type 1 builds PrivateMessage and type 2 builds EncryptedMessage.
                    if (payload.size >= 28) {
                        val nonce = ArrayUtils.copyOfRange(payload, 0, 12)
                        val sealed = ArrayUtils.copyOfRange(payload, 12, payload.size)
                        return if (typeCode == 1) {
                            PrivateMessage(nonce, sealed)
                        } else {
                            EncryptedMessage(nonce, sealed)
                        }
                    }
                }

                3, 4 -> {
                    // Types 3 and 4 hold a 32-byte hash followed by a label of at most 48 bytes,
                    // so the payload is 32 to 80 bytes long. An empty label is accepted.
                    if (payload.size >= 32 && payload.size <= 80) {
                        val hash = ArrayUtils.copyOfRange(payload, 0, 32)
                        // The label is decoded with Charsets.DEFAULT, then stripped of control
                        // characters, trimmed and cut to 48 bytes by truncateToByteLimit.
                        val label = String(payload, 32, payload.size - 32, Charsets.DEFAULT).truncateToByteLimit()
                        return if (typeCode == 3) {
                            SelfPrivateMessage(label, hash)
                        } else {
                            SelfPublicMessage(label, hash)
                        }
                    }
                }

                5 -> {
                    if (payload.size >= 21) {
                        // Byte 20 holds the number of 48-byte slots that follow the header
                        val count = payload[20].toInt() and 0xFF
                        // Type 5 layout: bytes 0-7, bytes 8-19, the count byte at 20, count slots
                        // of 48 bytes starting at 21, then the remaining bytes. count ranges from
                        // 0 to 255, so slotBytes is at most 12240.
                        val slotBytes = count * 48
                        val sealedStart = 21 + slotBytes
                        // The check requires at least 16 bytes after the slots, because 21 header
                        // bytes plus the slots plus 16 equals slotBytes + 37. With count = 2, the
                        // slots cover bytes 21..117 and the payload must be at least 133 bytes
                        // long.
                        if (payload.size >= slotBytes + 37) {
                            val iv = ArrayUtils.copyOfRange(payload, 0, 8)
                            val salt = ArrayUtils.copyOfRange(payload, 8, 20)
                            val slots = ArrayList<ByteArray>(count)
                            // index starts at 0 and is incremented before the slot end is
                            // computed, so slot i spans [21 + 48i, 21 + 48(i + 1)).
                            while (index < count) {
                                val offset = index * 48 + 21
                                index++
                                slots.add(ArrayUtils.copyOfRange(payload, offset, index * 48 + 21))
                            }
                            val sealed = ArrayUtils.copyOfRange(payload, sealedStart, payload.size)
                            return SelfPublicGroupMessage(iv, salt, slots, sealed)
                        }
                    }
                }

                6, 7 -> {
                    // Types 6 and 7 share one layout: two 12-byte fields and a tail of at least 16
                    // bytes. The first argument is true only for type 7.
                    if (payload.size >= 40) {
                        return TimedMessage(
                            typeCode == 7,
                            ArrayUtils.copyOfRange(payload, 0, 12),
                            ArrayUtils.copyOfRange(payload, 12, 24),
                            ArrayUtils.copyOfRange(payload, 24, payload.size)
                        )
                    }
                }

                8 -> {
                    // Type 8 holds one flag byte, a 12-byte field at 1..13 and a tail of at least
                    // 16 bytes starting at 13.
                    if (payload.size >= 29) {
                        val flagByte = payload[0]
                        val flags = flagByte.toInt() and 0xFF
                        // Only the two lowest flag bits may be set
                        if ((flagByte.toInt() and 0xFC) == 0) {
                            return KeyRecord(
                                flags,
                                ArrayUtils.copyOfRange(payload, 1, 13),
                                ArrayUtils.copyOfRange(payload, 13, payload.size)
                            )
                        }
                    }
                }
            }
        }
    }
    // Every rejected input falls through to this null.
    return null
}

/**
 * Returns how far the box moved since its previous position, along the axis chosen by
 * parentOrientation and childSide. The result is a packed Offset with x in the high 32 bits and y
 * in the low 32. The previous position is projected here and the current one in computeAxisMask,
 * in the same way, and then Offset.minus takes their difference.
 */
public fun resolveAxisOffset(
    state: BoxRecord,
    parentOrientation: Axis?,
    childSide: AxisSide,
    allowRelaxedOffset: Boolean,
): Long {
    var previousOffset = state.previousPosition
    if (parentOrientation != null) {
        val side = childSide.type
        if (side == 1 || side == 2) {
            // Side 1 takes the x component from the high word and side 2 takes the y component
            // from the low word. Other sides keep both components.
            val component = if (side == 1) {
                Float.fromBits((previousOffset shr 32).toInt())
            } else {
                Float.fromBits((previousOffset and 0xFFFFFFFFL).toInt())
            }
            val low: Long
            val high: Long
            // The chosen component is moved onto the parent's axis: a Horizontal parent gets
            // (component, 0) and any other parent gets (0, component). With side 1, previous (3,
            // 5) becomes (3, 0) under a Horizontal parent and (0, 3) under any other.
            if (parentOrientation === Axis.Horizontal) {
                val bits = component.toRawBits().toLong()
                low = 0f.toRawBits().toLong()
                high = bits shl 32
            } else {
                val bits = 0f.toRawBits().toLong()
                low = component.toRawBits().toLong()
                high = bits shl 32
            }
            // Masking the low word stops the sign bit of a negative component from spreading into
            // the high word.
            previousOffset = high or (low and 0xFFFFFFFFL)
        }
    }
    val delta = Offset.minus(computeAxisMask(state, parentOrientation, childSide), previousOffset)
    // With allowRelaxedOffset true, the delta is returned even for a consumed state. 0L is the
    // packed Offset (0, 0), because 0f has all-zero raw bits.
    if (!allowRelaxedOffset && state.consumed) {
        return 0L
    }
    return delta
}

/**
 * Rotates by degrees about the z axis around the point (0.5, 0.5) instead of the origin.
 * Matrix.translateM and rotateM post-multiply, so points are shifted by -0.5, rotated, then
 * shifted back. The centre stays fixed, and a 90-degree turn maps (1, 0.5) to (0.5, 1).
 */
public fun rotateAroundCenter(
    matrix: FloatArray,
    degrees: Float,
) {
    Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f)
    Matrix.rotateM(matrix, 0, degrees, 0f, 0f, 1f)
    Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f)
}

/**
 * Mirrors y about 0.5 with the same translate, scale and translate-back pattern, so y becomes 1 -
 * y. 0 maps to 1 and 0.25 maps to 0.75, while x and z are unchanged.
 */
public fun flipVertical(matrix: FloatArray) {
    Matrix.translateM(matrix, 0, 0f, 0.5f, 0f)
    Matrix.scaleM(matrix, 0, 1f, -1f, 1f)
    Matrix.translateM(matrix, 0, -0f, -0.5f, 0f)
}

/**
 * Projects the current packed position onto the parent's axis, the same way resolveAxisOffset
 * projects the previous one. With no parent orientation, or a side other than 1 or 2, the position
 * is returned unchanged. Position (7, 9) with side 2 under a Horizontal parent yields (9, 0).
 */
public fun computeAxisMask(
    state: BoxRecord,
    parentOrientation: Axis?,
    childSide: AxisSide,
): Long {
    if (parentOrientation == null) return state.position

    val side = childSide.type
    val floatVal: Float = when (side) {
        1 -> Float.fromBits((state.position shr 32).toInt()) // horizontal in upper 32 bits
        2 -> Float.fromBits((state.position and 0xFFFFFFFFL).toInt()) // vertical in lower 32 bits
        else -> return state.position
    }

    val low: Long
    val high: Long
    if (parentOrientation === Axis.Horizontal) {
        val bits = floatVal.toRawBits().toLong()
        low = 0f.toRawBits().toLong()
        high = bits shl 32
    } else {
        val bits = 0f.toRawBits().toLong()
        low = floatVal.toRawBits().toLong()
        high = bits shl 32
    }
    return high or (0xFFFFFFFFL and low)
}

/**
 * @return A copy of this String without control characters, trimmed, and cut to no more than 48 encoded bytes.
 * Some Strings have multi-byte characters such as Chinese and Emoji.
 */
public fun String.truncateToByteLimit(): String {
    val withoutControls = StringBuilder()
    this.forEach { char ->
        // Removes control characters and newlines
        if (!Character.isISOControl(char)) {
            withoutControls.append(char)
        }
    }
    // Trimming runs after the control characters are removed, so the byte budget below counts only
    // the text that is kept.
    val cleanedString = StringOps.trim(withoutControls.toString()).toString()

    var byteCount = 0
    val result = StringBuilder()
    // Iterating by code points handles surrogate pairs (emojis)
    var i = 0
    // Each code point is measured on its own, and the loop stops at the first one that would take
    // the total past 48 bytes, so a multi-byte character is never split. With characters that
    // encode to three bytes each, 17 of them total 51 bytes and only the first 16 (48 bytes) are
    // kept.
    while (i < cleanedString.length) {
        val codePoint = cleanedString.codePointAt(i)
        val charString = String(Character.toChars(codePoint))
        byteCount += charString.toByteArray(Charsets.DEFAULT).size

        // Breaking instead of skipping means no later, shorter character is appended after the
        // first overflow.
        if (byteCount > 48) break

        result.append(charString)
        i += Character.charCount(codePoint)
    }
    return result.toString()
}

/**
 * On API 34 and above, the intent is sent with a basic ActivityOptions bundle adjusted by
 * ActivityOptionsApi: allowBackgroundStart from API 36, allowBackgroundStartLegacy on 34 and 35.
 * On those levels a PendingIntent.CanceledException is logged and not rethrown. Below API 34 the
 * plain send() runs and its exceptions reach the caller.
 */
public fun sendPendingIntent(intent: PendingIntent) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 34) {
        try {
            val options = ActivityOptions.makeBasic()
            if (sdk >= 36) {
                ActivityOptionsApi.allowBackgroundStart(options)
            } else {
                ActivityOptionsApi.allowBackgroundStartLegacy(options)
            }
            intent.send(options.toBundle())
            // Returning here keeps the plain send() below for older API levels only.
            return
        } catch (e: PendingIntent.CanceledException) {
            Log.e("TextClassification", "error sending pendingIntent: " + intent + " error: " + e)
            return
        }
    }
    intent.send()
}

/**
 * Writes value into the slot at offset within the top frame. The top frame's slots end at
 * slotsEnd, so its first slot is slotsEnd - slotCount. With slotsEnd 10, slotCount 4 and offset 1,
 * the write lands at index 7. At least one frame must be on the stack, and offset should stay
 * below the frame's slotCount.
 */
public fun setStackSlot(
    frame: StackFrame,
    offset: Int,
    value: Any?,
) {
    val slotIndex = frame.slotsEnd - frame.frames[frame.frameCount - 1].slotCount + offset
    frame.slots[slotIndex] = value
}

/**
 * Two-slot form of setStackSlot. The base index is computed once and both values are written
 * relative to it, A first and B second, so equal offsets leave valueB in the slot.
 */
public fun setStackSlots(
    frame: StackFrame,
    offsetA: Int,
    valueA: Any?,
    offsetB: Int,
    valueB: Any?,
) {
    val base = frame.slotsEnd - frame.frames[frame.frameCount - 1].slotCount
    val slots = frame.slots
    slots[offsetA + base] = valueA
    slots[base + offsetB] = valueB
}

/**
 * Adds a ShadowElement only when DpMath.compare places elevation above zero. In that case clip is
 * true as well, and ShadowDefaults.COLOR is passed for both colour arguments. A zero or negative
 * elevation returns modifier unchanged.
 */
public fun applyBorderModifier(
    modifier: ComposeModifier,
    elevation: Float,
    shape: UiShape,
): ComposeModifier {
    val clip = DpMath.compare(elevation, 0f) > 0
    val color = ShadowDefaults.COLOR
    if (DpMath.compare(elevation, 0f) <= 0 && !clip) {
        return modifier
    }
    return modifier.then(ShadowElement(elevation, shape, clip, color, color))
}

/**
 * Finds a nonce for which sha256(prevHash + ":" + nonce) starts with at least [difficulty] zero bits.
 */
@Throws(NoSuchAlgorithmException::class)
public fun findNonceWithZeros(
    prevHash: String,
    difficulty: Int,
): String? {
    // Difficulty is accepted only in 0..24. Other values return null without any hashing.
    if (difficulty >= 0 && difficulty < 25) {
        val digest = MessageDigest.getInstance("SHA-256")
        val baseBytes = (prevHash + ":").toByteArray(Charsets.DEFAULT)
        var nonce = 0L

        // Nonces run from 0 to 2^28 - 1. If none qualifies, the loop ends and null is returned.
        while (nonce < 268435456L) {
            // The prefix is fed first and the nonce's decimal digits second. digest(nonceBytes)
            // completes the hash and resets the MessageDigest, so each nonce starts from a clean
            // state.
            digest.update(baseBytes)
            val nonceBytes = nonce.toString().toByteArray(Charsets.DEFAULT)
            val hashedBytes = digest.digest(nonceBytes)

            // Count leading zero bits
            var zeroBits = 0
            for (b in hashedBytes) {
                val unsigned = b.toInt() and 0xFF
                if (unsigned != 0) {
                    // numberOfLeadingZeros counts over 32 bits, and a byte value fills only the
                    // low 8, so 24 is subtracted: byte 0x1F gives 27 - 24 = 3. A hash starting
                    // 0x00 0x1F therefore has 8 + 3 = 11 leading zero bits.
                    zeroBits = Integer.numberOfLeadingZeros(unsigned) + zeroBits - 24
                    break
                }
                zeroBits += 8
            }

            // Difficulty 0 is met by nonce 0 on the first pass.
            if (zeroBits >= difficulty) {
                return nonce.toString()
            }
            nonce++
        }
    }
    return null
}

/**
 * Copies the platform BackEvent into BackEventCompat. The frame time is read only on API 36 and
 * above and is 0 on older versions. The constructor takes swipe edge, progress, x, y and frame
 * time, in that order.
 */
public fun BackEvent.toBackEventCompat(): BackEventCompat {
    val touchX = touchX
    val touchY = touchY
    val progress = progress
    val swipeEdge = swipeEdge
    val frameTimeMillis: Long = if (Build.VERSION.SDK_INT >= 36) {
        BackEventCompat.frameTimeMillis(this)
    } else {
        0L
    }
    return BackEventCompat(swipeEdge, progress, touchX, touchY, frameTimeMillis)
}

/**
 * Puts x's raw bits in the high 32 bits and y's in the low 32. The mask on y is needed because -1f
 * has raw bits 0xBF800000, which would sign-extend into ones across the high word and overwrite x.
 */
public fun PointF.packPointF(): Long {
    val xb = x.toRawBits().toLong() shl 32
    val yb = y.toRawBits().toLong() and 0xffff_ffffL
    return xb or yb
}

/**
 * Reads the 64 bits as an unsigned value: the upper 53 bits are shifted down, scaled back up by
 * 2048, and the low 11 bits are added. -1L becomes 2^64 - 2048 + 2047, which rounds to 2^64 (about
 * 1.8447E19) instead of -1.0.
 */
public fun longToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048.0 + (value and 0x7FFL).toDouble()

/**
 * Wraps text in a StyledText whose bounds are all zero.
 */
public fun createEmptyStyledText(
    text: String,
    flags: Int,
): StyledText = StyledText(IntBounds(0, 0, 0, 0), text)

/**
 * Gives content a saveable state keyed on the current SaveableLocals registry. It reads the
 * registry and remembers a screen state from NavHost. It rebuilds its state factory only when the
 * registry or the screen instance changes, and restores the saved state through rememberSaveable
 * with the registry as key. It then provides the same local again, so content sees the new value.
 * When the changed mask reports nothing changed, it skips to the group end.
 */
public fun ConfirmDialogHost(
    content: ComposableContent,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-709502251)
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val keys = arrayOfNulls<Any>(1)
        val local = SaveableLocals.registry
        // The registry read here is also the key given to rememberSaveable, so a different
        // registry starts a fresh saved state.
        val host = composer.consume(local) as SaveableRegistry
        keys[0] = host
        val screen = NavHost.rememberState(composer)
        val restore = SimpleLambda(10.toByte())
        val save = PairLambda(host, screen, 20.toByte())
        val saver = SaverPair(restore, save, 12.toByte())
        // The non-short-circuit or makes both changedInstance calls run on every pass, which keeps
        // Compose's change-tracking slots in the same order.
        val invalid = composer.changedInstance(host) or composer.changedInstance(screen)
        var factory = composer.rememberedValue()
        if (invalid || factory === Composer.EMPTY) {
            factory = PairFactory(host, screen, 27.toByte())
            composer.updateRememberedValue(factory)
        }
        val savedState = SaveableUtils.rememberSaveable(keys, saver, factory as Action, composer, 0) as SavedScreenState
        LocalProviders.provide(
            local.provides(savedState),
            ComposableLambdas.composableLambda(-412824043, ScreenContentLambda(content, savedState, 17.toByte()), composer),
            composer,
            56
        )
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope gets a lambda that calls this function again with the same content and
    // changed when the group is invalidated.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.operation = ContentRestartLambda(content, changed, 6.toByte())
    }
}

/**
 * Dialog for editing one string. It remembers a mutable draft state seeded from initialText and
 * hands it to the confirm and body lambdas of KeyboardUiUtils.ComposeKeyboardPanel. onDismiss is
 * passed as the panel's first argument and also inside the dismiss-button lambda. The draft is
 * created only when its slot is first filled, so a different initialText on a later pass does not
 * reseed it.
 */
public fun PhraseEditorDialog(
    titleRes: Int,
    initialText: String,
    onDismiss: Action,
    onConfirm: Callback,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1506523003)
    // Each tracked parameter adds one of two bit patterns, depending on whether composer reports
    // it changed. onDismiss contributes only what the caller passed in changed.
    val dirty = changed or
        (if (composer.changed(titleRes)) 4 else 2) or
        (if (composer.changed(initialText)) 32 else 16) or
        (if (composer.changedInstance(onConfirm)) 2048 else 1024)
    // The body runs unless the masked dirty bits report every parameter unchanged and nothing
    // forces recomposition. In that case skipToGroupEnd keeps the previous output.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        var draftValue = composer.rememberedValue()
        if (draftValue === Composer.EMPTY) {
            draftValue = StateFactory.mutableStateOf(initialText)
            composer.updateRememberedValue(draftValue)
        }
        val draftState = draftValue as MutableValue
        KeyboardUiUtils.ComposeKeyboardPanel(
            onDismiss,
            ComposableLambdas.composableLambda(410525747, DialogConfirmLambda(onConfirm, draftState, 1.toByte()), composer),
            null,
            ComposableLambdas.composableLambda(-174245903, ActionLambda(onDismiss, 11.toByte()), composer),
            ComposableLambdas.composableLambda(-759017553, TitleLambda(titleRes, 1.toByte()), composer),
            ComposableLambdas.composableLambda(-1051403378, StateLambda(draftState, 0.toByte()), composer),
            null,
            0L,
            0L,
            0L,
            0L,
            null,
            composer,
            1772598,
            16276
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.operation = EditorRestartLambda(titleRes, initialText, onDismiss, onConfirm, changed)
    }
}

/**
 * Shows the selected phrase group through PhraseListContent and opens editor dialogs for adding or
 * editing a phrase, adding a group and renaming a group. All screen state lives in remembered
 * values created in a fixed order: the group list from PhraseStore, a loader run as a disposable
 * effect, the selected index, the edited index, the add-phrase flag, the renamed index and the
 * add-group flag. Compose matches remembered values by call position, so adding, removing or
 * reordering one of these calls shifts the others into the wrong slots.
 */
public fun PhrasesScreen(
    onBack: Action,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1463843709)
    val dirty = changed or (if (composer.changedInstance(onBack)) 4 else 2)
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val empty = Composer.EMPTY
        var groupsValue = composer.rememberedValue()
        if (groupsValue === empty) {
            // PhraseStore.groups() is read only when the slot is first created. Later changes
            // reach the screen through groupsState, which the loader receives.
            groupsValue = StateFactory.mutableStateOf(PhraseStore.groups())
            composer.updateRememberedValue(groupsValue)
        }
        val groupsState = groupsValue as MutableValue
        var loaderValue = composer.rememberedValue()
        if (loaderValue === empty) {
            loaderValue = StateLoaderLambda(groupsState, 6.toByte())
            composer.updateRememberedValue(loaderValue)
        }
        val loader = loaderValue as Callback
        // Keyed on Unit, the effect is set up once when the screen enters composition and disposed
        // when it leaves.
        Effects.disposable(Unit.INSTANCE, loader, composer)
        var selectedValue = composer.rememberedValue()
        if (selectedValue === empty) {
            selectedValue = IntState(0)
            composer.updateRememberedValue(selectedValue)
        }
        val selected = selectedValue as IntState
        val size = (groupsState.value as List<*>).size
        val current = selected.getValue()
        // Keeps the selection valid after the group list shrinks: with two groups left and
        // selection 3, the selection resets to 0. An empty list also yields 0, and getOrNull below
        // then returns a null group.
        if (current < 0 || current >= size) {
            selected.setValue(0)
        }
        var editingValue = composer.rememberedValue()
        if (editingValue === empty) {
            editingValue = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(editingValue)
        }
        val editingIndexState = editingValue as MutableValue
        var addingValue = composer.rememberedValue()
        if (addingValue === empty) {
            addingValue = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(addingValue)
        }
        val addingPhraseState = addingValue as MutableValue
        var renamingValue = composer.rememberedValue()
        if (renamingValue === empty) {
            renamingValue = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(renamingValue)
        }
        val renamingIndexState = renamingValue as MutableValue
        var addingGroupValue = composer.rememberedValue()
        if (addingGroupValue === empty) {
            addingGroupValue = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(addingGroupValue)
        }
        val addingGroupState = addingGroupValue as MutableValue
        val groups = groupsState.value as List<*>
        val group = CollectionOps.getOrNull(selected.getValue(), groups) as PhraseGroup?
        val topBar = ComposableLambdas.composableLambda(282127687, ScreenContentLambda(onBack, addingGroupState, 22.toByte()), composer)
        val floatingButton = ComposableLambdas.composableLambda(459789898, StateLambda(addingPhraseState, 5.toByte()), composer)
        val listContent = PhraseListContent(group, groupsState, selected, renamingIndexState, editingIndexState)
        ModalSheetContent(
            null,
            topBar,
            null,
            null,
            floatingButton,
            0,
            0L,
            0L,
            null,
            ComposableLambdas.composableLambda(1447211794, listContent, composer),
            composer,
            805330992,
            493
        )
        // The phrase editor shows while a phrase is being added or while an edit index is set.
        // Each branch opens a replace group with its own key, so the dialog's remembered values
        // are not mixed with the empty branch.
        if (!(addingPhraseState.value as Boolean) && (editingIndexState.value as Int?) == null) {
            composer.startReplaceGroup(1727432383)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1734866958)
            val editingIndex = editingIndexState.value as Int?
            val titleRes = if (editingIndex == null) R.string.phrases_add else R.string.phrases_edit
            // The edited phrase's text is looked up by index in the selected group. A missing
            // group or an out-of-range index opens the dialog with an empty string.
            val foundText: String?
            if (editingIndex != null) {
                val index: Int = editingIndex
                val phrases = if (group != null) group.phrases else null
                foundText = if (phrases != null) {
                    CollectionOps.getOrNull(index, phrases) as String?
                } else {
                    null
                }
            } else {
                foundText = null
            }
            val phraseText = foundText ?: ""
            var dismissValue = composer.rememberedValue()
            if (dismissValue === empty) {
                dismissValue = EditorDismissLambda(addingPhraseState, editingIndexState)
                composer.updateRememberedValue(dismissValue)
            }
            val dismiss = dismissValue as Action
            // The save lambda captures editingIndex, so it is rebuilt whenever that index changes.
            // The dismiss lambda captures only state holders and is created once.
            val indexChanged = composer.changed(editingIndex)
            var saveValue = composer.rememberedValue()
            if (indexChanged || saveValue === empty) {
                val save = EditorSaveLambda(editingIndex, selected, addingPhraseState, editingIndexState, 7.toByte())
                composer.updateRememberedValue(save)
                saveValue = save
            }
            PhraseEditorDialog(titleRes, phraseText, dismiss, saveValue as Callback, composer, 384)
            composer.end(false)
        }
        // The add-group dialog starts from an empty string. Its dismiss and confirm lambdas
        // capture only state holders, so they are remembered once.
        if (addingGroupState.value as Boolean) {
            composer.startReplaceGroup(1735373219)
            var dismissValue = composer.rememberedValue()
            if (dismissValue === empty) {
                dismissValue = StateResetLambda(addingGroupState, 15.toByte())
                composer.updateRememberedValue(dismissValue)
            }
            val dismiss = dismissValue as Action
            var confirmValue = composer.rememberedValue()
            if (confirmValue === empty) {
                confirmValue = PairLambda(selected, addingGroupState, 27.toByte())
                composer.updateRememberedValue(confirmValue)
            }
            PhraseEditorDialog(R.string.phrases_add_group, "", dismiss, confirmValue as Callback, composer, 3504)
        } else {
            composer.startReplaceGroup(1727432383)
        }
        // Closes whichever replace group the branch above opened.
        composer.end(false)
        val renamingIndex = renamingIndexState.value as Int?
        if (renamingIndex == null) {
            composer.startReplaceGroup(1735610399)
        } else {
            // The current group name is looked up by index, with an empty string when the index no
            // longer matches a group.
            composer.startReplaceGroup(1735610400)
            val index: Int = renamingIndex
            val renamedGroup = CollectionOps.getOrNull(index, groupsState.value as List<*>) as PhraseGroup?
            var groupName: String? = null
            if (renamedGroup != null) {
                groupName = renamedGroup.name
            }
            val currentName = groupName ?: ""
            var dismissValue = composer.rememberedValue()
            if (dismissValue === empty) {
                dismissValue = StateResetLambda(renamingIndexState, 16.toByte())
                composer.updateRememberedValue(dismissValue)
            }
            val dismiss = dismissValue as Action
            // Confirm is rebuilt when the renamed index changes, because IndexedStateLambda
            // captures that index.
            val indexChanged = composer.changed(index)
            var confirmValue = composer.rememberedValue()
            if (indexChanged || confirmValue === empty) {
                confirmValue = IndexedStateLambda(2.toByte(), index, renamingIndexState)
                composer.updateRememberedValue(confirmValue)
            }
            PhraseEditorDialog(R.string.phrases_rename_group, currentName, dismiss, confirmValue as Callback, composer, 384)
        }
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda repeats the call with onBack and the original changed mask.
        scope.operation = ActionLambda(onBack, changed, 13.toByte())
    }
}

/**
 * Scaffold-style composable. It passes the top bar, content, snackbar host, floating button,
 * bottom bar and floating-button position to ScaffoldContentLambda inside a Surface. The defaults
 * mask selects which arguments take default values: the 4 bit for the bottom bar, 0x10 for the
 * floating button and 0x40 for the container colour. The resolved values, not the raw arguments,
 * go into the restart lambda, so a restart repeats the same choices.
 */
public fun ModalSheetContent(
    modifier: ComposeModifier?,
    topBar: ComposableContent,
    bottomBar: BinaryOperation?,
    snackbarHost: BinaryOperation?,
    floatingButton: BinaryOperation?,
    floatingButtonPosition: Int,
    containerColor: Long,
    contentColor: Long,
    contentInsets: InsetsSpec?,
    content: ComposableContent,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1211482744)
    // The dirty mask starts from changed plus fixed patterns for the defaulted parameters.
    // Parameters without defaults are checked with changedInstance or changed only when the caller
    // did not already supply their bits.
    var dirty = changed or 6
    val bottomBarDefault = defaults and 4
    var bottomBarSlot = bottomBar
    if (bottomBarDefault != 0) {
        dirty = changed or 0x186
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(bottomBar)) 256 else 128)
    }
    var dirty2 = dirty or 0xC00
    val floatingDefault = defaults and 0x10
    var floatingSlot = floatingButton
    if (floatingDefault != 0) {
        dirty2 = dirty or 0x6C00
    } else if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(floatingButton)) 16384 else 8192)
    }
    val dirty3 = dirty2 or 0x30000
    val colorBits = if ((defaults and 0x40) == 0 && composer.changed(containerColor)) {
        1048576
    } else {
        524288
    }
    var dirty4 = dirty3 or colorBits or 0x2400000
    var background = containerColor
    var foreground = contentColor
    var resolvedPosition = floatingButtonPosition
    val resolvedModifier: ComposeModifier?
    val resolvedInsets: InsetsSpec?
    val resolvedSnackbar: BinaryOperation?
    if (composer.shouldExecute(dirty4 and 1, (0x12492493 and dirty4) != 306783378)) {
        composer.startDefaults()
        val maskedDirty: Int
        // When recomposition is forced and earlier defaults are still valid, the caller's
        // modifier, insets and snackbar host are kept and the default expressions are skipped.
        if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
            resolvedInsets = contentInsets
            maskedDirty = (if ((defaults and 0x40) != 0) dirty4 and 0x380000.inv() else dirty4) and 0xF03FFFFF.toInt()
            resolvedSnackbar = snackbarHost
        } else {
            // In the default branch, the modifier becomes EmptyModifier, the snackbar host becomes
            // EMPTY_SNACKBAR_HOST, the insets become the union of the window's primary and
            // secondary insets, and the floating-button position becomes 2. The bottom bar and the
            // floating button take their empty defaults only when their default bits are set.
            bottomBarSlot = if (bottomBarDefault != 0) DefaultSlots.EMPTY_BOTTOM_BAR else bottomBarSlot
            resolvedSnackbar = DefaultSlots.EMPTY_SNACKBAR_HOST
            if (floatingDefault != 0) {
                floatingSlot = DefaultSlots.EMPTY_FLOATING_BUTTON
            }
            if ((defaults and 0x40) != 0) {
                // With the colour default bit set, the background comes from the theme colours and
                // is then the input for the content colour below.
                background = (composer.consume(ThemeLocals.COLORS) as ThemeColors).background
                dirty4 = dirty4 and 0x380000.inv()
            }
            // The content colour is derived from whichever background was chosen, the caller's or
            // the theme's.
            foreground = ThemeColors.contentColorFor(background, composer)
            val insetsCache = WindowInsetsHolder.INSTANCES
            val primary = currentWindowInsets(composer).primaryInsets
            val secondary = currentWindowInsets(composer).secondaryInsets
            resolvedInsets = UnionInsets(primary, secondary)
            maskedDirty = dirty4 and 0xF03FFFFF.toInt()
            resolvedModifier = EmptyModifier.INSTANCE
            resolvedPosition = 2
        }
        composer.endDefaults()
        val insetsChanged = composer.changed(resolvedInsets)
        var insetsValue = composer.rememberedValue()
        val empty = Composer.EMPTY
        // InsetsState is recreated whenever the resolved insets compare as changed. The handler is
        // rebuilt when either the state or the insets change, so consumeInsets receives the
        // current pair.
        if (insetsChanged || insetsValue === empty) {
            insetsValue = InsetsState(resolvedInsets)
            composer.updateRememberedValue(insetsValue)
        }
        val insetsState = insetsValue as InsetsState
        val stateChanged = composer.changed(insetsState) or composer.changed(resolvedInsets)
        var handlerValue = composer.rememberedValue()
        if (stateChanged || handlerValue === empty) {
            handlerValue = TwoArgLambda(insetsState, resolvedInsets, 3.toByte())
            composer.updateRememberedValue(handlerValue)
        }
        Surfaces.surface(
            ComposeHelpers.consumeInsets(resolvedModifier, handlerValue as Callback),
            null,
            background,
            foreground,
            ComposableLambdas.composableLambda(
                848889571,
                ScaffoldContentLambda(resolvedPosition, topBar, content, resolvedSnackbar, floatingSlot, insetsState, bottomBarSlot),
                composer
            ),
            composer,
            ((maskedDirty shr 12) and 0x380) or 0xC00000,
            114
        )
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedSnackbar = snackbarHost
        resolvedInsets = contentInsets
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.operation = ScaffoldRestartLambda(
            resolvedModifier,
            topBar,
            bottomBarSlot,
            resolvedSnackbar,
            floatingSlot,
            resolvedPosition,
            background,
            foreground,
            resolvedInsets,
            content,
            changed,
            defaults
        )
    }
}

/**
 * Lays out a header, a body and three optional slots through a subcompose layout. Each slot is
 * wrapped in a remembered ComposableContent that is rebuilt only when that parameter's dirty bits
 * report a change, so unchanged slots keep the same instance. One ScaffoldInsetsState, created
 * once, is shared by the body wrapper and the measure policy. The measure policy is rebuilt when
 * the insets, slotPosition or any wrapper instance changes.
 */
public fun ScaffoldedPanel(
    slotPosition: Int,
    header: ComposableContent,
    body: ComposableContent,
    leadingSlot: BinaryOperation?,
    middleSlot: BinaryOperation?,
    insets: InsetsSpec?,
    trailingSlot: BinaryOperation?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-280287501)
    val dirty = changed or
        (if (composer.changed(slotPosition)) 4 else 2) or
        (if (composer.changedInstance(header)) 32 else 16) or
        (if (composer.changedInstance(body)) 256 else 128) or
        (if (composer.changedInstance(leadingSlot)) 2048 else 1024) or
        (if (composer.changedInstance(middleSlot)) 16384 else 8192) or
        (if (composer.changed(insets)) 131072 else 65536) or
        (if (composer.changedInstance(trailingSlot)) 1048576 else 524288)
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val empty = Composer.EMPTY
        var stateValue = composer.rememberedValue()
        if (stateValue === empty) {
            stateValue = ScaffoldInsetsState()
            composer.updateRememberedValue(stateValue)
        }
        val panelState = stateValue as ScaffoldInsetsState
        // The header's dirty bits under mask 0x70 equal 32 when the header is reported different,
        // either by the caller's changed bits or by changedInstance above. The other slot tests
        // follow the same pattern with their own shifts.
        val headerChanged = (dirty and 0x70) == 32
        var headerValue = composer.rememberedValue()
        if (headerChanged || headerValue === empty) {
            val slot = ContentSlotLambda(header, 4.toByte())
            headerValue = ComposableContent(605195056, true, slot)
            composer.updateRememberedValue(headerValue)
        }
        val headerContent = headerValue as BinaryOperation
        val leadingChanged = (dirty and 0x1C00) == 2048
        var leadingValue = composer.rememberedValue()
        if (leadingChanged || leadingValue === empty) {
            val slot = SlotLambda(leadingSlot, 4.toByte())
            leadingValue = ComposableContent(418899191, true, slot)
            composer.updateRememberedValue(leadingValue)
        }
        val leadingContent = leadingValue as BinaryOperation
        val middleChanged = (0xE000 and dirty) == 16384
        var middleValue = composer.rememberedValue()
        if (middleChanged || middleValue === empty) {
            val slot = SlotLambda(middleSlot, 3.toByte())
            middleValue = ComposableContent(338600263, true, slot)
            composer.updateRememberedValue(middleValue)
        }
        val middleContent = middleValue as BinaryOperation
        val bodyChanged = (dirty and 0x380) == 256
        var bodyValue = composer.rememberedValue()
        if (bodyChanged || bodyValue === empty) {
            val slot = BodySlotLambda(body, panelState, 2.toByte())
            bodyValue = ComposableContent(-1776388365, true, slot)
            composer.updateRememberedValue(bodyValue)
        }
        val bodyContent = bodyValue as BinaryOperation
        val trailingChanged = (dirty and 0x380000) == 1048576
        var trailingValue = composer.rememberedValue()
        if (trailingChanged || trailingValue === empty) {
            val slot = SlotLambda(trailingSlot, 2.toByte())
            trailingValue = ComposableContent(-1731662488, true, slot)
            composer.updateRememberedValue(trailingValue)
        }
        val trailingContent = trailingValue as BinaryOperation
        // The non-short-circuit or makes every changed call run on each pass, which keeps the
        // order of Compose's change-tracking slots fixed.
        val invalid = ((dirty and 0x70000) == 131072) or
            composer.changed(headerContent) or
            composer.changed(leadingContent) or
            composer.changed(middleContent) or
            ((dirty and 0xE) == 4) or
            composer.changed(trailingContent) or
            composer.changed(bodyContent)
        var measureValue = composer.rememberedValue()
        if (invalid || measureValue === empty) {
            val measure = ScaffoldMeasure(
                insets,
                headerContent,
                leadingContent,
                middleContent,
                slotPosition,
                trailingContent,
                panelState,
                bodyContent
            )
            composer.updateRememberedValue(measure)
            measureValue = measure
        }
        // subcomposeLayout runs the remembered measure policy, which holds the slot wrappers and
        // the shared panel state.
        ProviderUtils.subcomposeLayout(null, measureValue as BinaryOperation, composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.operation = PanelRestartLambda(slotPosition, header, body, leadingSlot, middleSlot, insets, trailingSlot, changed)
    }
}

/**
 * Gives owner to the first slot of each anchored group in a slot table writer. Each anchor is
 * turned into a group index and an address. If the group has at least one slot and that slot holds
 * a NodeState2, its owner is set. An empty anchor list does nothing.
 */
public fun setCallbackOnTargets(
    hp: SlotWriter,
    anchors: List<*>,
    owner: Composition,
) {
    if (!anchors.isEmpty()) {
        val count = anchors.size
        for (i in 0 until count) {
            val groupIndex = hp.anchorIndex(anchors[i] as GroupAnchor)
            val address = hp.groupAddress(groupIndex)
            // The end of the group's slot range is taken from the address of the following group,
            // groupIndex + 1.
            val slotStart = hp.slotsStartIndex(hp.groups, address)
            // The group's first slot is read only when its slot range is non-empty. Anything that
            // is not a NodeState2 is left alone.
            val slot = if (slotStart < hp.slotsEndIndex(hp.groups, hp.groupAddress(groupIndex + 1))) {
                hp.slots[hp.dataIndex(slotStart)]
            } else {
                Composer.EMPTY
            }
            val scope = slot as? NodeState2
            if (scope != null) {
                scope.owner = owner
            }
        }
    }
}

/**
 * Returns the area of the triangle formed by the first three (x, y) pairs in points, using the
 * shoelace formula with the sign dropped. Fewer than six floats give 0, and floats after the sixth
 * are ignored. For (0, 0), (1, 0), (0, 1) it returns 0.5, and the same points listed clockwise
 * also give 0.5.
 */
public fun computeSignedArea(points: FloatArray): Float {
    val refs = points.size
    if (refs < 6) return 0f
    val x1 = points[0]
    val y1 = points[1]
    val x2 = points[2]
    val y2 = points[3]
    val x3 = points[4]
    val y3 = points[5]
    return (0.5f * (x1 * y2 + y1 * x3 + x2 * y3 - y2 * x3 - y1 * x2 - x1 * y3)).let { signedArea ->
        if (signedArea < 0f) {
            -signedArea
        } else {
            signedArea
        }
    }
}

/**
 * Hand-written suspend state machine that waits until scope closes and then runs block. On the
 * first call it checks that the caller's Job is scope itself and registers a close callback that
 * resumes the continuation. It returns COROUTINE_SUSPENDED if it has to wait. On resumption, or if
 * the wait ends without suspending, block runs and Unit is returned. If registration or the
 * resumed result throws, block runs first and the exception is rethrown.
 */
public fun awaitClose(
    scope: ChannelProducer,
    block: Action,
    continuation: Continuation,
): Any? {
    var onClose = block
    val frame: AwaitCloseFrame
    // A frame arriving with its label's sign bit set is reused after that bit is cleared. Any
    // other continuation gets a fresh AwaitCloseFrame wrapping it.
    if (continuation is AwaitCloseFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label = continuation.label - Int.MIN_VALUE
        frame = continuation
    } else {
        frame = AwaitCloseFrame(continuation)
    }
    val result = frame.result
    when (frame.label) {
        0 -> {
            ResultUtil.throwOnFailure(result)
            val context = frame.context
            // The producer scope must be the Job of the current context. Otherwise Checks.fail is
            // called and null is returned.
            if (context.get(ContextKeys.JOB) !== scope) {
                Checks.fail("awaitClose() can only be invoked from the producer context")
                return null
            }
            val outcome = try {
                // block and label 1 are stored before suspending, so the resumed call at label 1
                // can restore block.
                frame.savedBlock = onClose
                frame.label = 1
                val task = ContinuationHandle(1, Continuations.intercepted(frame))
                task.initCancellability()
                scope.invokeOnClose(ResumeLambda(task, 3.toByte()))
                // getResult gives COROUTINE_SUSPENDED if the handle has not been resumed yet. Any
                // other outcome falls through and block runs at once.
                task.getResult()
            } catch (e: Throwable) {
                onClose.invoke()
                throw e
            }
            if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome
            }
        }

        1 -> {
            // After suspension, block is restored from the frame. A failed result still runs block
            // before the exception is rethrown.
            onClose = frame.savedBlock
            try {
                ResultUtil.throwOnFailure(result)
            } catch (e: Throwable) {
                onClose.invoke()
                throw e
            }
        }

        else -> {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
    }
    // Both successful paths end here, so block runs once after the wait.
    onClose.invoke()
    return Unit.INSTANCE
}

/**
 * Binary search over segments sorted by start. It returns the index of the segment containing
 * position, that is, the last segment whose start is at most position. A position before the first
 * start, or an empty queue, returns 0. With starts [0, 5, 10], position 7 returns 1, 12 returns 2
 * and 3 returns 0.
 */
public fun findSegmentIndex(
    position: Int,
    queue: InputCommandQueue,
): Int {
    var rightIndex = queue.size - 1
    var leftIndex = 0
    while (leftIndex < rightIndex) {
        val mid = (rightIndex - leftIndex) / 2 + leftIndex
        val items = queue.items
        val start = (items[mid] as Segment).start
        if (start == position) {
            return mid
        }
        if (start >= position) {
            rightIndex = mid - 1
            continue
        }
        // mid is below rightIndex, so leftIndex = mid + 1 stays in range for items. If position
        // falls before that next start, mid is the containing segment.
        leftIndex = mid + 1
        if (position < (items[leftIndex] as Segment).start) {
            return mid
        }
    }
    return leftIndex
}

/**
 * Binary search over an array sorted ascending. With duplicates, any matching index may be
 * returned. For [1, 3, 5] and target 4, lo ends at 2 and the result is -3; the insertion point is
 * -(result + 1).
 */
public fun binarySearchLong(array: LongArray, targetValue: Long): Int {
    var lo = 0
    var hi = array.size - 1

    while (lo <= hi) {
        val mid = (lo + hi).ushr(1) // avoid overflow
        val midVal = array[mid]

        when {
            targetValue > midVal -> lo = mid + 1
            targetValue < midVal -> hi = mid - 1
            else -> return mid // key found
        }
    }
    // key not found, return negative insertion point
    return -(lo + 1)
}

/**
 * Collects flow into sink through an ErrorCapturingCollector whose holder value is treated as the
 * downstream failure. Normal completion returns null, and COROUTINE_SUSPENDED is returned while
 * collect is suspended. A thrown failure is returned as the value only when it is neither the
 * recorded downstream failure nor the Job's cancellation exception.
 */
public fun runOnceAndCollect(
    flow: Collectable,
    sink: FlowCollector,
    continuation: Continuation,
): Serializable? {
    val frame: CatchFrame
    // Same frame reuse as in awaitClose: a set sign bit on the label marks a frame that is being
    // resumed.
    if (continuation is CatchFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label = continuation.label - Int.MIN_VALUE
        frame = continuation
    } else {
        frame = CatchFrame(continuation)
    }
    val result = frame.result
    val label = frame.label
    val holder: SelectedHolder
    val failure: Throwable
    if (label == 0) {
        ResultUtil.throwOnFailure(result)
        holder = SelectedHolder()
        // The holder is saved in the frame before collect, so a resumed call at label 1 can
        // compare against it.
        failure = try {
            val collector = ErrorCapturingCollector(sink, holder)
            frame.holder = holder
            frame.label = 1
            val outcome = flow.collect(collector, frame)
            if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            return null
        } catch (e: Throwable) {
            e
        }
    } else {
        if (label != 1) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        holder = frame.holder
        failure = try {
            ResultUtil.throwOnFailure(result)
            return null
        } catch (e: Throwable) {
            e
        }
    }
    // Failures raised by the downstream collector or by cancellation are rethrown, others are returned
    val downstreamFailure = holder.value as Throwable?
    if (downstreamFailure == null || downstreamFailure != failure) {
        val context = frame.context
        val job = context.get(ContextKeys.JOB) as JobHandle?
        val jobCancellation: CancellationException? = if (job != null && job.isCancelled()) {
            job.getCancellationException()
        } else {
            null
        }
        // A failure equal to the Job's cancellation exception is rethrown. With no downstream
        // failure, the failure is returned. When both exist and failure is a
        // CancellationException, the downstream failure is thrown with failure suppressed.
        // Otherwise failure is thrown with the downstream failure suppressed.
        if (jobCancellation == null || jobCancellation != failure) {
            if (downstreamFailure == null) {
                return failure
            }
            if (failure is CancellationException) {
                downstreamFailure.addSuppressed(failure)
                throw downstreamFailure
            }
            failure.addSuppressed(downstreamFailure)
            throw failure
        }
    }
    throw failure
}

/**
 * True only on the transition to pressed: not pressed in the previous record and pressed now.
 */
public fun isOnlyLeftVisible(state: BoxRecord): Boolean = !state.previousPressed && state.pressed

/**
 * True only on the release transition: pressed in the previous record and not pressed now.
 */
public fun isOnlyRightVisible(state: BoxRecord): Boolean = state.previousPressed && !state.pressed

/**
 * Builds a StaticLayout for text[0, end) after checking its arguments. end must lie in
 * 0..text.length, and maxLines, width and ellipsizedWidth must not be negative; each failed check
 * goes to Checks.failRequirement. Line spacing is fixed at add 0 and multiplier 1, and indents are
 * cleared. Justification, fallback line spacing, line-break configuration and bounds-based width
 * are applied only from API 26, 28, 33 and 35 respectively.
 */
public fun buildStaticLayout(
    text: CharSequence,
    paint: TextPaint,
    width: Int,
    end: Int,
    textDirection: TextDirectionHeuristic,
    alignment: Layout.Alignment,
    maxLines: Int,
    ellipsize: TextUtils.TruncateAt?,
    ellipsizedWidth: Int,
    justificationMode: Int,
    includePadding: Boolean,
    breakStrategy: Int,
    lineBreakStyle: Int,
    lineBreakWordStyle: Int,
    hyphenationFrequency: Int,
): StaticLayout {
    if (end < 0) Checks.failRequirement("invalid start value")
    val length = text.length
    if (end < 0 || end > length) {
        Checks.failRequirement("invalid end value")
    }
    if (maxLines < 0) Checks.failRequirement("invalid maxLines value")
    if (width < 0) Checks.failRequirement("invalid width value")
    if (ellipsizedWidth < 0) Checks.failRequirement("invalid ellipsizedWidth value")
    // The start index is fixed at 0; only end is chosen by the caller.
    val builder = StaticLayout.Builder.obtain(text, 0, end, paint, width)
    builder.setTextDirection(textDirection)
    builder.setAlignment(alignment)
    builder.setMaxLines(maxLines)
    builder.setEllipsize(ellipsize)
    builder.setEllipsizedWidth(ellipsizedWidth)
    builder.setLineSpacing(0.0f, 1.0f)
    builder.setIncludePad(includePadding)
    builder.setBreakStrategy(breakStrategy)
    builder.setHyphenationFrequency(hyphenationFrequency)
    builder.setIndents(null, null)
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 26) {
        Api26Helper.setJustificationMode(builder, justificationMode)
    }
    if (sdk >= 28) {
        Api28Helper.setUseLineSpacingFromFallbacks(builder)
    }
    if (sdk >= 33) {
        Api33Helper.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle)
    }
    if (sdk >= 35) {
        Api35Helper.setUseBoundsForWidth(builder)
    }
    return builder.build()
}

/**
 * Looks up the shared insets holder for the current View. The listener is remembered and rebuilt
 * when the holder or the view instance changes. A disposable effect keyed on the holder runs the
 * listener, so a new holder disposes the old effect and starts a new one.
 */
public fun currentWindowInsets(composer: Composer): WindowInsetsHolder {
    val view = composer.consume(AndroidLocals.view) as View
    val windowInsets = getWindowInsetsFor(view)
    // The non-short-circuit or keeps both changedInstance calls running on every pass.
    val invalid = composer.changedInstance(windowInsets) or composer.changedInstance(view)
    var listener = composer.rememberedValue()
    if (invalid || listener === Composer.EMPTY) {
        listener = TwoArgLambda(windowInsets, view, 25.toByte())
        composer.updateRememberedValue(listener)
    }
    Effects.disposable(windowInsets, listener as Callback, composer)
    return windowInsets
}

/**
 * Binary search for the paragraph range containing offset, where a range covers startIndex up to
 * but not including endIndex. offset must not exceed the last range's endIndex. A result outside 0
 * until size triggers failRequirement, with the offset and every range joined into the message.
 * For ranges [0, 5) and [5, 9), offset 5 returns 1 and offset 4 returns 0.
 */
public fun findParagraphIndex(
    offset: Int,
    paragraphRanges: List<*>,
): Int {
    val lastEnd = (CollectionOps.last(paragraphRanges) as LineRange).endIndex
    if (offset > (CollectionOps.last(paragraphRanges) as LineRange).endIndex) {
        Checks.failRequirement("Index " + offset + " should be less or equal than last line's end " + lastEnd)
    }
    var high = paragraphRanges.size - 1
    var low = 0
    var index = 0
    while (true) {
        if (low > high) {
            // When nothing matches, index becomes the negative insertion point, which the range
            // check below rejects.
            index = -(low + 1)
            break
        }
        index = (low + high) ushr 1
        val paragraph = paragraphRanges[index] as LineRange
        val comparison = if (paragraph.startIndex > offset) {
            1
        } else if (paragraph.endIndex <= offset) {
            -1
        } else {
            0
        }
        if (comparison < 0) {
            low = index + 1
            continue
        }
        if (comparison <= 0) {
            break
        }
        high = index - 1
    }
    if (index >= 0 && index < paragraphRanges.size) {
        return index
    }
    val size = paragraphRanges.size
    val joined = CollectionOps.joinToString(paragraphRanges, null, null, null, ToStringLambda(19.toByte()), 1)
    Checks.failRequirement(
        TextConcat.startMessage(index, size, "Found paragraph index ", " should be in range [0, ", ").\nDebug info: index=")
            .append(offset)
            .append(", paragraphs=[")
            .append(joined)
            .append("]")
            .toString()
    )
    return index
}

/**
 * Same search as findParagraphIndex, but over line indices: a range covers startLineIndex up to
 * but not including endLineIndex. A line that no range covers gives the negative insertion point
 * -(low + 1) instead of failing.
 */
public fun findLineIndex(
    lineIndex: Int,
    lineRanges: List<*>,
): Int {
    var high = lineRanges.size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val line = lineRanges[mid] as LineRange
        val comparison = if (line.startLineIndex > lineIndex) {
            1
        } else if (line.endLineIndex <= lineIndex) {
            -1
        } else {
            0
        }
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    return -(low + 1)
}

/**
 * Searches ranges by their top and bottom values. x at or below 0 returns 0, and x at or past the
 * last range's bottom returns the last index. Otherwise the range with top ≤ x < bottom is found.
 * For ranges [0, 10) and [10, 25), x = 12 gives 1, and a value in a gap between ranges gives a
 * negative insertion point.
 */
public fun findLineForX(lineRanges: ArrayList<*>, x: Float): Int {
    if (x <= 0f) return 0
    if (x >= (CollectionOps.last(lineRanges) as LineRange).bottom) return lineRanges.size - 1
    var high = lineRanges.size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val range = lineRanges[mid] as LineRange
        val comparison = if (range.top > x) {
            1
        } else if (range.bottom <= x) {
            -1
        } else {
            0
        }
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    return -(low + 1)
}

/**
 * Calls task for each non-empty paragraph that overlaps range. It starts from the paragraph
 * containing the range's minimum and stops at the first paragraph starting at or after its
 * maximum. For paragraphs [0, 5), [5, 5), [5, 9) and range 3..6, task sees the first and the
 * third, and the empty one is skipped.
 */
public fun forEachLineInRange(
    lineRanges: ArrayList<*>,
    range: Long,
    task: Callback,
) {
    var index = findParagraphIndex(TextRanges.min(range), lineRanges)
    val size = lineRanges.size
    while (index < size) {
        val paragraph = lineRanges[index] as LineRange
        if (paragraph.startIndex >= TextRanges.max(range)) {
            break
        }
        if (paragraph.startIndex != paragraph.endIndex) {
            task.invoke(paragraph)
        }
        index++
    }
}

/**
 * Maps a packed position (x high, y low) to a line. It returns -1 when the point lies outside that
 * line's top and bottom, or outside 0..width, each widened by the handle's touch padding. With
 * padding 4 and a line spanning 10..30, y = 32 still hits the line and y = 35 does not. A null
 * handle means no padding.
 */
public fun hitTestLine(layout: ParagraphLayout, position: Long, handle: Handle?): Int {
    val epsilon: Float = if (handle != null) handle.touchPadding() else 0.0f
    val yBits = (0xFFFFFFFFL and position).toInt()
    // Whatever line lineForVertical returns, y must still lie within that line's own top and
    // bottom, widened by the padding, for the hit to count.
    val line = layout.lineForVertical(Float.fromBits(yBits))
    if (!(Float.fromBits(yBits) < layout.lineTop(line) - epsilon) && !(Float.fromBits(yBits) > layout.lineBottom(line) + epsilon)) {
        val xBits = (position shr 32).toInt()
        if (!(Float.fromBits(xBits) < -epsilon) && !(Float.fromBits(xBits) > layout.width + epsilon)) {
            return line
        }
    }
    return -1
}

public fun getHorizontalPosition(layout: LayoutRef, offset: Int): Float {
    if (offset >= 0) {
        val input = layout.input
        val paragraphs = layout.paragraphs
        if (input.annotatedText.text.length != 0) {
            val line = min(paragraphs.lineForOffset(offset), min(paragraphs.lineCount - 1, paragraphs.maxLineCount - 1))
            if (offset <= paragraphs.lineEnd(line, false)) {
                // requireLineIndex checks the clamped line before paragraphInfos is searched.
                paragraphs.requireLineIndex(line)
                val infos = paragraphs.paragraphInfos
                val info = infos[findLineIndex(line, infos)] as LineRange
                val paragraph = info.paragraph
                val localLine = line - info.startLineIndex
                return paragraph.layout.lineMetric(localLine)
            }
        }
    }
    return 0.0f
}

/**
 * Builds the 24-by-24 lock vector on the first call, stores it in lockIcon and returns the cached
 * instance on later calls. The path is a fixed list of move, line, curve and close commands,
 * filled with IconColors.DEFAULT_TINT.
 */
public fun getLockIcon(): VectorImage {
    val current = lockIcon
    if (current != null) {
        return current
    }
    val builder = IconBuilder("Outlined.Lock", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fillType = PathDefaults.FILL_TYPE
    val fill = SolidFill(IconColors.DEFAULT_TINT)
    val path = PathBuilder(0.toByte())
    path.moveTo(18.0f, 8.0f)
    path.horizontalLineToRelative(-1.0f)
    path.lineTo(17.0f, 6.0f)
    path.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
    path.reflectiveCurveTo(7.0f, 3.24f, 7.0f, 6.0f)
    path.verticalLineToRelative(2.0f)
    path.lineTo(6.0f, 8.0f)
    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    path.verticalLineToRelative(10.0f)
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.horizontalLineToRelative(12.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.lineTo(20.0f, 10.0f)
    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    path.close()
    path.moveTo(9.0f, 6.0f)
    path.curveToRelative(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f)
    path.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f)
    path.verticalLineToRelative(2.0f)
    path.lineTo(9.0f, 8.0f)
    path.lineTo(9.0f, 6.0f)
    path.close()
    path.moveTo(18.0f, 20.0f)
    path.lineTo(6.0f, 20.0f)
    path.lineTo(6.0f, 10.0f)
    path.horizontalLineToRelative(12.0f)
    path.verticalLineToRelative(10.0f)
    path.close()
    path.moveTo(12.0f, 17.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
    path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
    path.close()
    // All path commands go into a single filled path before build.
    IconBuilder.addPath(builder, path.nodes, 0, fill)
    val result = builder.build()
    lockIcon = result
    return result
}

/**
 * Turns a position into a character offset. The position is converted into the text's local
 * coordinates and the hit line is found with hitTestLine. offsetForPosition is then queried after
 * Offset.copyWith puts the line's vertical middle, (top + bottom) / 2, into the position, so a
 * touch near a line edge still resolves inside that line. A line spanning 20..40 is queried at 30.
 * A missing layout, missing coordinates or a miss all give -1.
 */
public fun getOffsetForPosition(measured: Measured, position: Long, handle: Handle?): Int {
    val layoutResult = measured.layoutResult()
    if (layoutResult != null) {
        val textLayout = layoutResult.paragraphs
        val coordinates = measured.coordinates()
        if (coordinates != null) {
            val local = coordinates.convertPosition(position)
            val line = hitTestLine(textLayout, local, handle)
            if (line != -1) {
                val top = textLayout.lineTop(line)
                return textLayout.offsetForPosition(Offset.copyWith(local, (textLayout.lineBottom(line) + top) / 2.0f, 1))
            }
        }
    }
    return -1
}

/**
 * Returns the single holder kept for view in the shared WindowInsetsHolder.INSTANCES map, creating
 * it on the first request. Access is synchronized on the map, so concurrent requests for the same
 * view get the same holder.
 */
public fun getWindowInsetsFor(view: View): WindowInsetsHolder {
    val instances = WindowInsetsHolder.INSTANCES
    val windowInsets: WindowInsetsHolder
    synchronized(instances) {
        var existing = instances[view]
        if (existing == null) {
            existing = WindowInsetsHolder(view)
            instances[view] = existing
        }
        windowInsets = existing as WindowInsetsHolder
    }
    return windowInsets
}

/**
 * Finds the text range inside bounds at the given granularity, counting a character when its
 * centre lies in the rectangle. bounds is shifted by the converted origin of the coordinates so it
 * is compared in the layout's own space. A missing layout or missing coordinates give
 * TextRanges.ZERO.
 */
public fun getLineBoundsOffset(measured: Measured, bounds: Point, granularity: Int): Long {
    val strategy = InclusionStrategy.CONTAINS_CENTER
    val layoutResult = measured.layoutResult()
    val textLayout = if (layoutResult != null) layoutResult.paragraphs else null
    val coordinates = measured.coordinates()
    if (textLayout != null && coordinates != null) {
        return textLayout.rangeInRect(bounds.translate(coordinates.convertPosition(0L)), granularity, strategy)
    }
    return TextRanges.ZERO
}

/**
 * Unions the ranges found for two rectangles, taking the smaller start (high 32 bits) and the
 * larger end (low 32 bits). Ranges (5, 9) and (2, 7) give (2, 9).
 */
public fun getSelectionRange(measured: Measured, startBounds: Point, endBounds: Point, granularity: Int): Long {
    val range = getLineBoundsOffset(measured, startBounds, granularity)
    // A collapsed range at either end gives ZERO. Otherwise the result is the union of both
    // ranges.
    if (TextRanges.isCollapsed(range)) {
        return TextRanges.ZERO
    }
    val range2 = getLineBoundsOffset(measured, endBounds, granularity)
    if (TextRanges.isCollapsed(range2)) {
        return TextRanges.ZERO
    }
    val rangeStart = (range shr 32).toInt()
    val start = min(rangeStart, (range2 shr 32).toInt())
    val rangeEnd = (range2 and 0xFFFFFFFFL).toInt()
    return TextRanges.packRange(start, max(rangeEnd, (range and 0xFFFFFFFFL).toInt()))
}
