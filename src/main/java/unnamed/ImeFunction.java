/*
 * Packs many unrelated one-argument callbacks into one class, choosing the behaviour from the
 * opcode byte fixed at construction. The opcodes cover enter and exit transitions, navigation
 * option setup, next-word and frequency lookups in EmojiDatabase's SQLite database, semantics
 * setters, list filtering and constant results. The input's expected type depends on the opcode
 * and is cast without checks, so a mismatched input throws ClassCastException. Opcodes 3 and 20
 * build nested ImeFunction instances (4 and 20) as their inner callbacks, and opcode 8 reads and
 * fills the shared EmojiDatabase.frequencyCache.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImeFunction implements Callback2 {
    public final byte opcode;

    public ImeFunction(byte opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object input) {
        byte op = this.opcode;
        Object result = null;
        int defaultFrequency = 0;
        // Any opcode above 28, or a negative one, falls to default and returns the input
        // unchanged.
        switch (op) {
            case 0:
                return TransitionFactory.fadeOut(null, 3);
            case 1:
                NavOptionsBuilder options = (NavOptionsBuilder) input;
                // Cases 1 and 5 differ only in the route string and in inclusive: onboarding gets
                // true, home gets false. In both, popUpToId is set to -1 after the route call.
                options.a("onboarding");
                options.popUpToId = -1;
                options.inclusive = true;
                options.saveState = false;
                return Unit.INSTANCE;
            case 2:
                return TransitionFactory.fadeIn(null, 3);
            case 3:
                // The slide's offset function is a nested ImeFunction(4), and plus chains the
                // resulting exit animation with a default fadeOut.
                SpringParams animationSpec = CommonUtils.spring(0.0f, 400.0f, new PackedOffset(4294967297L), 1);
                return new ExitAnimation(new TransitionSpecs(null, new SlideSpec(new OffsetAdapter(new ImeFunction((byte) 4), (byte) 1), animationSpec), null, null, null, 125)).plus(TransitionFactory.fadeOut(null, 3));
            case 4:
                // Integer division truncates toward zero, so 120 gives 20, 5 gives 0 and -7 gives
                // -1. A null input throws on unboxing.
                return Integer.valueOf(((Integer) input).intValue() / 6);
            case 5:
                NavOptionsBuilder options2 = (NavOptionsBuilder) input;
                options2.a("home");
                options2.popUpToId = -1;
                options2.inclusive = false;
                options2.saveState = false;
                return Unit.INSTANCE;
            case 6:
                String previousWord = (String) input;
                // Falls back to EmptyItems.INSTANCE when there is no database or the query fails.
                Object nextWords = EmptyItems.INSTANCE;
                SQLiteDatabase nextDatabase = EmojiDatabase.database;
                if (nextDatabase != null) {
                    Object queriedWords;
                    // Returns at most 12 words stored after previousWord, highest s first.
                    // Try-with-resources closes the cursor even when reading throws.
                    try (Cursor cursor = nextDatabase.rawQuery("SELECT w FROM next WHERE p = ? ORDER BY s DESC LIMIT 12", new String[]{previousWord})) {
                        CandidateBuilder words = ArrayUtils.newListBuilder();
                        while (cursor.moveToNext()) {
                            words.add(cursor.getString(0));
                        }
                        queriedWords = ArrayUtils.build(words);
                    } catch (Throwable e) {
                        queriedWords = new FailedResult(e);
                    }
                    // A failed query keeps the empty list.
                    if (!(queriedWords instanceof FailedResult)) {
                        nextWords = queriedWords;
                    }
                }
                return (List) nextWords;
            case 7:
                Collection collection = (Collection) input;
                HashMap records = EmojiDatabase.loadWordFrequencies(collection);
                // Each value becomes FieldKey(weight, word) from its CandidateEntry. Entries
                // follow the HashMap's iteration order, which the LinkedHashMap then keeps.
                Map converted = new LinkedHashMap<>(MapCapacity.mapCapacity(records.size()));
                for (Map.Entry entry : (Set<Map.Entry>) records.entrySet()) {
                    converted.put(entry.getKey(), new FieldKey(((CandidateEntry) entry.getValue()).weight, ((CandidateEntry) entry.getValue()).word));
                }
                return converted;
            case 8:
                String word = (String) input;
                // With traditional mode on, the word is converted to simplified form first, so
                // both the query and the cache key use the converted text.
                String lookupKey = Vault.isTraditionalEnabled() ? EmojiDatabase.toSimplified(word) : word;
                List frequencies = EmptyItems.INSTANCE;
                HashMap cache = EmojiDatabase.frequencyCache;
                Object cached = cache.get(lookupKey);
                if (cached == null) {
                    // Eviction runs only on a miss and clears everything once the size exceeds
                    // 4000. The new entry is added afterwards, so the cache peaks at 4001: 4000
                    // entries plus a miss gives 4001, and the next miss resets it to 1.
                    if (cache.size() > 4000) {
                        cache.clear();
                    }
                    SQLiteDatabase predictDatabase = EmojiDatabase.database;
                    if (predictDatabase != null) {
                        Object queriedFrequencies;
                        // Only the first returned row is used, and the query has no ORDER BY.
                        try (Cursor cursor = predictDatabase.rawQuery("SELECT f FROM predict WHERE w = ?", new String[]{lookupKey})) {
                            CandidateBuilder values = ArrayUtils.newListBuilder();
                            while (cursor.moveToNext()) {
                                values.add(Integer.valueOf(cursor.getInt(0)));
                            }
                            queriedFrequencies = ArrayUtils.build(values);
                        } catch (Throwable e) {
                            queriedFrequencies = new FailedResult(e);
                        }
                        if (!(queriedFrequencies instanceof FailedResult)) {
                            frequencies = (List) queriedFrequencies;
                        }
                    }
                    // The first stored frequency is cached, 0 when there is none.
                    Integer first = (Integer) CollectionOps.firstOrNull(frequencies);
                    // A missing database or a failed query also yields 0, and that 0 is cached, so
                    // the word is not queried again until the cache is cleared.
                    cached = first != null ? first.intValue() : defaultFrequency;
                    cache.put(lookupKey, cached);
                }
                return ((Number) cached).intValue();
            case 9:
                return " · ".concat((String) input);
            case 10:
                return Unit.INSTANCE;
            case 11:
                // Cases 11 and 12 throw ClassCastException for every input.
                throw new ClassCastException();
            case 12:
                throw new ClassCastException();
            case 13:
                // Cases 13 and 27 differ only in the role argument: 1 here, 0 there.
                SemanticsProperties.setRole((Map) input, 1);
                return Unit.INSTANCE;
            case 14:
                LimitedItemList holder = (LimitedItemList) input;
                Iterable entries = holder.items;
                ArrayList kept = new ArrayList();
                for (Object item : entries) {
                    // Replaces holder.items with a new list holding only the pinned entries.
                    if (((ItemEntry) item).pinned) {
                        kept.add(item);
                    }
                }
                // The previous list object is not altered, and pinned entries keep their relative
                // order.
                holder.items = kept;
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                LayoutChild element = (LayoutChild) input;
                UiNode node = element instanceof UiNode ? (UiNode) element : null;
                // Only deactivated ga1 nodes are reported. Every case returns Unit.
                if (node != null && node.deactivated) {
                    Checks.fail("Apply is called on deactivated node " + element);
                }
                return Unit.INSTANCE;
            case 17:
                // True for any modifier that is not a ComposedModifier. Null also gives true,
                // because instanceof is false for null.
                return Boolean.valueOf(!(((ComposeModifier) input) instanceof ComposedModifier));
            case 18:
                return Unit.INSTANCE;
            case 19:
                CoroutineContextElement contextElement = (CoroutineContextElement) input;
                if (contextElement instanceof AbstractDispatcher) {
                    // Yields the element itself only when it is an AbstractDispatcher, and null
                    // otherwise.
                    result = (AbstractDispatcher) contextElement;
                }
                return result;
            case 20:
                // Only Object[] arrays are expanded, and each element goes back through
                // ImeFunction(20), so nested arrays are bracketed at every level. Primitive arrays
                // such as int[] and null fall through to String.valueOf.
                if (input instanceof Object[]) {
                    return CollectionOps.joinToString(ArrayUtils.asList((Object[]) input), null, "[", "]", new ImeFunction((byte) 20), 1);
                }
                return String.valueOf(input);
            case 21:
                return TransitionFactory.fadeIn(TweenSpec.tween(700, 6, null), 2);
            case 22:
                return TransitionFactory.fadeOut(TweenSpec.tween(700, 6, null), 2);
            case 23:
                SemanticsProperties.setTraversalGroup((Map) input);
                return Unit.INSTANCE;
            case 24:
                return ArrayUtils.singletonList(input);
            case 25:
                return Boolean.TRUE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                SemanticsProperties.setRole((Map) input, 0);
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return input;
        }
    }
}
