package com.selvoto.keyboard.ime;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.rime.Rime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import unnamed.KeyboardPanelView;
import unnamed.ArrayUtils;
import unnamed.InputMode;
import unnamed.KeyActionTask;
import unnamed.DecryptTask;
import unnamed.FieldKey;
import unnamed.KeyRecord;
import unnamed.SealedResult;
import unnamed.PublicMessage;
import unnamed.CollectionOps;
import unnamed.KeyMessage;
import unnamed.CollectionSizes;
import unnamed.OpenedMessage;
import unnamed.KeyPairMessage;
import unnamed.LetterRange;
import unnamed.MessageKind;
import unnamed.TaskRunnable;
import unnamed.CachetCrypto;
import unnamed.TextUtil;
import unnamed.ColorScheme;
import unnamed.KeyClick;
import unnamed.ReadResult;
import unnamed.EmojiDatabase;
import unnamed.Contact;
import unnamed.Checks;
import unnamed.ClipChangeListener;
import unnamed.Vault;
import unnamed.DateFormats;
import unnamed.rk0;
import unnamed.StringOps;
import unnamed.s51;
import unnamed.Notice;
import unnamed.KeyboardViewFactory;
import unnamed.CandidateScorer;
import unnamed.PublicKey;
import unnamed.CipherProvider;
import unnamed.ImeCallbacks2;
import unnamed.Dispatcher2;
import unnamed.ClipTask;
import unnamed.NoticeKind;
import unnamed.OpenTask;
import unnamed.ClipHistory;

/**
 * Input method service that routes keys through pinyin composition or commits them directly, seals
 * and opens field or clipboard text, and records clipboard history.
 */
public final class CachetImeService extends InputMethodService implements ImeCallbacks2 {

    public String pendingText;

    /**
     * Volatile because handleSpace rereads it while waiting, to stop early when the tag changes.
     */
    public volatile String currentLanguageTag;

    public FieldKey pendingAction;

    public KeyboardPanelView keyboardView;

    public ClipboardManager clipboardManager;

    public String lastClipSeen;

    public StringBuilder pinyinBuffer;

    public String fieldKey2;

    public boolean asciiMode;

    public int noticeCount;

    public ArrayList candidateBuffer;

    public Integer lastSelectedIndex;

    public String statusText;

    public KeyRecord clipboardItem;

    public int candidateRevision;

    public boolean composingActive;

    public long lastCommitMillis;

    public InputMode inputMode;

    public final StringBuilder symbolBuffer;

    public final StringBuilder phraseBuffer;

    public final StringBuilder commitBuffer;

    public final Handler mainHandler;

    public final ExecutorService executor;

    public final ClipChangeListener clipboardListener;

    public final Dispatcher2 cancelListener;

    /**
     * Monitor for pendingAction; handleSpace waits on it for the action matching the current tag.
     */
    public final Object lock;

