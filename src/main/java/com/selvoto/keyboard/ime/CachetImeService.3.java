package com.selvoto.keyboard.ime;

import android.content.ClipDescription;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.inputmethodservice.InputMethodService;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.selvoto.keyboard.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import unnamed.AcceptHandler;
import unnamed.AckEvent;
import unnamed.ArrayUtils;
import unnamed.ByteUtils;
import unnamed.Candidate2;
import unnamed.CandidateBuilder;
import unnamed.CandidateLoader;
import unnamed.CandidateUpdate;
import unnamed.CandidateWord;
import unnamed.Checks;
import unnamed.CipherProvider;
import unnamed.ClipCandidate;
import unnamed.ClipGuard;
import unnamed.ClipItem;
import unnamed.CloseableUtils;
import unnamed.CollectionOps;
import unnamed.CollectionSizes;
import unnamed.ComposeState;
import unnamed.ConfirmItem;
import unnamed.Contact;
import unnamed.ContactEvent;
import unnamed.Dispatcher2;
import unnamed.EmojiDatabase;
import unnamed.EmptyItems;
import unnamed.Failure;
import unnamed.GroupEvent;
import unnamed.GroupInfo;
import unnamed.GroupInviteEvent;
import unnamed.GroupInviteKnownEvent;
import unnamed.ImeCallbacks2;
import unnamed.ImeUtils;
import unnamed.InviteEvent;
import unnamed.JoinHandler;
import unnamed.KeyActionHandler;
import unnamed.KeyCache;
import unnamed.KeyEvent;
import unnamed.KeyRecord;
import unnamed.KeyboardPanelView;
import unnamed.LockedEvent;
import unnamed.MathUtils;
import unnamed.NoticeKind;
import unnamed.PasswordItem;
import unnamed.PendingEntry;
import unnamed.PinyinPair;
import unnamed.PinyinSyllables;
import unnamed.PropertyChecks;
import unnamed.RequestWrapper;
import unnamed.SealEvent;
import unnamed.SecretItem;
import unnamed.StringOps;
import unnamed.TextUtil;
import unnamed.Vault;

/**
 * Input method service that keeps its own text buffer, candidate strip and popup notices, and
 * turns incoming events into prompts or unlocks.
 */
