/* Stands in for the app's native library cachet_rime: Rime's JNI methods, handed on to Debian's librime. */
#include <jni.h>
#include <pthread.h>
#include <rime_api.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define FN(name) Java_com_selvoto_keyboard_rime_Rime_##name
#define DEBIAN_DATA "/usr/share/rime-data"

static RimeApi *api;
static RimeSessionId session;
static int set_up;

/* UTF-16 length of the first n bytes of UTF-8 s (a 4-byte sequence is a surrogate pair). */
static int u16len(const char *s, int n) {
    int len = 0;
    for (int i = 0; i < n && s[i]; i++) {
        unsigned char b = s[i];
        if ((b & 0xC0) != 0x80) len += b >= 0xF0 ? 2 : 1;
    }
    return len;
}

/* Real UTF-8 to a Java string (NewStringUTF takes modified UTF-8 and breaks on supplementary characters). */
static jstring jstr(JNIEnv *env, const char *s) {
    if (!s) return NULL;
    jchar *out = malloc(sizeof(jchar) * (strlen(s) * 2 + 1));
    int n = 0;
    for (const unsigned char *p = (const unsigned char *) s; *p;) {
        unsigned c = *p++;
        int more = c >= 0xF0 ? 3 : c >= 0xE0 ? 2 : c >= 0xC0 ? 1 : 0;
        if (more) c &= 0x3F >> more;
        while (more-- && (*p & 0xC0) == 0x80) c = c << 6 | (*p++ & 0x3F);
        if (c >= 0x10000) {
            out[n++] = 0xD800 + ((c - 0x10000) >> 10);
            c = 0xDC00 + (c & 0x3FF);
        }
        out[n++] = c;
    }
    jstring r = (*env)->NewString(env, out, n);
    free(out);
    return r;
}

/* The shared dir holds only the app's schemas: link in Debian's dictionary, its essay and opencc's tables where missing. */
static void link_debian_data(const char *shared) {
    static const char *links[][2] = {
        {DEBIAN_DATA "/luna_pinyin.dict.yaml", "luna_pinyin.dict.yaml"},
        {DEBIAN_DATA "/essay.txt", "essay.txt"},
        {"/usr/share/opencc", "opencc"},
    };
    char path[4096];
    for (size_t i = 0; i < sizeof links / sizeof *links; i++) {
        snprintf(path, sizeof path, "%s/%s", shared, links[i][1]);
        if (access(path, F_OK) != 0) symlink(links[i][0], path);
    }
}

/* Held while the engine starts, so an exit waits for a deploy in progress. */
static pthread_mutex_t starting = PTHREAD_MUTEX_INITIALIZER;

/* Stops the engine before librime's own static destructors run at process exit. */
static void stop_at_exit(void) {
    pthread_mutex_lock(&starting);
    if (session) api->destroy_session(session);
    if (session) api->finalize();
    session = 0;
}

JNIEXPORT jboolean JNICALL FN(nativeStart)(JNIEnv *env, jobject self, jstring sharedDir, jstring userDir,
        jboolean fullCheck) {
    pthread_mutex_lock(&starting);
    const char *shared = (*env)->GetStringUTFChars(env, sharedDir, NULL);
    const char *user = (*env)->GetStringUTFChars(env, userDir, NULL);
    link_debian_data(shared);
    api = rime_get_api();
    RIME_STRUCT(RimeTraits, traits);
    traits.shared_data_dir = shared;
    traits.user_data_dir = user;
    traits.distribution_name = traits.distribution_code_name = "cachet";
    traits.distribution_version = "24";
    traits.app_name = "rime.cachet";
    traits.min_log_level = 2;
    traits.log_dir = "";
    if (!set_up) api->setup(&traits);
    api->initialize(&traits);
    /* Registered after the modules load, so it runs before their destructors. */
    if (!set_up) atexit(stop_at_exit);
    set_up = 1;
    if (api->start_maintenance(fullCheck)) api->join_maintenance_thread();
    session = api->create_session();
    (*env)->ReleaseStringUTFChars(env, sharedDir, shared);
    (*env)->ReleaseStringUTFChars(env, userDir, user);
    pthread_mutex_unlock(&starting);
    return session != 0;
}

JNIEXPORT void JNICALL FN(nativeStop)(JNIEnv *env, jobject self) {
    if (session) api->destroy_session(session);
    session = 0;
    api->finalize();
}

