/* Stand-in for the IDE's jblender library: hands the form designer's natives to ide.JBlender
   (the IDE's part, reading requests from stdin); redefineClass defines the class bytes. */
#include <jni.h>

static jclass ide(JNIEnv *env)
{
	return (*env)->FindClass(env, "ide/JBlender");
}

JNIEXPORT void JNICALL Java_symantec_dti_JBlenderReqQueue_Connect(JNIEnv *env, jobject self)
{
	jclass c = ide(env);
	if (c)
		(*env)->CallStaticVoidMethod(env, c, (*env)->GetStaticMethodID(env, c, "Connect", "(Ljava/lang/Object;)V"), self);
}

JNIEXPORT void JNICALL Java_symantec_dti_JBlenderReqQueue_GetNextRequest(JNIEnv *env, jobject self, jobject req)
{
	jclass c = ide(env);
	if (c)
		(*env)->CallStaticVoidMethod(env, c, (*env)->GetStaticMethodID(env, c, "GetNextRequest", "(Ljava/lang/Object;Ljava/lang/Object;)V"), self, req);
}

JNIEXPORT void JNICALL Java_symantec_dti_JBlenderReqQueue_SendRequestResult(JNIEnv *env, jobject self, jobject req)
{
	jclass c = ide(env);
	if (c)
		(*env)->CallStaticVoidMethod(env, c, (*env)->GetStaticMethodID(env, c, "SendRequestResult", "(Ljava/lang/Object;Ljava/lang/Object;)V"), self, req);
}

JNIEXPORT jint JNICALL Java_symantec_dti_JBlenderPanel_SendMessage(JNIEnv *env, jobject self, jint hwnd, jint msg, jint wParam, jint lParam)
{
	jclass c = ide(env);
	if (!c)
		return 0;
	return (*env)->CallStaticIntMethod(env, c, (*env)->GetStaticMethodID(env, c, "SendMessage", "(Ljava/lang/Object;IIII)I"), self, hwnd, msg, wParam, lParam);
}

JNIEXPORT jclass JNICALL Java_symantec_dti_JClassLoader_redefineClass(JNIEnv *env, jobject self, jbyteArray vec, jint offset, jint length)
{
	jclass cl;
	jbyte *buf = (*env)->GetByteArrayElements(env, vec, NULL);
	if (!buf)
		return NULL;
	cl = (*env)->DefineClass(env, NULL, self, buf + offset, length);
	(*env)->ReleaseByteArrayElements(env, vec, buf, JNI_ABORT);
	return cl;
}
