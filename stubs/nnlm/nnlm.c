/*
 * Stand-in for the native side of com.selvoto.keyboard.data.NeuralLM$Int8: a tiny int8 character model.
 * nnlm-q8.bin, little-endian: "NNQ8", u8 version (1), u8 dim, u8 layers (1), u8 0, u16 vocab, f32 decay, f32 mix,
 * then E[vocab][dim] (input embeddings), O[vocab][dim] (output embeddings) and B[vocab] (output biases), each an
 * f32 scale followed by int8 values (real value = scale * q). Token ids are the lines of nnlm-vocab.txt
 * (0 padding, 1 sentence start, 2 sentence end, 3 unknown, then one character a line).
 * The state is h[dim] then c[dim]: advance sets c = decay*c + (1-decay)*E[t] and h = E[t];
 * next returns log softmax_v(B[v] + O[v].(h + mix*c)) at the given token.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct { int dim, vocab; float decay, mix, se, so, sb; int8_t *e, *o, *b; } Model;

static int rd(FILE *f, void *p, size_t n) { return fread(p, 1, n, f) == n; }

static int8_t *tensor(FILE *f, size_t n, float *scale) {
    int8_t *t = malloc(n);
    if (t && rd(f, scale, 4) && rd(f, t, n)) return t;
    free(t);
    return NULL;
}

static Model *load(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    unsigned char h[10];
    Model *m = calloc(1, sizeof *m);
    if (rd(f, h, 10) && !memcmp(h, "NNQ8", 4) && h[4] == 1 && h[6] == 1 && h[5] > 0) {
        m->dim = h[5];
        m->vocab = h[8] | h[9] << 8;
        size_t n = (size_t) m->vocab * m->dim;
        if (m->vocab > 4 && rd(f, &m->decay, 4) && rd(f, &m->mix, 4) && (m->e = tensor(f, n, &m->se))
                && (m->o = tensor(f, n, &m->so)) && (m->b = tensor(f, m->vocab, &m->sb))) {
            fclose(f);
            return m;
        }
    }
    fclose(f);
    free(m->e); free(m->o); free(m->b); free(m);
    return NULL;
}

static int tok(Model *m, jint t) { return t >= 0 && t < m->vocab ? t : 3; }

JNIEXPORT jlong JNICALL Java_com_selvoto_keyboard_data_NeuralLM_00024Int8_open(JNIEnv *env, jclass c, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    Model *m = load(p);
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (!m) (*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), "bad model file");
    return (jlong) (intptr_t) m;
}

JNIEXPORT jintArray JNICALL Java_com_selvoto_keyboard_data_NeuralLM_00024Int8_shape(JNIEnv *env, jclass c, jlong h) {
    Model *m = (Model *) (intptr_t) h;
    jint s[3] = {m->dim, 1, m->vocab};
    jintArray a = (*env)->NewIntArray(env, 3);
    (*env)->SetIntArrayRegion(env, a, 0, 3, s);
    return a;
}

JNIEXPORT void JNICALL Java_com_selvoto_keyboard_data_NeuralLM_00024Int8_advance(JNIEnv *env, jclass c, jlong h,
        jfloatArray state, jint t, jfloatArray output) {
    Model *m = (Model *) (intptr_t) h;
    int d = m->dim;
    float s[512];
    if (d > 256) return;
    (*env)->GetFloatArrayRegion(env, state, 0, 2 * d, s);
    const int8_t *e = m->e + (size_t) tok(m, t) * d;
    for (int i = 0; i < d; i++) {
        float x = m->se * e[i];
        s[d + i] = m->decay * s[d + i] + (1 - m->decay) * x;
        s[i] = x;
    }
    (*env)->SetFloatArrayRegion(env, output, 0, 2 * d, s);
}

JNIEXPORT jfloat JNICALL Java_com_selvoto_keyboard_data_NeuralLM_00024Int8_next(JNIEnv *env, jclass c, jlong h,
        jfloatArray state, jint t) {
    Model *m = (Model *) (intptr_t) h;
    int d = m->dim;
    float s[512], ctx[256], max = -INFINITY, target = 0;
    if (d > 256) return -INFINITY;
    (*env)->GetFloatArrayRegion(env, state, 0, 2 * d, s);
    for (int i = 0; i < d; i++) ctx[i] = m->so * (s[i] + m->mix * s[d + i]);
    float *logit = malloc(sizeof(float) * m->vocab);
    for (int v = 0; v < m->vocab; v++) {
        const int8_t *o = m->o + (size_t) v * d;
        float z = m->sb * m->b[v];
        for (int i = 0; i < d; i++) z += o[i] * ctx[i];
        logit[v] = z;
        if (z > max) max = z;
    }
    double sum = 0;
    for (int v = 0; v < m->vocab; v++) sum += exp(logit[v] - max);
    target = logit[tok(m, t)];
    free(logit);
    return (jfloat) (target - max - log(sum));
}