JNIEXPORT jboolean JNICALL FN(nativeProcessKey)(JNIEnv *env, jobject self, jint code, jint mask) {
    return api->process_key(session, code, mask);
}

/* Candidates page*max to page*max+max-1 of the whole list. */
JNIEXPORT jobjectArray JNICALL FN(nativeCandidates)(JNIEnv *env, jobject self, jint page, jint max) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jstring texts[max > 0 ? max : 1];
    int n = 0;
    RimeCandidateListIterator it = {0};
    if (max > 0 && api->candidate_list_from_index(session, &it, page * max)) {
        while (n < max && api->candidate_list_next(&it)) texts[n++] = jstr(env, it.candidate.text);
        api->candidate_list_end(&it);
    }
    jobjectArray result = (*env)->NewObjectArray(env, n, string, NULL);
    for (int i = 0; i < n; i++) (*env)->SetObjectArrayElement(env, result, i, texts[i]);
    return result;
}

JNIEXPORT jboolean JNICALL FN(nativeSelect)(JNIEnv *env, jobject self, jint index) {
    return api->select_candidate(session, index);
}

JNIEXPORT jboolean JNICALL FN(nativeSelectAt)(JNIEnv *env, jobject self, jint index) {
    return api->select_candidate_on_current_page(session, index);
}

JNIEXPORT jboolean JNICALL FN(nativeSelectSchema)(JNIEnv *env, jobject self, jstring id) {
    const char *s = (*env)->GetStringUTFChars(env, id, NULL);
    jboolean ok = api->select_schema(session, s);
    (*env)->ReleaseStringUTFChars(env, id, s);
    return ok;
}

JNIEXPORT void JNICALL FN(nativeSetOption)(JNIEnv *env, jobject self, jstring name, jboolean value) {
    const char *s = (*env)->GetStringUTFChars(env, name, NULL);
    api->set_option(session, s, value);
    (*env)->ReleaseStringUTFChars(env, name, s);
}

/* librime 1.8 has no change_page call: the selector pages on Page_Up / Page_Down. */
JNIEXPORT jboolean JNICALL FN(nativeChangePage)(JNIEnv *env, jobject self, jboolean backward) {
    return api->process_key(session, backward ? 0xff55 : 0xff56, 0);
}

JNIEXPORT jstring JNICALL FN(nativeGetInput)(JNIEnv *env, jobject self) {
    return jstr(env, api->get_input(session));
}

/* librime 1.8 has no set_input call: the composition is cleared and the input typed in again. */
JNIEXPORT jboolean JNICALL FN(nativeSetInput)(JNIEnv *env, jobject self, jstring input) {
    const char *s = (*env)->GetStringUTFChars(env, input, NULL);
    jboolean ok = JNI_TRUE;
    api->clear_composition(session);
    for (const char *p = s; *p; p++) ok &= api->process_key(session, (unsigned char) *p, 0);
    (*env)->ReleaseStringUTFChars(env, input, s);
    return ok;
}

JNIEXPORT void JNICALL FN(nativeClear)(JNIEnv *env, jobject self) {
    api->clear_composition(session);
}

/* caret and confirmedLength are UTF-16 offsets into text; confirmedLength is where the unconfirmed segment starts. */
JNIEXPORT jobject JNICALL FN(nativeState)(JNIEnv *env, jobject self) {
    jclass cls = (*env)->FindClass(env, "com/selvoto/keyboard/rime/RimeState");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>",
            "(Ljava/lang/String;Ljava/lang/String;I[Ljava/lang/String;IZII)V");
    RIME_STRUCT(RimeCommit, commit);
    jstring commitText = NULL;
    if (api->get_commit(session, &commit)) {
        commitText = jstr(env, commit.text);
        api->free_commit(&commit);
    }
    RIME_STRUCT(RimeContext, ctx);
    api->get_context(session, &ctx);
    RimeComposition *c = &ctx.composition;
    RimeMenu *m = &ctx.menu;
    const char *preedit = c->preedit ? c->preedit : "";
    jobjectArray candidates = (*env)->NewObjectArray(env, m->num_candidates,
            (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < m->num_candidates; i++)
        (*env)->SetObjectArrayElement(env, candidates, i, jstr(env, m->candidates[i].text));
    jobject state = (*env)->NewObject(env, cls, init, commitText, jstr(env, preedit),
            u16len(preedit, c->cursor_pos), candidates, m->page_no, (jboolean) m->is_last_page,
            m->highlighted_candidate_index, u16len(preedit, c->sel_start));
    api->free_context(&ctx);
    return state;
}