    /**
     * Shows "everyone" first, then sorted contacts, then sorted groups, as rows in place of the
     * keys.
     */
    public final void showRecipientPicker() {
        PublicMessage everyone = PublicMessage.INSTANCE;
        KeyboardPanelView host = keyboardView;
        // Does nothing without a keyboard view.
        if (host != null) {
            List candidates = ArrayUtils.listOfOne(everyone);
            Iterable contacts = CollectionOps.sorted(Vault.vault.contacts, new CandidateScorer((byte) 24));
            ArrayList targets = new ArrayList<>(CollectionSizes.sizeOrDefault(contacts, 10));

            for (Contact item : (Iterable<Contact>) contacts) {
                targets.add(new KeyMessage(item));
            }

            ArrayList withContacts = CollectionOps.concat(candidates, targets);
            Iterable groups = CollectionOps.sorted(Vault.vault.groups, new CandidateScorer((byte) 25));
            ArrayList groupTargets = new ArrayList<>(CollectionSizes.sizeOrDefault(groups, 10));

            for (PublicKey item : (Iterable<PublicKey>) groups) {
                groupTargets.add(new KeyPairMessage(item));
            }

            ArrayList allTargets = CollectionOps.concat(withContacts, groupTargets);
            ColorScheme colors = host.theme;
            KeyboardViewFactory renderer = host.kit;
            renderer.hidePreview(null);
            ViewGroup pickerHost = host.keysHost;
            // The picker replaces the whole key area.
            pickerHost.removeAllViews();
            LinearLayout column = new LinearLayout(host.getContext());
            // 1 is vertical orientation. Later, 16 is vertical centering, -1 is MATCH_PARENT and
            // -2 is WRAP_CONTENT.
            column.setOrientation(1);
            TextView heading = new TextView(host.getContext());
            heading.setText(heading.getContext()
                    .getString(allTargets.isEmpty() ? R.string.kb_picker_empty : R.string.kb_picker_title));
            heading.setTextColor(colors.titleColor);
            heading.setTextSize(13.0F);
            heading.setPadding(renderer.dpToPx(12), renderer.dpToPx(8), renderer.dpToPx(12), renderer.dpToPx(8));
            column.addView(heading);

            for (MessageKind selectedTarget : (Iterable<MessageKind>) allTargets) {
                LinearLayout row = new LinearLayout(host.getContext());
                row.setGravity(16);
                row.setPadding(renderer.dpToPx(16), renderer.dpToPx(12), renderer.dpToPx(16), renderer.dpToPx(12));
                row.setBackground(renderer.createStateDrawable(colors.surfaceColor, 12));
                int icon = R.drawable.ic_kb_person_add;
                // Groups get the group icon and the everyone entry its own icon. Contacts keep the
                // person icon.
                if (selectedTarget instanceof KeyPairMessage) {
                    icon = R.drawable.ic_kb_group;
                } else if (s51.s(selectedTarget, everyone)) {
                    icon = R.drawable.ic_kb_everyone;
                }

                ImageView iconView = renderer.createIcon(icon, colors.iconColor, 20);
                LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams(renderer.dpToPx(20), renderer.dpToPx(20));
                iconLayout.setMarginEnd(renderer.dpToPx(12));
                row.addView(iconView, iconLayout);
                TextView label = new TextView(row.getContext());
                label.setText(s51.s(selectedTarget, everyone) ? row.getContext().getString(R.string.kb_target_everyone_long) : selectedTarget.displayName());
                label.setTextColor(colors.labelColor);
                label.setTextSize(17.0F);
                row.addView(label);
                row.setOnClickListener(new KeyClick(host, selectedTarget, (byte) 2));
                LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(-1, -2);
                rowLayout.setMargins(renderer.dpToPx(3), renderer.dpToPx(3), renderer.dpToPx(3), renderer.dpToPx(3));
                column.addView(row, rowLayout);
            }

            FrameLayout backButton = renderer.createTextKey(host.getContext().getString(R.string.kb_back), 1.0F, 21.0F, new KeyActionTask(host, (byte) 15));
            LinearLayout.LayoutParams backLayout = new LinearLayout.LayoutParams(-1, renderer.dpToPx(46));
            backLayout.setMargins(renderer.dpToPx(3), renderer.dpToPx(6), renderer.dpToPx(3), 0);
            column.addView(backButton, backLayout);
            ScrollView scrollView = new ScrollView(host.getContext());
            scrollView.addView(column);
            // The height equals four key rows. A keyHeight of 50 gives dpToPx(200).
            pickerHost.addView(scrollView, new FrameLayout.LayoutParams(-1, renderer.dpToPx(renderer.keyHeight * 4)));
        }
    }

    /**
     * The order matters: the pending selection or composition is committed before the text, and
     * the calculation runs after it.
     */
    public final void commitDirect(String text) {
        selectOrCommit();
        clearComposition(false);
        commitToField(text);
        tryCalculate();
    }

    public final void sealField() {
        Vault v = Vault.INSTANCE;
        // With no target chosen, the picker opens and nothing is sealed yet.
        if (Vault.getTarget() == null) {
            showRecipientPicker();
            return;
        }
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        CharSequence selText = ic.getSelectedText(0);
        NoticeKind kind = NoticeKind.INFO;
        // Without a selection, the whole field is sealed, so it must not be empty.
        if (selText == null || selText.length() == 0) {
            FieldKey tc = getSurroundingText();
            String text = tc != null ? TextUtil.join((String) tc.first, (String) tc.second) : null;
            if (text == null || StringOps.isBlank(text)) {
                String emptyNotice = this.getString(R.string.kb_seal_field_empty);
                emptyNotice.getClass();
                showNotice(this, kind, emptyNotice, this.getString(R.string.kb_seal_field_use_line), null, null, null, new Dispatcher2(this, (byte) 2), 56);
                return;
            }
        }

        SharedPreferences prefs = Vault.prefs;
        if (prefs == null) {
            s51.R("prefs");
            throw null;
        }

        // The warning shows only once. The flag is saved before the notice appears, so dismissing
        // it does not bring it back.
        if (prefs.getBoolean("sealFieldWarned", false)) {
            sealSelection();
        } else {
            SharedPreferences warnPrefs = Vault.prefs;
            if (warnPrefs == null) {
                s51.R("prefs");
                throw null;
            }

            warnPrefs.edit().putBoolean("sealFieldWarned", true).apply();
            String warning = this.getString(R.string.kb_seal_field_warning);
            warning.getClass();
            showNotice(this, kind, warning, this.getString(R.string.kb_seal_field_anyway), null, this.getString(R.string.kb_seal_field_use_line), new Dispatcher2(this, (byte) 3), new Dispatcher2(this, (byte) 4), 8);
        }
    }

