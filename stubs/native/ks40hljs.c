/* Stand-in for the highlighter library: hands each native to engine.HighlightEngine. */
#include <jni.h>

JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_Highlighter_Highlighter_HighlightUrl(JNIEnv *env, jobject self, jstring url, jstring query)
{
	jclass c = (*env)->FindClass(env, "engine/HighlightEngine");
	jmethodID m = c == NULL ? NULL : (*env)->GetStaticMethodID(env, c, "highlightUrl",
		"(LGarrinia/JavaWrappers/Highlighter/Highlighter;Ljava/lang/String;Ljava/lang/String;)I");
	return m == NULL ? 0 : (*env)->CallStaticIntMethod(env, c, m, self, url, query);
}

JNIEXPORT void JNICALL Java_Garrinia_JavaWrappers_Highlighter_Highlighter_DeleteTempFile(JNIEnv *env, jobject self, jstring file)
{
	jclass c = (*env)->FindClass(env, "engine/HighlightEngine");
	jmethodID m = c == NULL ? NULL : (*env)->GetStaticMethodID(env, c, "deleteTempFile",
		"(LGarrinia/JavaWrappers/Highlighter/Highlighter;Ljava/lang/String;)V");
	if (m != NULL)
		(*env)->CallStaticVoidMethod(env, c, m, self, file);
}