public final class CachetImeService extends InputMethodService
    implements ImeCallbacks2 {

  /**
   * While true, flushClipboardText leaves clipHistoryText pending instead of moving it to
   * lastClipSeen.
   */
  public boolean shiftLocked;

  /** Typed lookup code for the chaizi search. */
  public StringBuilder pinyinBuffer;

  /** Text buffer edited by insertText and deleteBackward. */
  public final StringBuilder beforeCursorBuffer;

  /** Current cursor position in beforeCursorBuffer. */
  public int cursorPosition = 0;

  /** Selection end in beforeCursorBuffer. */
  public int lastKeyCode = 0;

  public String lastClipSeen;

  /**
   * Clipboard text currently offered as a candidate; it becomes lastClipSeen when flushed.
   */
  public String clipHistoryText;

  /**
   * updateCandidates sets this to at least 0, so a negative selectedIndex arrives here as 0.
   */
  public int fieldIndex;

  public final StringBuilder phraseBuffer;
  public PendingEntry pendingEntry;

  public final StringBuilder commitBuffer;

  public final StringBuilder commitBuffer2;

  public boolean composingActive;

  public ComposeState composeState;

  public CandidateUpdate candidateList;

  public KeyboardPanelView keyboardView;

  public ArrayList candidateBuffer;
  public KeyRecord clipboardItem;
  public String fieldKey2;
  public boolean cloudBusy;
  public Integer lastSelectedIndex;
  public long lastCommitMillis;
  public List candidates;
  public final Dispatcher2 cancelListener;

  /**
   * Maps each event type to one popup or action; an unknown type reaches Checks.fail.
   */
  public final void handleEvent(SealEvent ht, Long l) {
    NoticeKind kind = NoticeKind.LOCKED;
    if (ht instanceof KeyEvent) {
      KeyRecord k2 = ((KeyEvent) ht).key;
      // Order matters: a burned key only gets the consumed notice and never reaches the password
      // or open-once prompts.
      if (KeyCache.isBurned(k2)) {
        showPopup(
          this,
          NoticeKind.TIMER,
          getString(R.string.kb_consumed),
          null,
          null,
          null,
          null,
          null,
          124
        );
      } else if (k2.needsPassword()) {
        // A key that needs a password and also burns on read gets the password prompt with the
        // burn note appended, not the open-once prompt.
        String message = TextUtil.concatWith(
          getString(R.string.kb_public_needs_password),
          k2.burnsOnRead() ? TextUtil.prefix(" \u00b7 ", getString(R.string.kb_note_burn)) : ""
        );

        showPopup(
          this,
          kind,
          message,
          getString(R.string.kb_enter_password),
          null,
          null,
          null,
          new KeyActionHandler(this, k2, (byte) 0),
          56
        );
      } else if (k2.burnsOnRead() && !KeyCache.hasOwnKey(k2)) {
        // Reached only by keys that need no password, so the open-once prompt appears just when
        // the key burns and no own key is cached.
        showPopup(
          this,
          NoticeKind.TIMER,
          getString(R.string.kb_public_burn_prompt),
          getString(R.string.kb_open_once),
          null,
          null,
          null,
          new KeyActionHandler(this, k2, (byte) 1),
          56
        );
      } else {
        // No password and no burn prompt, so the target is unlocked directly.
        unlockTarget(k2, null);
      }
    } else if (ht instanceof ContactEvent) {
      ContactEvent contactEvent = (ContactEvent) ht;
      // The shown text is passed to ClipGuard.forget before it is displayed.
      ClipGuard.forget(contactEvent.text);
      showPopup(this, NoticeKind.UNLOCKED, contactEvent.contact.name + "：" + contactEvent.text, null, l, null, null, null, 116);
      Contact c = contactEvent.contact;
      SharedPreferences prefs = Vault.prefs;
      if (prefs == null) {
        PropertyChecks.throwUninitialized("prefs");
        throw null;
      }
      // apply() updates the in-memory preferences at once, so refreshTarget sees the new "c:"
      // target even before the disk write finishes.
      prefs.edit().putString("target", "c:".concat(c.id())).apply();
      refreshTarget();
    } else if (ht instanceof GroupEvent) {
      GroupEvent groupEvent = (GroupEvent) ht;
      ClipGuard.forget(groupEvent.text);
      showPopup(this, NoticeKind.UNLOCKED, "[" + groupEvent.group.name + "] " + groupEvent.text, null, l, null, null, null, 116);
      GroupInfo group = groupEvent.group;
      SharedPreferences prefs = Vault.prefs;
      if (prefs == null) {
        PropertyChecks.throwUninitialized("prefs");
        throw null;
      }
      prefs.edit().putString("target", "g:".concat(group.id)).apply();
      refreshTarget();
    } else if (ht instanceof RequestWrapper) {
      requestUnlock(((RequestWrapper) ht).request);
    } else if (ht instanceof InviteEvent) {
      InviteEvent invite = (InviteEvent) ht;
      Contact endSentence = invite.knownContact;
      if (invite.mine) {
        showPopup(
          this,
          NoticeKind.PAIR,
          getString(R.string.kb_invite_mine),
          null,
          null,
          null,
          null,
          null,
          124
        );
      } else if (endSentence != null) {
        showPopup(
          this,
          NoticeKind.PAIR,
          getString(R.string.kb_invite_known, endSentence.name),
          getString(R.string.kb_resend_ack),
          null,
          null,
          null,
          new Dispatcher2(this, (byte) 0),
          56
        );
      } else {
        showPopup(
          this,
          NoticeKind.PAIR,
          getString(R.string.kb_invite_received, invite.senderName),
          getString(R.string.kb_accept),
          null,
          null,
          null,
          new AcceptHandler(ht, this, (byte) 0),
          56
        );
      }
    } else if (ht instanceof AckEvent) {
      AckEvent ack = (AckEvent) ht;
      Contact endSentence = ack.knownContact;
      if (ack.mine) {
        showPopup(
          this,
          NoticeKind.PAIR,
          getString(R.string.kb_ack_mine),
          null,
          null,
          null,
          null,
          null,
          124
        );
      } else if (endSentence != null) {
        showPopup(
          this,
          NoticeKind.DONE,
          getString(R.string.kb_ack_known, endSentence.name),
          null,
          null,
          null,
          null,
          null,
          124
        );
      } else {
        showPopup(
          this,
          NoticeKind.PAIR,
          getString(R.string.kb_ack_received, ack.senderName),
          getString(R.string.kb_finish_pairing),
          null,
          null,
          null,
          new AcceptHandler(ht, this, (byte) 1),
          56
        );
      }
    } else if (ht instanceof GroupInviteEvent) {
      GroupInviteEvent groupInvite = (GroupInviteEvent) ht;
      Vault vault = Vault.INSTANCE;
      CipherProvider fallbackContacts = Vault.vault;
      // Any existing group for the invite key is looked up here and passed to JoinHandler with the
      // invite.
      GroupInfo ownerHex = fallbackContacts.findGroup(groupInvite.groupKey);
      showPopup(
        this,
        NoticeKind.GROUP,
        getString(R.string.kb_group_invite, groupInvite.inviter.name, groupInvite.groupName),
        getString(R.string.kb_join),
        null,
        null,
        null,
        new JoinHandler(ht, ownerHex, this, (byte) 3),
        56
      );
    } else if (ht instanceof GroupInviteKnownEvent) {
      showPopup(
        this,
        NoticeKind.GROUP,
        getString(R.string.kb_group_invite_known, ((GroupInviteKnownEvent) ht).group.name),
        null,
        null,
        null,
        null,
        null,
        124
      );
    } else if (ht.equals(LockedEvent.INSTANCE)) {
      showPopup(this, kind, getString(R.string.kb_locked), null, null, null, null, null, 124);
    } else {
      // Every event type must be covered by a branch above.
      Checks.fail();
    }
  }

  /**
   * Deletes the selection, or else one code point before the cursor; nothing happens at position
   * 0.
   */
  public final void deleteBackward() {
    int clamped_cursor = MathUtils.clamp(cursorPosition, 0, beforeCursorBuffer.length());
    cursorPosition = clamped_cursor;
    int clamped_anchor = MathUtils.clamp(lastKeyCode, clamped_cursor, beforeCursorBuffer.length());
    int anchor = clamped_anchor;
    int cursor = cursorPosition;
    lastKeyCode = cursor;
    // Cursor and selection end are clamped first, so stale values past the buffer end cannot make
    // delete throw.
    if (clamped_anchor > cursor) {
      beforeCursorBuffer.delete(cursor, anchor);
    } else if (cursor != 0) {
      // Steps back one code point rather than one char, so a surrogate pair such as an emoji is
      // removed whole.
      int n = beforeCursorBuffer.offsetByCodePoints(cursor, -1);
      beforeCursorBuffer.delete(n, cursorPosition);
      cursorPosition = n;
      lastKeyCode = n;
    }
  }

  /**
   * Stores the new state and candidates and pushes them to the panel when one exists.
   */
  public final void updateCandidates(ComposeState v0, CandidateUpdate k, List w0) {
    // The old state is checked before it is overwritten, so leaving CLIP flushes the pending
    // clipboard text.
    if (composeState == ComposeState.CLIP && v0 != ComposeState.CLIP) {
      flushClipboardText();
    }
    composeState = v0;
    candidates = w0;
    fieldIndex = Math.max(k.selectedIndex, 0);
    candidateList = k;
    KeyboardPanelView keyboardPanelView = keyboardView;
    if (keyboardPanelView != null) {
      keyboardPanelView.setCandidates$app(k);
    }
  }

  /**
   * Replaces any selection with s and leaves the cursor after the inserted text.
   */
  public final void insertText(String s) {
    int clamped_cursor = MathUtils.clamp(cursorPosition, 0, beforeCursorBuffer.length());
    int clamped_anchor = MathUtils.clamp(lastKeyCode, clamped_cursor, beforeCursorBuffer.length());
    cursorPosition = clamped_cursor;
    int anchor = clamped_anchor;
    // The selection end stays at the insertion point behind the cursor. On the next call the clamp
    // raises it to the cursor, which reads as an empty selection.
    lastKeyCode = cursorPosition;
    if (clamped_anchor > cursorPosition) {
      beforeCursorBuffer.delete(cursorPosition, anchor);
    }
    beforeCursorBuffer.insert(cursorPosition, s);
    cursorPosition += s.length();
  }

  /**
   * Builds one numbered, styled list of clip items and shows it in a single popup.
   */
  public final void renderClipList() {
    ArrayList identifiers = candidateBuffer;
    if (identifiers == null) return;
    // All secret texts go to ClipGuard.forget before any rendering happens.
    for (Object candidate : identifiers) {
      if (candidate instanceof SecretItem) {
        ClipGuard.forget(((SecretItem) candidate).text);
      }
    }
    KeyboardPanelView keyboardPanel = keyboardView;
    // Without a panel, opaque gray (0xFF888888) is used for the numbers.
    int accentColor = keyboardPanel != null ? keyboardPanel.getAccent() : -7829368;
    KeyboardPanelView keyboardPanel2 = keyboardView;
    int indentUnit = keyboardPanel2 != null ? keyboardPanel2.getNumberIndent() : 0;
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    int itemIndex = 0;
    for (Object candidate : identifiers) {
      int n3 = itemIndex++;
      int n4 = itemIndex;
      // Guards against the item index overflowing int.
      if (n3 < 0) {
        ArrayUtils.throwIndexOverflow();
        throw null;
      }
      ClipItem clipItem = (ClipItem) candidate;
      // From the second item on, a newline plus a 0.4-size blank line gives a short gap between
      // items.
      if (n3 > 0) {
        spannableStringBuilder.append('\n');
        int n6 = spannableStringBuilder.length();
        spannableStringBuilder.append('\n');
        spannableStringBuilder.setSpan(
          (Object) new RelativeSizeSpan(0.4f),
          n6,
          spannableStringBuilder.length(),
          33
        );
      }
      int numberStart = spannableStringBuilder.length();
      // Items 1..20 are numbered with circled digits starting at U+2460.
      String number = 1 <= n4 && n4 < 21 ? new String(Character.toChars(n4 + 9311)) : n4 + ".";

      spannableStringBuilder.append(number).append(' ');
      spannableStringBuilder.setSpan(
        new ForegroundColorSpan(accentColor),
        numberStart,
        spannableStringBuilder.length(),
        33
      );
      spannableStringBuilder.setSpan(new StyleSpan(1), numberStart, spannableStringBuilder.length(), 33);
      boolean isSecret = clipItem instanceof SecretItem;
      if (isSecret) {
        SecretItem secretItem = (SecretItem) clipItem;
        spannableStringBuilder.append(secretItem.text).append('\n');
        // Hanging indent: the first line starts flush and wrapped lines are indented by
        // indentUnit, so text lines up after the number.
        spannableStringBuilder.setSpan(
          (Object) new LeadingMarginSpan.Standard(0, indentUnit),
          numberStart,
          spannableStringBuilder.length(),
          33
        );
        int secretStart = spannableStringBuilder.length();
        ImeUtils.appendDimmedText(spannableStringBuilder, secretItem.detail);

        // The detail block is indented on every line, under the secret text.
        spannableStringBuilder.setSpan(
          (Object) new LeadingMarginSpan.Standard(indentUnit),
          secretStart,
          spannableStringBuilder.length(),
          33
        );
      } else if (clipItem instanceof PasswordItem) {
        PasswordItem passwordItem = (PasswordItem) clipItem;
        ImeUtils.appendDimmedText(
          spannableStringBuilder,
          getString(
            passwordItem.wrongPassword
              ? R.string.kb_wrong_password
              : passwordItem.key.needsPassword()
                  ? R.string.multi_needs_password
                  : R.string.multi_needs_confirm
          )
        );
      } else if (clipItem instanceof ConfirmItem) {
        ImeUtils.appendDimmedText(spannableStringBuilder, ((ConfirmItem) clipItem).message);
      } else {
        Checks.fail();
        return;
      }
      // Secret items already have their margins; the others get the hanging indent over number and
      // message here.
      if (isSecret) continue;
      spannableStringBuilder.setSpan(
        (Object) new LeadingMarginSpan.Standard(0, indentUnit),
        numberStart,
        spannableStringBuilder.length(),
        33
      );
    }
    Number timestamp = ImeUtils.getFirstTimestamp(identifiers);
    // Remaining time in ms until the first item's timestamp. It is negative once that time has
    // passed and null when no item has one.
    Long countdownMs = timestamp != null ? Long.valueOf(timestamp.longValue() - SystemClock.elapsedRealtime()) : null;
    Long countdownMs2 = countdownMs;
    // A pending entry adds a button that opens it; otherwise the popup is informational.
    PendingEntry pendingItem = ImeUtils.findFirstPendingEntry(identifiers);
    NoticeKind infoKind = NoticeKind.UNLOCKED;
    if (pendingItem == null) {
      showPopup(this, infoKind, spannableStringBuilder, null, countdownMs2, null, null, null, 116);
    } else {
      showPopup(
        this,
        infoKind,
        spannableStringBuilder,
        getString(R.string.multi_open_item, new Object[] { pendingItem.title }),
        countdownMs2,
        null,
        null,
        new CandidateLoader(this, pendingItem, (byte) 11),
        48
      );
    }
    candidateBuffer = identifiers;
  }

  /**
   * Returns the trailing run of ASCII letters and apostrophes from the last 40 chars before the
   * cursor, with leading apostrophes removed.
   */
  public final String currentWord() {
    String str = getTextBeforeCursor(40);
    int n;
    for (n = str.length(); n > 0; --n) {
      char c = str.charAt(n - 1);
      // '{' follows 'z' and '[' follows 'Z', so these tests keep only a–z and A–Z.
      if ('a' > c || c >= '{') {
        c = str.charAt(n - 1);
        if ('A' > c || c >= '[') {
          if (str.charAt(n - 1) != '\'') break;
        }
      }
    }
    CharSequence charSequence = str.substring(n);

    // For example, "x 'ab'c" gives "'ab'c" and then "ab'c"; a run made only of apostrophes gives
    // "".
    boolean seenNonApostrophe = false;
    char[] apostropheArray = new char[] { '\'' };
    int startX = 0;
    int endX = charSequence.length();
    while (startX < endX) {
      char c = charSequence.charAt(startX);
      if (!ByteUtils.contains(apostropheArray, c)) {
        charSequence = charSequence.subSequence(startX, charSequence.length());
        seenNonApostrophe = true;
        break;
      }
      ++startX;
    }
    if (!seenNonApostrophe) {
      charSequence = "";
    }
    return charSequence.toString();
  }

  /**
   * Looks up chaizi characters for the typed code and shows them with a hint line of its
   * syllables.
   */
  public final void loadChaizi() {
    List list;
    String tail;
    String addition;
    StringBuilder stringBuilder = pinyinBuffer;
    if (stringBuilder == null) return;

    tail = stringBuilder.toString();
    EmojiDatabase emojiDatabase = EmojiDatabase.INSTANCE;
    list = EmptyItems.INSTANCE;

    if (tail.length() != 0) {
      // Appending U+10FFFF gives an upper bound, so k >= tail AND k < bound matches keys that
      // start with tail.
      String[] args = new String[] { tail, tail, tail.concat("\uDBFF\uDFFF") };
      SQLiteDatabase db = EmojiDatabase.db;
      if (db != null) {
        Object result;
        try {
          // An exact key match ranks 100 below a prefix match with the same r. Each character
          // keeps its best rank, then higher f wins, up to 40 rows.
          Cursor cursor = db.rawQuery("SELECT c, py, MIN((k != ?) * 100 + r) AS rank, MAX(f) AS f FROM chaizi WHERE k >= ? AND k < ? GROUP BY c ORDER BY rank, f DESC LIMIT 40", args);
          try {
            CandidateBuilder jf = ArrayUtils.listBuilder();
            while (cursor.moveToNext()) {
              jf.add(
                  (Object) new PinyinPair(
                      (String) Objects.requireNonNull(cursor.getString(0)),
                      (String) Objects.requireNonNull(cursor.getString(1))
                  )
              );
            }
            result = ArrayUtils.toList(jf);
          } catch (Throwable e) {
            try {
              throw e;
            } catch (Throwable e2) {
              CloseableUtils.closeSuppressed(cursor, e);
              throw e2;
            }
          }
          cursor.close();
        } catch (Throwable e) {
          // Any query failure leaves the list empty instead of throwing. A missing database does
          // the same.
          result = new Failure(e);
        }
        if (!(result instanceof Failure)) {
          list = (List) result;
        }
      }
    }
    // The query result is saved here because list is reused for the syllable split below.
    List list2 = list;
    if (tail.length() == 0) {
      addition = getString(R.string.kb_chaizi_hint);
    } else {
      // If the code cannot be split into syllables, the whole code is shown as one piece, e.g. "u
      // " + tail.
      list = PinyinSyllables.split(tail);
      addition = "u " + CollectionOps.joinToString(list != null ? list : ArrayUtils.singletonList(tail), " ", null, null, null, 62);
    }

    String str2 = addition;
    ArrayList candidateItems = new ArrayList(CollectionSizes.capacityFor(list2, 10));
    for (PinyinPair pinyinPair : (List<PinyinPair>) list2) {
      candidateItems.add(
        (Object) new Candidate2(4, pinyinPair.character, pinyinPair.pinyin)
      );
    }
    CandidateUpdate k = new CandidateUpdate(str2, candidateItems, 0, null, null, null, null, null, 440);

    // Built from the same list in the same order as candidateItems, so index i refers to the same
    // character in both.
    ArrayList candidateWords = new ArrayList(CollectionSizes.capacityFor(list2, 10));
    for (PinyinPair pinyinPair : (List<PinyinPair>) list2) {
      candidateWords.add(new CandidateWord(pinyinPair.character));
    }
    List w = candidateWords;
    updateCandidates(ComposeState.COMPOSING, k, w);

  }

  public final void flushClipboardText() {
    String identifiers;
    if (!shiftLocked && (identifiers = clipHistoryText) != null) {
      lastClipSeen = identifiers;
      clipHistoryText = null;
    }
  }

  /**
   * Offers new clipboard text as a candidate. Blank text, active composing, search mode, text
   * marked sensitive and text whose hash is already seen are all skipped.
   */
  public final void onClipChanged(String string, ClipDescription description) {
    if (!StringOps.isBlank(string)
        && !composingActive
        && composeState != ComposeState.SEARCH) {
      boolean secure;
      BaseBundle extras;
      // Android's IS_SENSITIVE extra on the clip description; without extras the clip counts as
      // not sensitive.
      if (description != null && (extras = description.getExtras()) != null) {
        secure = extras.getBoolean("android.content.extra.IS_SENSITIVE");
      } else {
        secure = false;
      }

      if (!secure) {
        // The seen-hash set is shared, so it is read only while holding its lock.
        Set set = ClipGuard.seenHashes;
        boolean identifier;
        synchronized (set) {
          identifier = set.contains(ClipGuard.hashOf(string));
        }

        if (!identifier) {
          updateCandidates(
            ComposeState.CLIP,
            new CandidateUpdate(null, ArrayUtils.singletonList((Object) new Candidate2(2, string, null)), 0, null, null, null, null, null, 508),
            ArrayUtils.singletonList((Object) new ClipCandidate(string)));

          // Kept pending so flushClipboardText can record it as lastClipSeen when the CLIP state
          // ends.
          clipHistoryText = string;
        }
      }
    }
  }

  /**
   * Formats n seconds, rounding up to the largest fitting unit. For example, 59 gives 59 seconds,
   * 61 gives 2 minutes, 3600 gives 1 hour and 86401 gives 2 days. Negative values use the seconds
   * format.
   */
  public final String formatDuration(long n) {
    if (n < 60L) {
      return getString(R.string.dur_seconds, Long.valueOf(n));
    } else if (n < 3600L) {
      return getString(R.string.dur_minutes, Long.valueOf((n + 59L) / 60L));
    } else if (n < 86400L) {
      return getString(R.string.dur_hours, Long.valueOf((n + 3599L) / 3600L));
    } else {
      return getString(R.string.dur_days, Long.valueOf((n + 86399L) / 86400L));
    }
  }
}
