package unnamed;

import com.selvoto.keyboard.data.NeuralLM$Int8;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

/**
 * Opens the int8 character model (native library "nnlm") with its vocabulary: line i of the vocabulary is
 * token i; the first four are the padding, sentence start, sentence end and unknown tokens, every later
 * line one character.
 */
public final class NeuralModelLoader {
    public static NeuralLM$Int8 load(File weights, File vocabulary) throws IOException {
        System.loadLibrary("nnlm");
        List<String> lines = Files.readAllLines(vocabulary.toPath(), StandardCharsets.UTF_8);
        HashMap charIds = new HashMap<>();
        for (int id = 4; id < lines.size(); id++) {
            String token = lines.get(id);
            if (token.length() == 1) {
                charIds.put(token.charAt(0), id);
            }
        }
        long handle = NeuralLM$Int8.openModel(weights.getPath());
        int[] shape = NeuralLM$Int8.readShape(handle);
        if (shape[2] != lines.size()) {
            throw new IOException("Model has " + shape[2] + " tokens, vocabulary " + lines.size());
        }
        NeuralLM$Int8 model = new NeuralLM$Int8(handle, shape[0], shape[1], charIds);
        model.ready = true;
        return model;
    }
}