    public final void setShuangpinMode(boolean enabled) {
        // The composition is reset before the scheme changes, so buffered keys are not read under
        // the new scheme.
        resetComposition();
        Vault vault = Vault.INSTANCE;
        // Shuangpin and nine-key input exclude each other, so both nine-key and Rime's T9 mode are
        // turned off.
        Vault.setNineKeyEnabled(false);
        SharedPreferences prefs = Vault.prefs;
        if (prefs == null) {
            s51.R("prefs");
            throw null;
        } else {
            prefs.edit().putBoolean("shuangpin", enabled).apply();
            Rime rime = Rime.INSTANCE;
            rime.setT9Mode(false);
            // Disabling shuangpin selects schema index 0.
            int scheme = enabled ? Vault.getShuangpinScheme() : 0;
            // The schema is applied only when the index changes and Rime is ready. Otherwise the
            // index is just stored.
            if (Rime.schemaIndex != scheme) {
                Rime.schemaIndex = scheme;
                if (Rime.isReady()) {
                    rime.applySchema();
                }
            }

            this.enableChineseMode();
        }
    }

    /**
     * While composing, space first runs the pending action for the current tag if it arrives in
     * time, then commits the composition. Otherwise it inserts a literal space.
     */
    public final void handleSpace() {
        try {
            if (composingActive) {
                String tag = currentLanguageTag;
                if (tag != null) {
                    // Waits up to 300 ms for the action registered under the current tag.
                    long deadline = SystemClock.uptimeMillis() + 300L;
                    Runnable r = null;
                    Object monitor = this.lock;
                    synchronized (monitor) {
                        // The loop also ends when currentLanguageTag moves away from the tag, so
                        // space is not held up for a tag that no longer applies.
                        while (!s51.s(pendingAction != null ? (String) pendingAction.first : null, tag)) {
                            long remaining = deadline - SystemClock.uptimeMillis();
                            if (remaining <= 0L || !s51.s(currentLanguageTag, tag)) {
                                break;
                            }
                            // wait releases the monitor so pendingAction can be set meanwhile. The
                            // remaining time is recomputed each pass because wait may return
                            // early.
                            lock.wait(remaining);
                        }

                        // Checked again after the loop, which may end on timeout with a null
                        // action or one for another tag.
                        FieldKey tp = pendingAction;
                        if (tp != null) {
                            Object tagHeld = tp.first;
                            if (s51.s(tagHeld, tag)) {
                                r = (Runnable) tp.second;
                            }
                        }
                    }

                    // Runs outside the synchronized block, so the lock is not held during the
                    // action.
                    if (r != null) {
                        r.run();
                    }
                }

                selectOrCommit();
            } else {
                clearComposition(false);
                commitToField(" ");
                updateAutoShift();
            }
        } catch (Throwable failure) {
            // Any failure, including an interrupt during wait, goes through rethrow.
            throw rethrow(failure);
        }
    }

