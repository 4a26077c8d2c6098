/*
 * Background job that turns a key sequence of digits into ranked text candidates and posts them to
 * the main thread. It does work only while the service's lastInputTime still equals requestId, and
 * it polls a GenerationGuard inside the search to abandon stale requests. The search is a
 * right-to-left dynamic program with a beam. best[start] holds the cheapest segmentations of the
 * suffix from start, each built from a dictionary chunk followed by an entry already in best[end].
 * Segmentations of the whole input drop excluded texts, are rescored with the model and are
 * delivered through CandidateDelivery only when the result is not empty.
 */
package unnamed;

import com.selvoto.keyboard.data.NeuralLM$Int8;
import com.selvoto.keyboard.ime.CachetImeService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

public final class CandidateLookupTask implements Runnable {

    public final CachetImeService service;
    public final long requestId;
    public final String digits;
    public final NeuralLM$Int8 model;
    public final HashSet excluded;
    public final String previousText;

    public CandidateLookupTask(CachetImeService service, long requestId, String digits, NeuralLM$Int8 model, HashSet excluded, String previousText) {
        this.service = service;
        this.requestId = requestId;
        this.digits = digits;
        this.model = model;
        this.excluded = excluded;
        this.previousText = previousText;
    }

    @Override
    public final void run() {
        CachetImeService cachetImeService = this.service;
        long request = this.requestId;
        String sequence = this.digits;
        NeuralLM$Int8 model = this.model;
        HashSet excluded = this.excluded;
        String previous = this.previousText;
        // A newer keystroke changes lastInputTime, so an outdated request ends here without
        // posting anything.
        if (cachetImeService.lastInputTime == request) {
            PinyinCandidateSearch pinyinCandidateSearch = PinyinCandidateSearch.INSTANCE;
            // When stillCurrent returns false inside the loop, the whole search block is left with
            // list still holding its initial EmptyItems value.
            GenerationGuard stillCurrent = new GenerationGuard(cachetImeService, request, (byte) 2);
            Comparator order = PinyinCandidateSearch.candidateOrder;
            // list also serves as the empty placeholder for every best[] slot and for chunks with
            // no extra words.
            List list = EmptyItems.INSTANCE;
            model.getClass();
            int length = sequence.length();
            search:
            {
                // Breaking out of validInput, or failing the segmentable test, skips the search,
                // so only inputs of 16 to 96 characters are searched.
                validInput:
                {
                    // only key sequences made of the digits 2-9 are segmented
                    if (16 <= length && length < 97) {
                        for (int k = 0; k < sequence.length(); k++) {
                            char digit = sequence.charAt(k);
                            // ':' is the character after '9', so this rejects anything outside '2'
                            // to '9'.
                            if ('2' > digit || digit >= ':') {
                                break validInput;
                            }
                        }
                        if (PinyinCandidateSearch.isSegmentable(sequence)) {
                            // One slot per suffix start plus one for the empty suffix at index
                            // length.
                            int count = sequence.length() + 1;
                            List[] best = new List[count];
                            for (int k = 0; k < count; k++) {
                                best[k] = list;
                            }
                            // This is the base case: the empty suffix has one segmentation with
                            // cost 0, no text and empty head and next, so the last word gets the
                            // end-of-word bonus.
                            best[sequence.length()] = ArrayUtils.singletonList(new Segmentation("", 0, "", ""));
                            // best[start] keeps the cheapest segmentations of the input from position start on
                            for (int start = sequence.length() - 1; -1 < start; start--) {
                                int beamWidth;
                                // The final position-0 list gets a wider beam of 40 because it
                                // becomes the candidate list; inner positions keep 16.
                                if (start == 0) {
                                    beamWidth = 40;
                                } else {
                                    beamWidth = 16;
                                }
                                // With the reversed order, queue.element() is the entry the order
                                // ranks last, the first to be evicted; byText maps full text to
                                // its queued entry so duplicates are merged.
                                PriorityQueue queue = new PriorityQueue<>(order.reversed());
                                HashMap byText = new HashMap<>();
                                int end = start + 1;
                                // Chunks run from 1 up to 15 digits, e.g. start 0 in a 20-digit
                                // input tries ends 1 through 15.
                                int maxEnd = Math.min(sequence.length(), start + 15);
                                if (end <= maxEnd) {
                                    while (true) {
                                        if (!(Boolean) stillCurrent.invoke()) {
                                            break search;
                                        }
                                        // An end with no segmentation of its suffix cannot be
                                        // continued, so its chunk is not looked up.
                                        if (!best[end].isEmpty()) {
                                            String chunk = sequence.substring(start, end);
                                            List words = PinyinCandidateSearch.lookupShortlist(chunk, true).candidates;
                                            List extra = (List) ((Map) PinyinCandidateSearch.extraWords.getValue()).get(chunk);
                                            if (extra == null) {
                                                extra = list;
                                            }
                                            ArrayList options = CollectionOps.plus(words, extra);
                                            int size = options.size();
                                            int idx = 0;
                                            while (idx < size) {
                                                Object o = options.get(idx);
                                                idx++;
                                                FieldKey pair = (FieldKey) o;
                                                String word = (String) pair.first;
                                                int wordCost = ((Number) pair.second).intValue();
                                                // Only a word at position 0 gets the sentence-start
                                                // transition from "^".
                                                int startBonus = start == 0 ? PinyinCandidateSearch.transitionCost("^", word) : 0;
                                                for (Iterator iterator = best[end].iterator(); iterator.hasNext();) {
                                                    Segmentation rest = (Segmentation) iterator.next();
                                                    String head = rest.head;
                                                    String next = rest.next;
                                                    // An empty head means this word ends the input, so
                                                    // it gets the end-of-word bonus; otherwise it gets
                                                    // the transition into the next word. Bonuses lower
                                                    // the cost.
                                                    int linkBonus = head.length() == 0 ? PinyinCandidateSearch.endOfWordCost(word) : PinyinCandidateSearch.transitionCost(word, head);
                                                    int cost = wordCost + rest.cost - startBonus - linkBonus;
                                                    // rest.cost already subtracted transitionCost(head,
                                                    // next). When the following word is one character
                                                    // long, that term is added back and the transition
                                                    // from the merged word+head into next is subtracted
                                                    // instead.
                                                    if (head.length() == 1 && next.length() > 0) {
                                                        cost = PinyinCandidateSearch.transitionCost(head, next) - PinyinCandidateSearch.transitionCost(word + head, next) + cost;
                                                    }
                                                    // Once the beam is full, anything costlier than its
                                                    // worst entry is dropped before any string is built.
                                                    if (cost <= (queue.size() == beamWidth ? ((Segmentation) queue.element()).cost
                                                            : Integer.MAX_VALUE)) {
                                                        String text = word + rest.text;
                                                        word.getClass();
                                                        Segmentation existing = (Segmentation) byText.get(text);
                                                        // The same text reached by another split keeps only
                                                        // the cheaper cost; the costlier duplicate is
                                                        // removed from the queue.
                                                        if (existing != null) {
                                                            if (existing.cost <= cost) {
                                                                continue;
                                                            }
                                                            queue.remove(existing);
                                                        } else if (queue.size() == beamWidth) {
                                                            Segmentation worst = (Segmentation) queue.element();
                                                            int worstCost = worst.cost;
                                                            // Ties at the worst cost keep the lexicographically
                                                            // smaller text, so results do not depend on
                                                            // iteration order.
                                                            if (cost > worstCost || cost == worstCost && text.compareTo(worst.text) >= 0) {
                                                                continue;
                                                            }
                                                            // The evicted entry also leaves byText, so the map
                                                            // and queue always hold the same entries.
                                                            byText.remove(((Segmentation) queue.remove()).text);
                                                        }
                                                        // The new entry records this word as its head and
                                                        // the old head as next, which the one-character
                                                        // adjustment reads at the next start.
                                                        Segmentation entry = new Segmentation(text, cost, word, head);
                                                        queue.add(entry);
                                                        byText.put(text, entry);
                                                    }
                                                }
                                            }
                                        }
                                        if (end == maxEnd) {
                                            break;
                                        }
                                        end++;
                                    }
                                }
                                // best[start] is stored sorted in the comparator's order for use
                                // by earlier starts and by the final step.
                                best[start] = CollectionOps.sortedWith(queue, order);
                            }
                            Iterable first = best[0];
                            // Segmentations of the whole input become (text, cost) pairs for
                            // filtering and rescoring.
                            ArrayList scored = new ArrayList<>(CollectionSizes.sizeOrDefault(first, 10));
                            for (Segmentation segmentation : (Iterable<Segmentation>) first) {
                                String text = segmentation.text;
                                Integer cost = segmentation.cost;
                                scored.add(new FieldKey(text, cost));
                            }
                            ArrayList combined = CollectionOps.plus(scored, list);
                            ArrayList allowed = new ArrayList<>();
                            int size = combined.size();
                            int idx = 0;
                            while (idx < size) {
                                Object o = combined.get(idx);
                                idx++;
                                // Texts in the excluded set are removed before rescoring.
                                if (!excluded.contains(((FieldKey) o).first)) {
                                    allowed.add(o);
                                }
                            }
                            // The model reranks the allowed pairs; rescoring also receives
                            // stillCurrent.
                            Iterable ranked = PinyinCandidateSearch.rescoreCandidates(allowed, model, "", 2, stillCurrent);
                            ArrayList texts = new ArrayList<>(CollectionSizes.sizeOrDefault(ranked, 10));
                            // From here list holds the ranked texts, so a completed search with no
                            // survivors is still treated as empty.
                            list = texts;
                            for (FieldKey pair : (Iterable<FieldKey>) ranked) {
                                texts.add((String) pair.first);
                            }
                        }
                    }
                }
            }
            if (!list.isEmpty()) {
                // Delivery runs on the main handler with the request id, previous text and digits,
                // so the receiver can match it to the input state.
                cachetImeService.mainHandler.post(new CandidateDelivery(cachetImeService, request, previous, sequence, list, (byte) 2));
                return;
            }
        }
    }
}
