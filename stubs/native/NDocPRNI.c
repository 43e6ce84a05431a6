/* Stand-in for the print library of GalteTro DocPrint: hands each native to engine.PrintEngine. */
#include <jni.h>

static jclass engine(JNIEnv *env)
{
	return (*env)->FindClass(env, "engine/PrintEngine");
}

JNIEXPORT jint JNICALL Java_GalteTro_PrintWrapper_DocPrint_nativeCreateFile(JNIEnv *env, jobject self, jint id)
{
	jclass c = engine(env);
	jmethodID m = c == NULL ? NULL : (*env)->GetStaticMethodID(env, c, "createFile", "(Ljava/lang/Object;I)I");
	return m == NULL ? -1 : (*env)->CallStaticIntMethod(env, c, m, self, id);
}

JNIEXPORT jint JNICALL Java_GalteTro_PrintWrapper_DocPrint_nativeWrite(JNIEnv *env, jobject self, jbyteArray data, jint len)
{
	jclass c = engine(env);
	jmethodID m = c == NULL ? NULL : (*env)->GetStaticMethodID(env, c, "write", "(Ljava/lang/Object;[BI)I");
	return m == NULL ? -1 : (*env)->CallStaticIntMethod(env, c, m, self, data, len);
}

JNIEXPORT jstring JNICALL Java_GalteTro_PrintWrapper_DocPrint_nativeGetURL(JNIEnv *env, jobject self)
{
	jclass c = engine(env);
	jmethodID m = c == NULL ? NULL : (*env)->GetStaticMethodID(env, c, "getURL", "(Ljava/lang/Object;)Ljava/lang/String;");
	return m == NULL ? NULL : (jstring) (*env)->CallStaticObjectMethod(env, c, m, self);
}

JNIEXPORT void JNICALL Java_GalteTro_PrintWrapper_DocPrint_nativeDeletePrintFiles(JNIEnv *env, jobject self, jstring prefix, jint id)
{
	jclass c = engine(env);
	jmethodID m = c == NULL ? NULL : (*env)->GetStaticMethodID(env, c, "deletePrintFiles", "(Ljava/lang/Object;Ljava/lang/String;I)V");
	if (m != NULL)
		(*env)->CallStaticVoidMethod(env, c, m, self, prefix, id);
}
