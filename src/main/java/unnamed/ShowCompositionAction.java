/*
 * A two-argument function reference bound to a list, the service and a result list; invoking it
 * with a candidate text and a CandidateSource adds that candidate through
 * CachetImeService.addCandidateIfAbsent and returns Unit.
 */
package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

import java.util.ArrayList;

public final class ShowCompositionAction extends FunctionRef implements BinaryOperation {
    public final CachetImeService service;
    public final ArrayList results;
    /**
     * Picks the switch branch in invoke; every value, including ones outside 0 to 2, leads to the
     * same addCandidateIfAbsent call.
     */
    public final byte kind;
    public final ArrayList list;

    public ShowCompositionAction(ArrayList arrayList, CachetImeService cachetImeService, ArrayList arrayList2, byte b) {
        // Declares arity 2 and the service method this reference stands for.
        super(2, CachetImeService.class, "add", "showComposition$add(Ljava/util/ArrayList;Lcom/selvoto/keyboard/ime/CachetImeService;Ljava/util/ArrayList;Ljava/lang/String;Lcom/selvoto/keyboard/ime/CachetImeService$Pick;)V", 0);
        this.kind = b;
        this.list = arrayList;
        this.service = cachetImeService;
        this.results = arrayList2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                String text = (String) p0;
                CandidateSource pick = (CandidateSource) p1;
                CachetImeService.addCandidateIfAbsent(this.list, this.service, this.results, text, pick);
                return Unit.INSTANCE;
            case 1:
                String text2 = (String) p0;
                CandidateSource pick2 = (CandidateSource) p1;
                CachetImeService.addCandidateIfAbsent(this.list, this.service, this.results, text2, pick2);
                return Unit.INSTANCE;
            case 2:
                String text3 = (String) p0;
                CandidateSource pick3 = (CandidateSource) p1;
                CachetImeService.addCandidateIfAbsent(this.list, this.service, this.results, text3, pick3);
                return Unit.INSTANCE;
            default:
                String text4 = (String) p0;
                CandidateSource pick4 = (CandidateSource) p1;
                CachetImeService.addCandidateIfAbsent(this.list, this.service, this.results, text4, pick4);
                return Unit.INSTANCE;
        }
    }
}