    public final void handleKey(String text) {
        // Only single-character input can enter composition. Longer text always falls through to a
        // literal commit.
        Character typed = text.length() == 1 ? Character.valueOf(text.charAt(0)) : null;
        if (canComposePinyin() && typed != null) {
            StringBuilder buffer = pinyinBuffer;
            if (buffer != null) {
                LetterRange alphabet = new LetterRange('a', 'z');
                // Only lowercase a to z extend the pinyin buffer. Uppercase letters take the later
                // paths.
                if ('a' <= typed && typed <= alphabet.last) {
                    buffer.append(typed.charValue());
                    onCompositionChanged();
                    return;
                }

                // An apostrophe is dropped while a buffer exists.
                if (typed == '\'') {
                    return;
                }

                // Any other key commits the pending composition before it is handled.
                selectOrCommit();
            }

            // '=' is committed and followed by a calculation only when the last 64 characters plus
            // "=" evaluate. Otherwise it falls to handleKeyCode.
            if (typed == '=' && !composingActive && DateFormats.evaluate(this.getTextBeforeCursor(64) + "=") != null) {
                clearComposition(false);
                commitToField("=");
                tryCalculate();
                return;
            }

            // 'u' with nothing composing starts emoji lookup with a fresh buffer. This needs T9
            // and shuangpin off and the emoji database open.
            if (typed == 'u' && !composingActive && !isT9Enabled()) {
                Vault vault = Vault.INSTANCE;
                if (!Vault.isShuangpinEnabled()) {
                    EmojiDatabase emoji = EmojiDatabase.INSTANCE;
                    if (EmojiDatabase.isOpen()) {
                        pinyinBuffer = new StringBuilder();
                        composingActive = true;
                        onCompositionChanged();
                        return;
                    }
                }
            }

            LetterRange letters = new LetterRange('a', 'z');
            if ('a' <= typed && typed <= letters.last || StringOps.containsChar(",.?!:;'\"()<>[]{}\\/~@#$%^&*-_=+|`", typed)) {
                handleKeyCode(typed.charValue());
                return;
            }

            // Space while composing commits the composition instead of inserting a space.
            if (typed == ' ' && composingActive) {
                selectOrCommit();
                return;
            }

            if (composingActive) {
                selectOrCommit();
            }
        }

        // Everything not handled above is committed literally, including all input in password
        // modes.
        clearComposition(false);
        commitToField(text);
        tryCalculate();
    }

    public final void unlockTarget(KeyRecord entry, String token) {
        String unlocking = this.getString(R.string.kb_unlocking);
        unlocking.getClass();
        // The timer notice is shown first so its id can go to the background task.
        int id = showNotice(this, NoticeKind.TIMER, unlocking, (String) null, (Long) null, (String) null, null, null, 124);
        OpenTask task = new OpenTask(this, entry, token, id, (byte) 1);
        executor.execute((Runnable) task);
    }

    public final void openClipboardItems(String tokens, boolean showEmptyNotice) {
        // Null tokens are handled like an empty list.
        List parsed = tokens != null ? CachetCrypto.parseUniqueKeys(tokens) : null;
        List entries = parsed != null ? parsed : rk0.T;
        // Several entries open on the executor under a timer notice. A single entry opens on the
        // calling thread.
        if (entries.size() > 1) {
            NoticeKind kind = NoticeKind.TIMER;
            String notice = this.getString(R.string.multi_opening, Integer.valueOf(entries.size()));
            notice.getClass();
            int id = showNotice(this, kind, notice, (String) null, (Long) null, (String) null, null, null, 124);
            CipherProvider provider = Vault.vault;
            OpenTask task = new OpenTask(this, entries, provider, id, (byte) 0);
            executor.execute((Runnable) task);
        } else {
            SealedResult entry = (SealedResult) CollectionOps.firstOrNull(entries);
            OpenedMessage packet = entry != null ? CachetCrypto.open(entry, Vault.vault) : null;
            // Null when there is no entry or opening fails. The notice appears only when
            // showEmptyNotice is set.
            if (packet == null) {
                if (showEmptyNotice) {
                    String nothing = this.getString(R.string.kb_clipboard_nothing);
                    nothing.getClass();
                    showNotice(this, NoticeKind.INFO, nothing, null, null, null, null, null, 124);
                }

                return;
            }

            showOpened(packet, null);
        }

    }

    public final void decryptEntry(int index, KeyRecord entry, String text) {
        // An entry that needs a password but has none switches to password input. The entry and
        // index are kept so it can be opened once the password is typed.
        if (entry.needsPassword() && text == null) {
            switchInputMode(InputMode.OPEN_PASSWORD);
            this.clipboardItem = entry;
            this.lastSelectedIndex = index;
        } else {
            ArrayList candidates = this.candidateBuffer;
            // Without a candidate list nothing is decrypted.
            if (candidates == null) {
                return;
            }

            // The current revision goes to the task along with the list it was taken from.
            int revision = this.candidateRevision;
            DecryptTask task = new DecryptTask(this, entry, text, revision, candidates, index);
            this.executor.execute((Runnable) task);
        }

    }

