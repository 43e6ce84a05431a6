/* Stand-in for the concept-net library ks40cnjs: each native of ConceptNetNative and of FilesNative
   hands its arguments, with this, to the static method of the same name in engine.ConceptNetEngine
   or engine.FilesEngine; a Java exception thrown there stays pending for the caller. */
#include <jni.h>

static jmethodID find(JNIEnv *env, jclass *cls, const char *cname, const char *name, const char *sig)
{
	*cls = (*env)->FindClass(env, cname);
	return *cls ? (*env)->GetStaticMethodID(env, *cls, name, sig) : NULL;
}

#define CALL(T, cname, name, sig, ...) \
	jclass cls; jmethodID m = find(env, &cls, cname, name, sig); \
	if (m) return (*env)->CallStatic##T##Method(env, cls, m, self, __VA_ARGS__); \
	return 0;
#define CALL0(T, cname, name, sig) \
	jclass cls; jmethodID m = find(env, &cls, cname, name, sig); \
	if (m) return (*env)->CallStatic##T##Method(env, cls, m, self); \
	return 0;
#define CALLV(cname, name, sig) \
	jclass cls; jmethodID m = find(env, &cls, cname, name, sig); \
	if (m) (*env)->CallStaticVoidMethod(env, cls, m, self);

#define CN "engine/ConceptNetEngine"
#define FN "engine/FilesEngine"

JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetFirstAccessKey(JNIEnv *env, jobject self, jlong g)
{ CALL(Long, CN, "GetFirstAccessKey", "(Ljava/lang/Object;J)J", g) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetNextAccessKey(JNIEnv *env, jobject self, jlong g)
{ CALL(Long, CN, "GetNextAccessKey", "(Ljava/lang/Object;J)J", g) }
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetFirstMorphedString(JNIEnv *env, jobject self, jlong g, jcharArray buf, jint size)
{ CALL(Int, CN, "GetFirstMorphedString", "(Ljava/lang/Object;J[CI)I", g, buf, size) }
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetNextMorphedString(JNIEnv *env, jobject self, jlong g, jcharArray buf, jint size)
{ CALL(Int, CN, "GetNextMorphedString", "(Ljava/lang/Object;J[CI)I", g, buf, size) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetMorphedWords(JNIEnv *env, jobject self, jint lang, jlong g, jstring s, jint mode)
{ CALL(Long, CN, "GetMorphedWords", "(Ljava/lang/Object;IJLjava/lang/String;I)J", lang, g, s, mode) }
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_Init(JNIEnv *env, jobject self, jstring path)
{ CALL(Int, CN, "Init", "(Ljava/lang/Object;Ljava/lang/String;)I", path) }
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_Uninit(JNIEnv *env, jobject self)
{ CALL0(Int, CN, "Uninit", "(Ljava/lang/Object;)I") }
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_LoadLanguage(JNIEnv *env, jobject self, jint lang)
{ CALL(Int, CN, "LoadLanguage", "(Ljava/lang/Object;I)I", lang) }
JNIEXPORT jboolean JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_IsLanguageLoaded(JNIEnv *env, jobject self, jint lang)
{ CALL(Boolean, CN, "IsLanguageLoaded", "(Ljava/lang/Object;I)Z", lang) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_Query(JNIEnv *env, jobject self, jint type, jstring q, jint lang)
{ CALL(Long, CN, "Query", "(Ljava/lang/Object;ILjava/lang/String;I)J", type, q, lang) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetFirstWord(JNIEnv *env, jobject self, jlong g)
{ CALL(Long, CN, "GetFirstWord", "(Ljava/lang/Object;J)J", g) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetNextWord(JNIEnv *env, jobject self, jlong g)
{ CALL(Long, CN, "GetNextWord", "(Ljava/lang/Object;J)J", g) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetFirstAccessKeyConcept(JNIEnv *env, jobject self, jlong g)
{ CALL(Long, CN, "GetFirstAccessKeyConcept", "(Ljava/lang/Object;J)J", g) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetNextAccessKeyConcept(JNIEnv *env, jobject self, jlong g)
{ CALL(Long, CN, "GetNextAccessKeyConcept", "(Ljava/lang/Object;J)J", g) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetFirstRelationConcept(JNIEnv *env, jobject self, jlong g)
{ CALL(Long, CN, "GetFirstRelationConcept", "(Ljava/lang/Object;J)J", g) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetNextRelationConcept(JNIEnv *env, jobject self, jlong g)
{ CALL(Long, CN, "GetNextRelationConcept", "(Ljava/lang/Object;J)J", g) }
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetConceptGloss(JNIEnv *env, jobject self, jlong c, jcharArray buf, jint size)
{ CALL(Int, CN, "GetConceptGloss", "(Ljava/lang/Object;J[CI)I", c, buf, size) }
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetConceptPartOfSpeech(JNIEnv *env, jobject self, jlong c)
{ CALL(Int, CN, "GetConceptPartOfSpeech", "(Ljava/lang/Object;J)I", c) }
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetConceptWeight(JNIEnv *env, jobject self, jlong c, jlong rel, jlong concept)
{ CALL(Int, CN, "GetConceptWeight", "(Ljava/lang/Object;JJJ)I", c, rel, concept) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetConceptRelations(JNIEnv *env, jobject self, jlong c, jlong rel)
{ CALL(Long, CN, "GetConceptRelations", "(Ljava/lang/Object;JJ)J", c, rel) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetRelation2Concepts(JNIEnv *env, jobject self, jlong c, jlong rel)
{ CALL(Long, CN, "GetRelation2Concepts", "(Ljava/lang/Object;JJ)J", c, rel) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetLiterals(JNIEnv *env, jobject self, jlong c, jint type)
{ CALL(Long, CN, "GetLiterals", "(Ljava/lang/Object;JI)J", c, type) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetFirstLiteral(JNIEnv *env, jobject self, jlong g)
{ CALL(Long, CN, "GetFirstLiteral", "(Ljava/lang/Object;J)J", g) }
JNIEXPORT jlong JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetNextLiteral(JNIEnv *env, jobject self, jlong g)
{ CALL(Long, CN, "GetNextLiteral", "(Ljava/lang/Object;J)J", g) }
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_GetLiteralString(JNIEnv *env, jobject self, jlong c, jcharArray buf, jint size)
{ CALL(Int, CN, "GetLiteralString", "(Ljava/lang/Object;J[CI)I", c, buf, size) }
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_ConceptNet_ConceptNetNative_Release(JNIEnv *env, jobject self, jint type, jlong g)
{ CALL(Int, CN, "Release", "(Ljava/lang/Object;IJ)I", type, g) }

JNIEXPORT void JNICALL Java_Garrinia_JavaWrappers_Files_FilesNative_release(JNIEnv *env, jobject self)
{ CALLV(FN, "release", "(Ljava/lang/Object;)V") }
JNIEXPORT jboolean JNICALL Java_Garrinia_JavaWrappers_Files_FilesNative_open(JNIEnv *env, jobject self, jstring path)
{ CALL(Boolean, FN, "open", "(Ljava/lang/Object;Ljava/lang/String;)Z", path) }
JNIEXPORT void JNICALL Java_Garrinia_JavaWrappers_Files_FilesNative_close(JNIEnv *env, jobject self)
{ CALLV(FN, "close", "(Ljava/lang/Object;)V") }
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_Files_FilesNative_readAnsiLine(JNIEnv *env, jobject self, jcharArray buf, jint size)
{ CALL(Int, FN, "readAnsiLine", "(Ljava/lang/Object;[CI)I", buf, size) }
JNIEXPORT jboolean JNICALL Java_Garrinia_JavaWrappers_Files_FilesNative_endOfFile(JNIEnv *env, jobject self)
{ CALL0(Boolean, FN, "endOfFile", "(Ljava/lang/Object;)Z") }
