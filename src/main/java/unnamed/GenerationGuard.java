package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

/** Whether a background search may go on: kinds 0 to 2 all hold while no newer input replaced generation. */
public final class GenerationGuard implements Action {
    public final CachetImeService service;
    public final long generation;
    public final byte kind;

    public GenerationGuard(CachetImeService service, long generation, byte kind) {
        this.service = service;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0 || kind > 2) {
            throw new IllegalArgumentException("GenerationGuard kind " + kind);
        }
        return service.lastInputTime == generation;
    }
}
