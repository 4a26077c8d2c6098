package unnamed;

import com.selvoto.keyboard.data.NeuralLM$Int8;

/** Initial model states chosen by kind; kind 1 is the state after the sentence-start token, at log-probability 0. */
public final class InitialStateInit implements Action {
    public final NeuralLM$Int8 model;
    public final byte kind;

    public InitialStateInit(NeuralLM$Int8 model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 1) {
            throw new IllegalArgumentException("InitialStateInit kind " + kind);
        }
        return new ScoreResult(model.advanceState(new float[2 * model.dim * model.numLayers], 1), 0.0);
    }
}
