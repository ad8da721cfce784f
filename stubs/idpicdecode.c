/* Stand-in for the reader's photo decoder libidpicdecode.so, which can't be had here:
   it does not decode WLT, its BMP's pixels repeat the WLT bytes. */
#include <jni.h>
#include <stdio.h>
#include <unistd.h>
#define F(name) Java_com_dravelin_AS60xSDK_IDCardDecodeAPI_##name
#define SIZE 38862

static char *join(JNIEnv *env, jstring dir, const char *name, char *file) {
	const char *d = (*env)->GetStringUTFChars(env, dir, NULL);
	snprintf(file, 4096, "%s/%s", d, name);
	(*env)->ReleaseStringUTFChars(env, dir, d);
	return file;
}

JNIEXPORT jint F(wltInit)(JNIEnv *env, jclass cls, jstring libPath) {
	char file[4096];
	return access(join(env, libPath, ".", file), W_OK) == 0 ? 1 : -1;
}

JNIEXPORT jint F(IntegratedwltGetBMP)(JNIEnv *env, jclass cls, jstring szWltPath, jbyteArray wlt, jbyteArray bmp) {
	jbyte out[SIZE] = {'B', 'M', SIZE & 255, SIZE >> 8, [10] = 54, [14] = 40, [18] = 102, [22] = 126, [26] = 1, [28] = 24};
	char file[4096];
	jsize n = wlt ? (*env)->GetArrayLength(env, wlt) : 0;
	if (n < 1024 || (bmp && (*env)->GetArrayLength(env, bmp) < SIZE))
		return -1;
	(*env)->GetByteArrayRegion(env, wlt, 0, n < SIZE - 54 ? n : SIZE - 54, out + 54);
	for (int i = 54 + n; i < SIZE; i++)
		out[i] = out[i - n];
	if (bmp) {
		(*env)->SetByteArrayRegion(env, bmp, 0, SIZE, out);
		return 1;
	}
	FILE *f = fopen(join(env, szWltPath, "photo.bmp", file), "wb");
	int ok = f && fwrite(out, 1, SIZE, f) == SIZE;
	return f && fclose(f) == 0 && ok ? 1 : -1;
}

JNIEXPORT jint F(wltGetBMP)(JNIEnv *env, jclass cls, jbyteArray wlt, jbyteArray bmp) {
	return bmp ? F(IntegratedwltGetBMP)(env, cls, NULL, wlt, bmp) : -1;
}