    public final Notice buildNotice(String tag, String text, String detail, Long durationMs) {
        if (durationMs != null) {
            SystemClock.elapsedRealtime();
        }

        if (durationMs != null) {
            // Seconds, to match formatTime. With durationMs 90000 the shown end is now plus 90 s.
            long now = System.currentTimeMillis() / 1000L;
            String until = this.getString(R.string.kb_clip_until, this.formatTime(durationMs / 1000L + now));
            detail = detail + " \u00b7 " + until;
        }

        Notice n = new Notice(text, detail);
        if (durationMs != null) {
            // Removes the notice again once its duration has passed.
            TaskRunnable removal = new TaskRunnable(this, tag, n, (byte) 2);
            long duration = durationMs;
            // A negative duration is clamped to 0, so removal is posted at once.
            long delay = duration < 0L ? 0L : duration;
            this.mainHandler.postDelayed(removal, delay);
        }

        return n;
    }

    public final void commitToField(String text) {
        // The timestamp is taken before the switch, so it is set even when no InputConnection
        // exists.
        this.lastCommitMillis = SystemClock.uptimeMillis();
        // Ordinal 0 writes to the app's field and 1 records the commit. 2 and 3 share
        // symbolBuffer, 4 uses phraseBuffer and 5 uses commitBuffer.
        switch (inputMode.ordinal()) {
            case 0:
                InputConnection ic = getCurrentInputConnection();
                if (ic != null) {
                    ic.commitText(text, 1);
                }
                break;
            case 1:
                this.recordCommit(text);
                break;
            case 2:
            case 3:
                symbolBuffer.append(text);
                break;
            case 4:
                phraseBuffer.append(text);
                break;
            case 5:
                commitBuffer.append(text);
                break;
            default:
                Checks.unreachable();
                return;
        }

        // Runs for every handled mode, even when the InputConnection was null. The default branch
        // returns before it.
        this.onTextChanged();
    }

    public final boolean canComposePinyin() {
        boolean allowed;
        label30:
        {
            Vault vault = Vault.INSTANCE;
            if (Vault.isChineseEnabled()) {
                Rime rime = Rime.INSTANCE;
                // Password modes never compose, so handleKey commits typed password characters as
                // they are.
                if (Rime.isReady() && (this.inputMode != InputMode.SEAL_PASSWORD && inputMode != InputMode.OPEN_PASSWORD)) {
                    allowed = true;
                    break label30;
                }
            }

            allowed = false;
        }

        return allowed;
    }

    public final String describeMetadata(ReadResult result) {
        String label;
        // Own messages take precedence over the burned state. State 1 means burned, and any other
        // state shows the read count.
        if (result.own) {
            label = this.getString(R.string.kb_meta_own);
        } else if (result.state == 1) {
            label = this.getString(R.string.kb_meta_burned);
        } else {
            int reads = result.reads;
            label = this.getString(R.string.kb_meta_reads, reads);
        }

        label.getClass();
        return label;
    }

    public final void readClipboard() {
        ClipData primaryClip;
        label35:
        {
            try {
                ClipboardManager manager = clipboardManager;
                if (manager == null) {
                    s51.R("clipboard");
                    throw null;
                }

                primaryClip = manager.getPrimaryClip();
                // A clip with no items counts as empty.
                if (primaryClip != null && primaryClip.getItemCount() > 0) {
                    break label35;
                }
            } catch (SecurityException e) {
            }

            primaryClip = null;
        }

        if (primaryClip != null) {
            ClipHistory history = ClipHistory.INSTANCE;
            ClipData clip = primaryClip;
            String textItem = null;
            // Image clips are skipped. Only the first item is turned into text.
            if (!clip.getDescription().hasMimeType("image/*")) {
                CharSequence coerced = clip.getItemAt(0).coerceToText(this);
                if (coerced != null) {
                    textItem = coerced.toString();
                }
            }

            ClipDescription description = clip.getDescription();
            String val = textItem;
            if (val != null) {
                if (ClipHistory.isEnabled()) {
                    // Clips marked as sensitive are never recorded.
                    boolean sensitive = false;
                    BaseBundle info = description != null ? description.getExtras() : null;
                    if (info != null) {
                        int sdk = Build.VERSION.SDK_INT;
                        sensitive = info.getBoolean("android.content.extra.IS_SENSITIVE");
                    }

                    if (!sensitive) {
                        // The shared hash set is read under its own lock. Only clips whose
                        // fingerprint is not already present are recorded.
                        Set seen = ClipHistory.seenHashes;
                        boolean alreadySeen = false;
                        synchronized (seen) {
                            alreadySeen = seen.contains(ClipHistory.fingerprint(val));
                        }

                        if (!alreadySeen) {
                            history.run(new ClipTask(val, (byte) 0));
                        }
                    }
                }
            }
        }

    }

}
