/*
 * Packs several unrelated two-argument callbacks into one class: kind selects the branch, and each
 * branch casts the captured objects first, second and third to its own types. Kinds 0, 2, 4, 5, 6
 * and 9 forward the captured objects to another composable with fixed changed flags. Kind 1 and
 * the default branch emit layout or effects directly, and kinds 3, 7 and 8 handle candidate
 * emission, fling launching and scroll deltas. Kind 10 scores a word at a text position by
 * segmenting the following characters into dictionary words, caching segmentations per window and
 * scores per position and word ending.
 */
package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DispatchLambda implements BinaryOperation {
   /**
    * Selects the branch in invoke. Any value not listed as a case, including anything above 10,
    * runs the default effect branch.
    */
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Fixes kind 6 and stores activity in third, modifier in second and router in first, matching
    * the casts in that branch.
    */
   public DispatchLambda(Group activity, Vault modifier, Action router, int key) {
      this.kind = 6;
      this.third = activity;
      this.second = modifier;
      this.first = router;
   }

   /**
    * Fixes kind 9 and stores the arguments in the fields from which case 9 reads them back.
    */
   public DispatchLambda(BinaryOperation emit, ComposableContent dismiss, InteractionHolder iconPainter, int hint) {
      this.kind = 9;
      this.first = emit;
      this.second = dismiss;
      this.third = iconPainter;
   }

   /**
    * The second argument is stored in third and the third argument in second. Callers must order
    * their objects to match the casts in the chosen branch.
    */
   public DispatchLambda(Object onClose, Object trigger, Object motion, byte kind) {
      this.kind = kind;
      this.first = onClose;
      this.third = trigger;
      this.second = motion;
   }

   /**
    * Uses the same field mapping as the byte-only form: trigger goes to third and direction goes
    * to second.
    */
   public DispatchLambda(Object onClose, Object trigger, Object direction, int key, byte kind) {
      this.kind = kind;
      this.first = onClose;
      this.third = trigger;
      this.second = direction;
   }

   /**
    * For composable kinds, value is the composer and other is its changed int; for the other kinds
    * both depend on the kind. The result is Unit in every branch except kind 10, which returns an
    * int score.
    */
   @Override
   public final Object invoke(Object value, Object other) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)value;
            ((Integer)other).getClass();
            // Passes fixed flags derived from 385 instead of the caller's flags. The Integer
            // argument is only null-checked.
            Dialogs.dialog((Action)this.first, (PanelState)this.third, (ComposableContent)this.second, composer, ComposeUtils.updateChangedFlags(385));
            return Unit.INSTANCE;
         }
         case 1: {
            ComposeModifier modifier = (ComposeModifier)this.first;
            MutableValue state = (MutableValue)this.third;
            ComposableContent content = (ComposableContent)this.second;
            Composer composer = (Composer)value;
            int changed = (Integer)other;
            // Content is emitted unless the low two bits equal 2 and the composer agrees to skip.
            if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Object callback = composer.rememberedValue();
               // The StateCallback is created only when nothing is remembered, so later calls keep
               // the first state object even if a different one is captured.
               if(callback == Composer.EMPTY) {
                  callback = new StateCallback(state);
                  composer.updateRememberedValue(callback);
               }

               // Wraps the caller's modifier so that placement is reported to the remembered
               // callback; the box aligns its content top-start.
               ComposeModifier sized = LayoutKit.onPlaced(modifier, (Callback)callback);
               BoxMeasurePolicy policy = BoxLayout.measurePolicy(PassApiClient.ALIGN_TOP_START, true);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalsMap locals = composer.currentCompositionLocalMap();
               ComposeModifier materialized = ComposeNodes.materialize(composer, sized);
               UiNode.CONSTRUCTOR.getClass();
               composer.startNode();
               if(composer.inserting) {
                  composer.createNode(UiNode.CONSTRUCTOR);
               }
               else {
                  composer.useNode();
               }

               Updater.set(UiNode.SET_MEASURE_POLICY, composer, policy);
               Updater.set(UiNode.SET_LOCALS, composer, locals);
               Integer hash = keyHash;
               Updater.set(UiNode.SET_KEY_HASH, composer, hash);
               Updater.finishKeyHash(composer);
               Updater.set(UiNode.SET_MODIFIER, composer, materialized);
               // content runs between startNode and end(true), so whatever it emits becomes a
               // child of this box node.
               content.invoke(composer, 0);
               composer.end(true);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)value;
            ((Integer)other).getClass();
            KeyboardUiUtils.KeyboardThemeWrapper((Callback2)this.first, (ComposeModifier)this.third, (Callback2)this.second, composer, ComposeUtils.updateChangedFlags(49));
            return Unit.INSTANCE;
         }
         case 3: {
            BinaryOperation emit = (BinaryOperation)this.first;
            CandidateLookup sent = (CandidateLookup)this.third;
            String text = (String)this.second;
            String key = (String)value;
            CandidateSource suggestion = (CandidateSource)other;
            List shared = CachetImeService.durationSeconds;
            key.getClass();
            suggestion.getClass();
            // Every key and suggestion pair is forwarded. text is then emitted as a CandidateWord
            // only once per CandidateLookup, because the sent flag is shared by every call that
            // uses the same lookup.
            emit.invoke(key, suggestion);
            if(!sent.value) {
               sent.value = true;
               emit.invoke(text, new CandidateWord(text));
            }

            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer)value;
            ((Integer)other).getClass();
            Surfaces.surface((SurfaceState)this.first, (Token)this.third, (ComposableContent)this.second, composer, ComposeUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer)value;
            ((Integer)other).getClass();
            Layouts.container((ComposeModifier)this.first, (ScaffoldInsetsState)this.third, (ComposableContent)this.second, composer, ComposeUtils.updateChangedFlags(385));
            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer)value;
            ((Integer)other).getClass();
            VaultScreens.groupRow((Group)this.third, (Vault)this.second, (Action)this.first, composer, ComposeUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 7: {
            TaskScope scope = (TaskScope)this.first;
            FlingTarget target = (FlingTarget)this.third;
            ScopeParams params = (ScopeParams)this.second;
            float velocity = (Float)value;
            ((Float)other).getClass();
            // Launches a FlingTask with the first float as velocity; the second float is only
            // null-checked.
            Coroutines.launch(scope, null, null, new FlingTask(velocity, target, params, null), 3);
            return Unit.INSTANCE;
         }
         case 8: {
            FloatHolder holder = (FloatHolder)this.first;
            Animator2 logic = (Animator2)this.third;
            ScrollLookup lookup = (ScrollLookup)this.second;
            float position = (Float)value;
            ((Float)other).getClass();
            // Requests only the part of position that has not been consumed yet, then adds what
            // the animator actually consumed to holder.value. Without reversal: holder 10 and
            // position 25 request 15; if 12 is consumed, holder becomes 22 and the next call at 25
            // requests 3.
            long offset = logic.toOffset(logic.reverseIfNeeded(position - holder.value));
            Animator2 target = lookup.animator;
            float consumed = logic.reverseIfNeeded(logic.toFloat(target.performScroll(target.scrollScope, offset, 1)));
            holder.value += consumed;
            return Unit.INSTANCE;
         }
         case 9: {
            Composer composer = (Composer)value;
            ((Integer)other).getClass();
            ScreenScaffold.scaffold((BinaryOperation)this.first, (ComposableContent)this.second, (InteractionHolder)this.third, composer, ComposeUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 10: {
            // cache maps a position to a map from word ending to score, and segmentations maps a
            // position to its sorted candidate list. Both are filled lazily here.
            HashMap cache = (HashMap)this.first;
            HashMap segmentations = (HashMap)this.third;
            String source = (String)this.second;
            Integer position = (Integer)value;
            int start = position;
            String word = (String)other;
            PinyinCandidateSearch lexicon = PinyinCandidateSearch.INSTANCE;
            word.getClass();
            Object scores = cache.get(position);
            if(scores == null) {
               scores = new HashMap<>();
               cache.put(position, scores);
            }

            Map scoreMap = (Map)scores;
            // Scores are keyed by the last two characters, so words with the same ending at the
            // same position share one cached score.
            String scoreKey = StringOps.takeLast(word, 2);
            Object score = scoreMap.get(scoreKey);
            if(score == null) {
               Object candidates = segmentations.get(position);
               if(candidates == null) {
                  // Segment up to 8 characters from the position into dictionary words
                  String window = source.substring(start, Math.min(source.length(), start + 8));
                  // Segmentations are also cached by window text across calls, so equal windows at
                  // different positions share one result list.
                  android.util.LruCache segmentCache = PinyinCandidateSearch.recentCache;
                  Object cached = segmentCache.get(window);
                  if(cached == null) {
                     // edges[i] collects dictionary matches that start at i, and reachable[i]
                     // marks positions that a chain of matches from 0 can reach.
                     int length = window.length();
                     List[] edges = new List[length];
                     for(int i = 0; i < length; i++) {
                        edges[i] = new ArrayList<>();
                     }

                     int size = length + 1;
                     boolean[] reachable = new boolean[size];
                     reachable[0] = true;
                     int furthest = 0;
                     // Only reachable starts are expanded, so every edge lies on a path that
                     // begins at 0. Each substring window[from, to) that has matches adds at most
                     // 6 edges, each carrying that match's text and cost.
                     for(int from = 0; from < length; from++) {
                        if(reachable[from]) {
                           int to = from + 1;
                           if(to <= length) {
                              while(true) {
                                 List matches = PinyinCandidateSearch.lookupShortlist(window.substring(from, to), true).candidates;
                                 if(!matches.isEmpty()) {
                                    reachable[to] = true;
                                    furthest = Math.max(furthest, to);
                                    int count = Math.min(6, matches.size());
                                    for(int m = 0; m < count; m++) {
                                       FieldKey match = (FieldKey)matches.get(m);
                                       String text = (String)match.first;
                                       int cost = ((Number)match.second).intValue();
                                       edges[from].add(new Edge(to, cost, text));
                                    }
                                 }

                                 if(to == length) {
                                    break;
                                 }

                                 to++;
                              }
                           }
                        }
                     }

                     // Cheapest cost from each position to the furthest reachable one
                     int[] best = new int[size];
                     for(int i = 0; i < size; i++) {
                        best[i] = Integer.MAX_VALUE;
                     }

                     // best[furthest] starts at 0 and is filled backwards; positions with no chain
                     // to furthest stay at Integer.MAX_VALUE and are skipped. Example for length 3
                     // with matches [0,2) cost 5, [2,3) cost 4 and [0,3) cost 7: best[3]=0,
                     // best[2]=4, best[0]=min(5+4, 7)=7.
                     best[furthest] = 0;
                     furthest--;
                     for(; -1 < furthest; furthest--) {
                        for(Iterator iterator = edges[furthest].iterator(); iterator.hasNext();) {
                           Edge edge = (Edge)iterator.next();
                           int rest = best[edge.end];
                           if(rest != Integer.MAX_VALUE) {
                              best[furthest] = Math.min(best[furthest], rest + edge.cost);
                           }
                        }
                     }

                     Iterable firstEdges;
                     // An empty window, which happens when start equals the source length, has no
                     // edges[0], so the result list stays empty and the score becomes 0.
                     if(length == 0) {
                        firstEdges = null;
                     }
                     else {
                        firstEdges = edges[0];
                     }

                     Iterable startEdges = firstEdges == null ? EmptyItems.INSTANCE : firstEdges;
                     ArrayList results = new ArrayList<>();
                     // Each first word whose end can reach furthest becomes an entry with its full
                     // path cost. In the example above, that gives entries costing 9 and 7.
                     for(Edge edge : (Iterable<Edge>)startEdges) {
                        int rest = best[edge.end];
                        FieldKey result;
                        if(rest != Integer.MAX_VALUE) {
                           String text = edge.word;
                           Integer total = rest + edge.cost;
                           result = new FieldKey(text, total);
                        }
                        else {
                           result = null;
                        }

                        if(result != null) {
                           results.add(result);
                        }
                     }

                     // Results are ordered by two chained sort keys, cut to 8 entries and cached
                     // under the window text.
                     cached = CollectionOps.take(CollectionOps.sortedWith(results, new ChainComparator(new SortKeyFunction((byte)1), new SortKeyFunction((byte)2))), 8);
                     segmentCache.put(window, cached);
                  }

                  candidates = (List)cached;
                  segmentations.put(position, candidates);
               }

               List candidateList = (List)candidates;
               FieldKey top = (FieldKey)CollectionOps.firstOrNull(candidateList);
               Integer topCost;
               if(top != null) {
                  topCost = (Integer)top.second;
               }
               else {
                  topCost = null;
               }

               // An empty candidate list scores 0. Otherwise the score is the lowest value of cost
               // minus transitionCost(word, text) over all candidates, minus the first candidate's
               // cost. Costs 100 and 120 with transition costs 5 and 30 give min(95, 90) - 100 =
               // -10.
               int result;
               if(topCost == null) {
                  result = 0;
               }
               else {
                  Iterator iterator = candidateList.iterator();
                  if(!iterator.hasNext()) {
                     Checks.noSuchElement();
                     return null;
                  }

                  FieldKey candidate = (FieldKey)iterator.next();
                  String text = (String)candidate.first;
                  int lowest = ((Number)candidate.second).intValue() - PinyinCandidateSearch.transitionCost(word, text);
                  while(iterator.hasNext()) {
                     FieldKey next = (FieldKey)iterator.next();
                     String nextText = (String)next.first;
                     int adjusted = ((Number)next.second).intValue() - PinyinCandidateSearch.transitionCost(word, nextText);
                     if(lowest > adjusted) {
                        lowest = adjusted;
                     }
                  }

                  result = lowest - topCost.intValue();
               }

               score = result;
               scoreMap.put(scoreKey, score);
            }

            return ((Number)score).intValue();
         }
         default: {
            EffectHost host = (EffectHost)this.first;
            KeyedContent keyed = (KeyedContent)this.third;
            ComposableContent content = (ComposableContent)this.second;
            Composer composer = (Composer)value;
            int changed = (Integer)other;
            if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Remembers two EffectTask variants (0 and 1) in consecutive slots, rebuilding each
               // when host changes, and launches both keyed by host.key. The two remember calls
               // must keep this order so each one reads its own slot; the keyed content is then
               // rendered for the same key.
               EffectKey key = host.key;
               boolean hostChanged = composer.changedInstance(host);
               Object task = composer.rememberedValue();
               if(hostChanged || task == Composer.EMPTY) {
                  task = new EffectTask(host, null, (byte)0);
                  composer.updateRememberedValue(task);
               }

               Effects.launched((BinaryOperation)task, composer, key);
               boolean hostChangedAgain = composer.changedInstance(host);
               Object secondTask = composer.rememberedValue();
               if(hostChangedAgain || secondTask == Composer.EMPTY) {
                  secondTask = new EffectTask(host, null, (byte)1);
                  composer.updateRememberedValue(secondTask);
               }

               Effects.launched((BinaryOperation)secondTask, composer, key);
               keyed.render(key, content, composer, 0);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
