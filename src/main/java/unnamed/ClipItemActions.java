/*
 * One Action class whose kind picks what invoke does for a clipboard item shown in
 * KeyboardPanelView. Kind 0 commits the item's text through the IME service and kind 1 opens split
 * mode on it. Kind 2 is the tap handler: it commits plain text directly, or walks the decryption
 * states of an encrypted item and records each state under the item's text in the keyboard view's
 * clipOpen map. Any other kind, as set by the two-argument constructor, builds the item's view and
 * wires kinds 0, 1 and 2 and ClipItemEdits into its menu.
 */
package unnamed;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class ClipItemActions implements Action {
   public final byte kind;
   public final ItemEntry item;
   public final KeyboardPanelView panel;

   /**
    * Sets kind 3, which falls to the default branch of invoke and builds the item's view.
    */
   public ClipItemActions(ItemEntry item, KeyboardPanelView panel) {
      this.kind = 3;
      this.item = item;
      this.panel = panel;
   }

   public ClipItemActions(KeyboardPanelView panel, ItemEntry item, byte kind) {
      this.kind = kind;
      this.panel = panel;
      this.item = item;
   }

   public final Object invoke() {
      Object unit = Unit.INSTANCE;
      switch(this.kind) {
         case 0: {
            KeyboardPanelView panelView = this.panel;
            ItemEntry clipItem = this.item;
            // The panel's listener must be a CachetImeService, since both kind 0 and kind 2 cast
            // it.
            ImeCallbacks2 listener = panelView.getListener$app();
            String text = clipItem.text;
            ((CachetImeService)listener).commitPlain(text);
            return unit;
         }
         case 1:
            this.panel.enterSplit(this.item.text);
            return unit;
         case 2: {
            KeyboardPanelView panelView = this.panel;
            ItemEntry clipItem = this.item;
            ImeCallbacks2 listener = panelView.getListener$app();
            String text = clipItem.text;
            CachetImeService service = (CachetImeService)listener;
            service.getClass();
            // Text in which parseUniqueKeys finds no keys is treated as plain and committed
            // directly.
            if (CachetCrypto.parseUniqueKeys(text).isEmpty()) {
               service.commitPlain(text);
               return unit;
            }

            KeyboardPanelView keyboardView = service.keyboardView;
            // Without a keyboard view there is nowhere to record open state, so the tap is
            // ignored.
            if (keyboardView == null) {
               return unit;
            }

            ClipOpenState openState = (ClipOpenState)keyboardView.clipOpen.get(text);
            // Tapping an item that already shows a result or a message closes it by clearing its
            // open state.
            if (openState instanceof ClipMarker || openState instanceof NamedValue) {
               keyboardView.setClipOpen(text, null);
               return unit;
            }

            SimpleClipState loading = SimpleClipState.OPENING;
            // While an open is in progress, further taps on the same text are ignored.
            if (Equality.areEqual(openState, loading)) {
               return unit;
            }

            ArrayList blocks = CachetCrypto.parseUniqueKeys(text);
            SealedResult block;
            // Only a single block is decrypted inline; several blocks fall through to the full
            // clipboard screen through openClipboardItems.
            if (blocks.size() == 1) {
               block = (SealedResult)blocks.get(0);
            } else {
               block = null;
            }

            if (block == null) {
               keyboardView.loadPrefs();
               service.openClipboardItems(text, true);
               return unit;
            }

            // Each DecryptResult type gets its own handling. Key results may open in the
            // background, while private and public results show their text at once. A request
            // result starts a background task, NotKnown shows a locked message, and any other
            // result falls back to the clipboard screen.
            DecryptResult result = CachetCrypto.tryDecrypt(block, Vault.vault);
            if (result instanceof KeyResult) {
               KeyRecord key = ((KeyResult)result).key;
               LinkedHashMap keys = KeyCache.keys;
               if (KeyCache.isBurned(key)) {
                  keyboardView.setClipOpen(text, new NamedValue(Objects.requireNonNull(service.getString(R.string.kb_consumed))));
                  return unit;
               }

               if (key.needsPassword()) {
                  keyboardView.loadPrefs();
                  service.openClipboardItems(text, true);
                  return unit;
               }

               // A burn-on-read key that is not held locally needs a second tap. The first tap
               // sets CONFIRM and returns; the next tap sees CONFIRM already set and goes on to
               // open.
               if (key.burnsOnRead() && !KeyCache.hasOwnKey(key)) {
                  SimpleClipState prompt = SimpleClipState.CONFIRM;
                  if (!Equality.areEqual(openState, prompt)) {
                     keyboardView.setClipOpen(text, prompt);
                     return unit;
                  }
               }

               // OPENING is set before the task is queued, so taps that arrive meanwhile hit the
               // early return above.
               keyboardView.setClipOpen(text, loading);
               service.workExecutor.execute(new OpenKeyTask(service, key, keyboardView, text, (byte)0));
               return unit;
            }

            if (result instanceof PrivateResult) {
               ClipHistory reporter = ClipHistory.INSTANCE;
               PrivateResult failed = (PrivateResult)result;
               // The revealed text is passed to ClipHistory.forget before it is shown.
               ClipHistory.forget(failed.text);
               keyboardView.setClipOpen(text, service.openStateFor(text, failed.text, failed.contact.name, null));
               return unit;
            }

            if (result instanceof PublicResult) {
               ClipHistory reporter = ClipHistory.INSTANCE;
               PublicResult rejected = (PublicResult)result;
               ClipHistory.forget(rejected.text);
               keyboardView.setClipOpen(text, service.openStateFor(text, rejected.text, rejected.group.name, null));
               return unit;
            }

            if (result instanceof RequestWrapper) {
               keyboardView.setClipOpen(text, loading);
               // Request results are resolved on workExecutor, with OPENING shown in the meantime.
               PassApiClient client = new PassApiClient((byte)24);
               service.workExecutor.execute(new RequestTask(service, client, (RequestWrapper)result, keyboardView, text, (byte)0));
               return unit;
            }

            if (result.equals(NotKnown.INSTANCE)) {
               keyboardView.setClipOpen(text, new NamedValue(Objects.requireNonNull(service.getString(R.string.kb_locked))));
               return unit;
            }

            keyboardView.loadPrefs();
            service.openClipboardItems(text, true);
            return unit;
         }
         default: {
            ItemEntry clipItem = this.item;
            KeyboardPanelView panelView = this.panel;
            byte[] pairLabel = CachetCrypto.pairLabel;
            String text = clipItem.text;
            String itemKey = clipItem.text;
            // Encrypted items get Insert; plain items get To phrases and Split words. Every item
            // gets Pin or Unpin and Remove, and tapping the item runs kind 2.
            boolean empty = CachetCrypto.parseUniqueKeys(text).isEmpty();
            boolean encrypted = !empty;
            ArrayList actions = new ArrayList();
            if (!empty) {
               actions.add(new MenuAction(R.drawable.ic_kb_return, R.string.kb_insert, new ClipItemActions(panelView, clipItem, (byte)0)));
            } else {
               actions.add(new MenuAction(R.drawable.ic_kb_plus, R.string.kb_to_phrases, new ClipItemEdits(clipItem, (byte)0)));
            }

            if (empty) {
               actions.add(new MenuAction(R.drawable.ic_kb_split, R.string.kb_split_words, new ClipItemActions(panelView, clipItem, (byte)1)));
            }

            // The label follows the current pinned flag, so the same ClipItemEdits kind 2 serves
            // both pin and unpin.
            actions.add(new MenuAction(R.drawable.ic_kb_pin, clipItem.pinned ? R.string.kb_unpin : R.string.kb_pin, new ClipItemEdits(clipItem, (byte)2)));
            actions.add(new MenuAction(R.drawable.ic_kb_trash, R.string.kb_remove, new ClipItemEdits(clipItem, (byte)1)));
            List builtActions = actions;
            // The item's open state is read from the panel's clipOpen map under its text, so the
            // view reflects any state set by a kind 2 tap.
            return KeyboardUiUtils.createClipboardItemView(panelView, itemKey, clipItem.pinned, encrypted, builtActions, (ClipOpenState)panelView.getClipOpen$app().get(itemKey), new ClipItemActions(panelView, clipItem, (byte)2));
         }
      }
   }
}
