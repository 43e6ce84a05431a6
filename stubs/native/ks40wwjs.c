/* Stand-in for the WonderWare library (question queries, topic merging): hands each native to
   engine.WWEngine. */
#include <jni.h>

#define WRAPPER "LGarrinia/JavaWrappers/WonderWare/WrapperImp;"

static jmethodID method(JNIEnv *env, jclass *c, const char *name, const char *sig)
{
	*c = (*env)->FindClass(env, "engine/WWEngine");
	return *c == NULL ? NULL : (*env)->GetStaticMethodID(env, *c, name, sig);
}

JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_WonderWare_WrapperImp_initialize(JNIEnv *env, jobject self, jbyte mode)
{
	jclass c;
	jmethodID m = method(env, &c, "initialize", "(" WRAPPER "B)I");
	return m == NULL ? -1 : (*env)->CallStaticIntMethod(env, c, m, self, mode);
}

JNIEXPORT void JNICALL Java_Garrinia_JavaWrappers_WonderWare_WrapperImp_uninitialize(JNIEnv *env, jobject self)
{
	jclass c;
	jmethodID m = method(env, &c, "uninitialize", "(" WRAPPER ")V");
	if (m != NULL)
		(*env)->CallStaticVoidMethod(env, c, m, self);
}

JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_WonderWare_WrapperImp_doTopicMerging(JNIEnv *env, jobject self, jstring records, jshort n)
{
	jclass c;
	jmethodID m = method(env, &c, "doTopicMerging", "(" WRAPPER "Ljava/lang/String;S)I");
	return m == NULL ? 0 : (*env)->CallStaticIntMethod(env, c, m, self, records, n);
}

JNIEXPORT void JNICALL Java_Garrinia_JavaWrappers_WonderWare_WrapperImp_buildMergedList(JNIEnv *env, jobject self, jobject list, jshort n)
{
	jclass c;
	jmethodID m = method(env, &c, "buildMergedList", "(" WRAPPER "LGarrinia/JavaWrappers/WonderWare/MergedTopicList;S)V");
	if (m != NULL)
		(*env)->CallStaticVoidMethod(env, c, m, self, list, n);
}

JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_WonderWare_WrapperImp_doQueryBuilding(JNIEnv *env, jobject self, jstring question, jshort n)
{
	jclass c;
	jmethodID m = method(env, &c, "doQueryBuilding", "(" WRAPPER "Ljava/lang/String;S)I");
	return m == NULL ? 0 : (*env)->CallStaticIntMethod(env, c, m, self, question, n);
}

JNIEXPORT void JNICALL Java_Garrinia_JavaWrappers_WonderWare_WrapperImp_buildQueryList(JNIEnv *env, jobject self, jobject list, jshort n)
{
	jclass c;
	jmethodID m = method(env, &c, "buildQueryList", "(" WRAPPER "LGarrinia/JavaWrappers/WonderWare/QueryList;S)V");
	if (m != NULL)
		(*env)->CallStaticVoidMethod(env, c, m, self, list, n);
}
