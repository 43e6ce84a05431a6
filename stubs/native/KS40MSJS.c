/* Stand-in for the morphology library: hands each native, with the Morphology fields it reads,
   to engine.MorphEngine. */
#include <jni.h>

static jobject field(JNIEnv *env, jobject self, const char *name)
{
	jclass c = (*env)->GetObjectClass(env, self);
	jfieldID f = (*env)->GetFieldID(env, c, name, "Ljava/lang/String;");
	return f == NULL ? NULL : (*env)->GetObjectField(env, self, f);
}

static jint context(JNIEnv *env, jobject self)
{
	jclass c = (*env)->GetObjectClass(env, self);
	jfieldID f = (*env)->GetFieldID(env, c, "MorphContext", "I");
	return f == NULL ? 0 : (*env)->GetIntField(env, self, f);
}

static jint call(JNIEnv *env, jobject self, const char *method)
{
	jclass c = (*env)->FindClass(env, "engine/MorphEngine");
	jmethodID m = c == NULL ? NULL : (*env)->GetStaticMethodID(env, c, method,
		"(LGarrinia/JavaWrappers/Morphology/Morphology;ILjava/lang/String;)I");
	return m == NULL ? 0 : (*env)->CallStaticIntMethod(env, c, m, self, context(env, self),
		field(env, self, "m_InputString"));
}

JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_Morphology_Morphology_nativeMorphInit(JNIEnv *env, jobject self)
{
	jclass c = (*env)->FindClass(env, "engine/MorphEngine");
	jmethodID m = c == NULL ? NULL : (*env)->GetStaticMethodID(env, c, "init",
		"(LGarrinia/JavaWrappers/Morphology/Morphology;Ljava/lang/String;Ljava/lang/String;)I");
	return m == NULL ? 0 : (*env)->CallStaticIntMethod(env, c, m, self,
		field(env, self, "m_Language"), field(env, self, "m_Path"));
}

JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_Morphology_Morphology_nativeGetForms(JNIEnv *env, jobject self)
{
	return call(env, self, "getForms");
}

JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_Morphology_Morphology_nativeGetRoots(JNIEnv *env, jobject self)
{
	return call(env, self, "getRoots");
}

/* The lexicons are shared by all contexts and stay loaded: nothing to release. */
JNIEXPORT jint JNICALL Java_Garrinia_JavaWrappers_Morphology_Morphology_nativeMorphTerminate(JNIEnv *env, jobject self)
{
	return 1;
}
