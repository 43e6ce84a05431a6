/* Stand-in for the Config engine library: hands nativeGetConfig to engine.ConfigEngine. */
#include <jni.h>

JNIEXPORT void JNICALL Java_Garrinia_JavaWrappers_Config_Config_nativeGetConfig(JNIEnv *env, jobject self)
{
	jclass c = (*env)->FindClass(env, "engine/ConfigEngine");
	jmethodID m;
	if (c == NULL)
		return;
	m = (*env)->GetStaticMethodID(env, c, "getConfig", "(LGarrinia/JavaWrappers/Config/Config;)V");
	if (m != NULL)
		(*env)->CallStaticVoidMethod(env, c, m, self);
}
