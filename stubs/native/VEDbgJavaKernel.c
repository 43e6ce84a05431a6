/* Stand-in for the IDE's side of the debugger kernel (VEDbgJavaIntf): each native hands its
   arguments, with the interface object, to the same-named static method of ide.VEDbgJavaIDE. */
#include <jni.h>

#define OBJ "Ljava/lang/Object;"
#define STR "Ljava/lang/String;"
#define FN(name) JNICALL Java_symantec_tools_java_VEDbgJavaIntf_##name

static jclass ide(JNIEnv *env)
{
	static jclass c = NULL;
	if (c == NULL)
		c = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "ide/VEDbgJavaIDE"));
	return c;
}

static jmethodID m(JNIEnv *env, const char *name, const char *sig)
{
	return (*env)->GetStaticMethodID(env, ide(env), name, sig);
}

#define CALL_I(name, sig, ...) \
	return (*env)->CallStaticIntMethod(env, ide(env), m(env, name, sig), self, ##__VA_ARGS__)
#define CALL_V(name, sig, ...) \
	(*env)->CallStaticVoidMethod(env, ide(env), m(env, name, sig), self, ##__VA_ARGS__)
#define CALL_O(name, sig, ...) \
	return (*env)->CallStaticObjectMethod(env, ide(env), m(env, name, sig), self, ##__VA_ARGS__)

JNIEXPORT jint FN(Initialize)(JNIEnv *env, jobject self, jstring type, jstring mode, jstring dir,
			      jstring file)
{ CALL_I("Initialize", "(" OBJ STR STR STR STR ")I", type, mode, dir, file); }

JNIEXPORT jint FN(GetCommand)(JNIEnv *env, jobject self)
{ CALL_I("GetCommand", "(" OBJ ")I"); }
JNIEXPORT void FN(FinishedCommand)(JNIEnv *env, jobject self, jint status)
{ CALL_V("FinishedCommand", "(" OBJ "I)V", status); }
JNIEXPORT jint FN(GetRuntimeCommand)(JNIEnv *env, jobject self)
{ CALL_I("GetRuntimeCommand", "(" OBJ ")I"); }
JNIEXPORT void FN(FinishedRuntimeCommand)(JNIEnv *env, jobject self, jint status)
{ CALL_V("FinishedRuntimeCommand", "(" OBJ "I)V", status); }

JNIEXPORT jint FN(GetDataByte)(JNIEnv *env, jobject self, jint at)
{ CALL_I("GetDataByte", "(" OBJ "I)I", at); }
JNIEXPORT void FN(SetDataByte)(JNIEnv *env, jobject self, jint at, jint value)
{ CALL_V("SetDataByte", "(" OBJ "II)V", at, value); }
JNIEXPORT jint FN(GetRuntimeDataByte)(JNIEnv *env, jobject self, jint at)
{ CALL_I("GetRuntimeDataByte", "(" OBJ "I)I", at); }
JNIEXPORT void FN(SetRuntimeDataByte)(JNIEnv *env, jobject self, jint at, jint value)
{ CALL_V("SetRuntimeDataByte", "(" OBJ "II)V", at, value); }

JNIEXPORT jint FN(GetDataInt)(JNIEnv *env, jobject self, jint at)
{ CALL_I("GetDataInt", "(" OBJ "I)I", at); }
JNIEXPORT jint FN(GetRuntimeDataInt)(JNIEnv *env, jobject self, jint at)
{ CALL_I("GetRuntimeDataInt", "(" OBJ "I)I", at); }
JNIEXPORT void FN(SetDataInt)(JNIEnv *env, jobject self, jint at, jint value)
{ CALL_V("SetDataInt", "(" OBJ "II)V", at, value); }
JNIEXPORT void FN(SetRuntimeDataInt)(JNIEnv *env, jobject self, jint at, jint value)
{ CALL_V("SetRuntimeDataInt", "(" OBJ "II)V", at, value); }

JNIEXPORT jbyteArray FN(GetDataBlock)(JNIEnv *env, jobject self, jint at, jint size)
{ CALL_O("GetDataBlock", "(" OBJ "II)[B", at, size); }
JNIEXPORT void FN(SetDataBlock)(JNIEnv *env, jobject self, jint at, jbyteArray arr, jint size)
{ CALL_V("SetDataBlock", "(" OBJ "I[BI)V", at, arr, size); }
JNIEXPORT jbyteArray FN(GetRuntimeDataBlock)(JNIEnv *env, jobject self, jint at, jint size)
{ CALL_O("GetRuntimeDataBlock", "(" OBJ "II)[B", at, size); }
JNIEXPORT void FN(SetRuntimeDataBlock)(JNIEnv *env, jobject self, jint at, jbyteArray arr, jint size)
{ CALL_V("SetRuntimeDataBlock", "(" OBJ "I[BI)V", at, arr, size); }

JNIEXPORT jintArray FN(GetDataWordBlock)(JNIEnv *env, jobject self, jint at, jint size)
{ CALL_O("GetDataWordBlock", "(" OBJ "II)[I", at, size); }
JNIEXPORT jintArray FN(GetRuntimeDataWordBlock)(JNIEnv *env, jobject self, jint at, jint size)
{ CALL_O("GetRuntimeDataWordBlock", "(" OBJ "II)[I", at, size); }

JNIEXPORT void FN(OutputDebugMessage)(JNIEnv *env, jobject self, jint type, jstring msg)
{ CALL_V("OutputDebugMessage", "(" OBJ "I" STR ")V", type, msg); }

JNIEXPORT void FN(RunMain)(JNIEnv *env, jobject self, jclass cls, jobjectArray args)
{ CALL_V("RunMain", "(" OBJ "Ljava/lang/Class;[" STR ")V", cls, args); }
