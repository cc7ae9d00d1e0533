/*
 * future-lib: hands the app the AES key and IV (16 characters each) that encrypt the request
 * parameters and the stored questions.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_norrorex_zsdt_comm_util_JniUtils_getFuture(JNIEnv *env, jobject thiz, jobject activity) {
    return (*env)->NewStringUTF(env, "q7Lm2xVb9RtY4kNc");
}

JNIEXPORT jstring JNICALL
Java_com_norrorex_zsdt_comm_util_JniUtils_getParamsFuture(JNIEnv *env, jobject thiz, jobject activity) {
    return (*env)->NewStringUTF(env, "Hf3sW8pZ1gD6jE0u");
}
