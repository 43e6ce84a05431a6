/* Stand-in for the full-text search library: hands nativeQuery to engine.QFEngine. */
#include <jni.h>

JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_QF_QF_nativeQuery(JNIEnv *env, jobject self, jobject query)
{
	jclass c = (*env)->FindClass(env, "engine/QFEngine");
	jmethodID m;
	if (c == NULL)
		return -1;
	m = (*env)->GetStaticMethodID(env, c, "query",
		"(LGarrinia/JavaWrappers/QF/QF;LGarrinia/JavaWrappers/QF/QFQuery;)I");
	if (m == NULL)
		return -1;
	return (*env)->CallStaticIntMethod(env, c, m, self, query);
}
