/*
 * Carries out one keyboard panel action chosen by a byte code. It runs either as an Action through
 * invoke or as a Runnable through run. Most codes act on the KeyboardPanelView and its
 * CachetImeService, switching layers, opening menus, toggling modes or committing text, and return
 * Unit.INSTANCE. Codes 0 and 1 return a title view for an empty clips or phrases list, and code 28
 * and the default return a punctuation label chosen by whether pinyin keys are shown.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;
import com.selvoto.keyboard.rime.Rime;

public final class KeyActionTask implements Action, Runnable {
   public final byte code;
   public final KeyboardPanelView view;

   public KeyActionTask(KeyboardPanelView view, byte code) {
      this.code = code;
      this.view = view;
   }

   @Override
   public final void run() {
      // Delegates to invoke, so the same object can be posted to a Handler and its result
      // discarded.
      invoke();
   }

   @Override
   public final Object invoke() {
      switch (this.code) {
         case 0:
            // The empty-clips text differs depending on whether clipboard history is enabled.
            String clipMessage = this.view.getContext().getString(ClipHistory.isEnabled() ? R.string.kb_clip_empty : R.string.kb_clip_off);
            return KeyboardUiUtils.createTitleView(this.view, clipMessage);
         case 1:
            String phrasesMessage = this.view.getContext().getString(R.string.kb_phrases_empty);
            return KeyboardUiUtils.createTitleView(this.view, phrasesMessage);
         case 2:
            this.view.showLayer(KeyboardLayer.CLIPS);
            return Unit.INSTANCE;
         case 3:
            ((CachetImeService)this.view.getListener$app()).checkClipboard(true);
            return Unit.INSTANCE;
         case 4:
            // Clearing clip history takes two taps: the first tap arms it and redraws, and a
            // second tap while armed clears the history and disarms.
            if (this.view.getClearArmed$app()) {
               ClipHistory.INSTANCE.update(new ImeFunction((byte)14));
               this.view.setClearArmed$app(false);
               this.view.rebuildLayer();
            } else {
               this.view.setClearArmed$app(true);
               this.view.rebuildLayer();
               // disarm the clear action again after three seconds
               this.view.getKit$app().handler.postDelayed(new ClearArmedReset(this.view, (byte)0), 3000L);
            }

            return Unit.INSTANCE;
         case 5: {
            // Selects a phrase from the panel's current phrase group with no specific phrase
            // given.
            CachetImeService service = (CachetImeService)this.view.getListener$app();
            int group = this.view.getPhraseGroup$app();
            service.selectPhrase(group, null);
            return Unit.INSTANCE;
         }
         case 6:
            this.view.showLayer(KeyboardLayer.EMOJI);
            return Unit.INSTANCE;
         case 7:
            this.view.setEmojiTab$app(0);
            this.view.rebuildLayer();
            return Unit.INSTANCE;
         case 8:
            this.view.setEmojiTab$app(1);
            this.view.rebuildLayer();
            return Unit.INSTANCE;
         // Enters search mode. Pending input is committed and the composition cleared, and any
         // password mode is left. The previous mode is remembered unless the keyboard is already
         // searching, so leaving search returns to the mode used before it. The commit buffer is
         // then emptied, preferences reloaded and suggestions refreshed.
         case 9: {
            CachetImeService service = (CachetImeService)this.view.getListener$app();
            service.selectOrCommit();
            service.clearComposition(false);
            if (service.inputMode == InputMode.SEAL_PASSWORD || service.inputMode == InputMode.OPEN_PASSWORD) {
               service.exitPasswordMode();
            }

            if (service.inputMode != InputMode.SEARCH) {
               service.lastInputMode = service.inputMode;
            }

            service.commitBuffer.setLength(0);
            service.inputMode = InputMode.SEARCH;
            KeyboardPanelView keyboard = service.keyboardView;
            if (keyboard != null) {
               keyboard.loadPrefs();
            }

            service.refreshSuggestions();
            service.onModeChanged();
            return Unit.INSTANCE;
         }
         case 10:
            this.view.listener.clearSearchUi();
            return Unit.INSTANCE;
         case 11:
            this.view.setOneHanded$app(false);
            return Unit.INSTANCE;
         // Toggles Chinese input, except in either password mode. Pending input is committed, the
         // flipped value is written to the chinese preference, and shift and language state are
         // updated. If Chinese is now on but Rime is not ready, an info notice tells the user
         // pinyin is still being prepared.
         case 12: {
            CachetImeService service = this.view.listener;
            if (service.inputMode != InputMode.SEAL_PASSWORD && service.inputMode != InputMode.OPEN_PASSWORD) {
               service.commitComposing();
               service.clearComposition(false);
               boolean chinese = !Vault.isChineseEnabled();
               SharedPreferences prefs = Vault.prefs;
               if (prefs == null) {
                  Checks.throwUninitialized("prefs");
                  throw null;
               }

               // apply writes asynchronously, and the Vault.isChineseEnabled calls below read the
               // new value back.
               prefs.edit().putBoolean("chinese", chinese).apply();
               service.updateAutoShift();
               service.updateLanguage();
               KeyboardPanelView keyboard = service.keyboardView;
               if (keyboard != null) {
                  keyboard.updateInputMode(Vault.isChineseEnabled(), Rime.isReady());
               }

               if (Vault.isChineseEnabled() && !Rime.isReady()) {
                  String message = service.getString(R.string.kb_pinyin_preparing);
                  CachetImeService.showNotice(service, NoticeKind.INFO, message, null, null, null, null, null, 124);
               }
            }

            return Unit.INSTANCE;
         }
         // Leaves the current special mode. Search and phrase modes have their own exits, phrase
         // mode also reopens the clips layer, and every other mode goes through the password-mode
         // exit.
         case 13: {
            CachetImeService service = this.view.listener;
            if (service.inputMode == InputMode.SEARCH) {
               service.exitSearchMode(true);
            } else if (service.inputMode == InputMode.PHRASE) {
               service.exitPhraseMode();
               KeyboardPanelView keyboard = service.keyboardView;
               if (keyboard != null) {
                  keyboard.openClips(true);
               }
            } else {
               service.exitPasswordMode();
               service.onModeChanged();
            }

            return Unit.INSTANCE;
         }
         // Enter key. When the panel is in line-break mode, a newline is inserted: in message mode
         // with text before the cursor it goes through commitToField, and otherwise it is
         // committed straight to the input connection, with the commit time recorded. Outside
         // line-break mode, the key only resets the composition.
         case 14: {
            CachetImeService service = this.view.listener;
            if (this.view.lineBreak) {
               service.clearComposition(false);
               if (service.inputMode == InputMode.MESSAGE && service.beforeCursorBuffer.length() > 0) {
                  service.commitToField("\n");
               } else {
                  service.lastCommitMillis = SystemClock.uptimeMillis();
                  InputConnection connection = service.getCurrentInputConnection();
                  if (connection != null) {
                     connection.commitText("\n", 1);
                  }
               }
            } else {
               service.resetComposition();
            }

            return Unit.INSTANCE;
         }
         case 15:
            this.view.loadPrefs();
            return Unit.INSTANCE;
         case 16:
            this.view.showLayer(KeyboardLayer.MORE);
            return Unit.INSTANCE;
         case 17:
            this.view.showLayer(KeyboardLayer.LAYOUTS);
            return Unit.INSTANCE;
         // Opens the layout popup menu with full and split options. Any earlier popup is removed
         // first, so only one overlay exists at a time.
         case 18: {
            if (this.view.spareLayout != null) {
               this.view.removeView(this.view.spareLayout);
            }

            this.view.spareLayout = null;
            LinearLayout menu = new LinearLayout(this.view.getContext());
            menu.setOrientation(LinearLayout.VERTICAL);
            KeyboardViewFactory kit = this.view.kit;
            menu.setBackground(kit.createRoundedDrawable(this.view.theme.panelColor, 14));
            menu.setElevation(kit.dpToPx(8));
            menu.setPadding(kit.dpToPx(4), kit.dpToPx(4), kit.dpToPx(4), kit.dpToPx(4));
            // Each row's check mark follows the split-keyboard preference: full is marked when
            // split is off, and split when it is on.
            menu.addView(KeyboardPanelView.optionRow(this.view, R.string.kb_layout_full, R.drawable.ic_kb_layout_full, !Vault.isSplitKeyboardEnabled(), false), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, kit.dpToPx(44)));
            menu.addView(KeyboardPanelView.optionRow(this.view, R.string.kb_layout_split, R.drawable.ic_kb_layout_split, Vault.isSplitKeyboardEnabled(), true), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, kit.dpToPx(44)));
            // The overlay fills the whole panel so that a tap anywhere outside the menu can close
            // it.
            FrameLayout overlay = new FrameLayout(this.view.getContext());
            // A tap on the overlay outside the menu closes it (KeyActionListener 1).
            overlay.setOnClickListener(new KeyActionListener(this.view, (byte)1));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            int[] anchorLocation = new int[2];
            int[] viewLocation = new int[2];
            this.view.toolRow.getLocationInWindow(anchorLocation);
            this.view.getLocationInWindow(viewLocation);
            // place the menu just below the tool row
            params.leftMargin = anchorLocation[0] - viewLocation[0];
            params.topMargin = anchorLocation[1] - viewLocation[1] + kit.dpToPx(46) - kit.dpToPx(4);
            overlay.addView(menu, params);
            this.view.spareLayout = overlay;
            this.view.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return Unit.INSTANCE;
         }
         case 19:
            this.view.listener.requestHideSelf(0);
            return Unit.INSTANCE;
         case 20:
            this.view.setLayer(KeyboardLayer.SYMBOLS);
            return Unit.INSTANCE;
         case 21:
            this.view.setLayer(KeyboardLayer.NUMBERS);
            return Unit.INSTANCE;
         case 22:
            this.view.setLayer(KeyboardLayer.EMOJI);
            return Unit.INSTANCE;
         // Codes 23, 26 and 27 all route to handleSpace.
         case 23:
            ((CachetImeService)this.view.getListener$app()).handleSpace();
            return Unit.INSTANCE;
         // Toggles between letters and symbols; from any layer other than letters, it returns to
         // the panel's letters layer.
         case 24: {
            KeyboardPanelView panel = this.view;
            KeyboardLayer layer;
            if (this.view.getLayer$app() != KeyboardLayer.LETTERS) {
               layer = this.view.getLettersLayer$app();
            } else {
               layer = KeyboardLayer.SYMBOLS;
            }

            panel.setLayer(layer);
            return Unit.INSTANCE;
         }
         case 25:
            this.view.setLayer(KeyboardLayer.EMOJI);
            return Unit.INSTANCE;
         case 26:
            ((CachetImeService)this.view.getListener$app()).handleSpace();
            return Unit.INSTANCE;
         case 27:
            ((CachetImeService)this.view.getListener$app()).handleSpace();
            return Unit.INSTANCE;
         // Shows a full-width comma with pinyin keys and a period otherwise.
         case 28: {
            String label = "\uff0c";
            if (!this.view.getPinyinKeys$app()) {
               label = ".";
            }

            return label;
         }
         // Shows an ideographic full stop with pinyin keys and a comma otherwise.
         default: {
            String label = "\u3002";
            if (!this.view.getPinyinKeys$app()) {
               label = ",";
            }

            return label;
         }
      }
   }
}
