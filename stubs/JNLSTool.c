/*
 * Stand-in for the native NLS version-detection tool (libJNLSTool), which this project does not
 * have. It finds the installed NLS runtime by its NLS data-directory environment variable, newest
 * first: ORA_NLS33 gives class indicator 33, ORA_NLS32 gives 32, ORA_NLS gives 31. It serves the
 * natives of both JNLSTool classes (the default package and oracle.ntpg.jnls).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* result codes, as in JNLSTool */
#define JNT_SUCCESS      1
#define JNT_ENVIRONMERR -3
#define JNT_INVALIDPARAM -4

static char lib_path[4096];

static int det_nls_version(JNIEnv *env, jbyteArray buffer, jintArray length)
{
    static const struct { const char *variable; const char *indicator; } runtimes[] = {
        { "ORA_NLS33", "33" }, { "ORA_NLS32", "32" }, { "ORA_NLS", "31" },
    };

    for (size_t i = 0; i < sizeof runtimes / sizeof runtimes[0]; i++) {
        const char *dir = getenv(runtimes[i].variable);
        if (dir != NULL && *dir) {
            jint len = (jint)strlen(runtimes[i].indicator);
            (*env)->SetByteArrayRegion(env, buffer, 0, len, (const jbyte *)runtimes[i].indicator);
            (*env)->SetIntArrayRegion(env, length, 0, 1, &len);
            return JNT_SUCCESS;
        }
    }
    return JNT_ENVIRONMERR;
}

JNIEXPORT jint JNICALL Java_JNLSTool_nativeDetNLSVersion(JNIEnv *env, jobject self,
                                                         jbyteArray buffer, jintArray length)
{
    return det_nls_version(env, buffer, length);
}

JNIEXPORT jint JNICALL Java_oracle_ntpg_jnls_JNLSTool_nativeDetNLSVersion(JNIEnv *env, jobject self,
                                                                         jbyteArray buffer,
                                                                         jintArray length)
{
    return det_nls_version(env, buffer, length);
}

/* Keeps the path prefix of the native libraries. */
JNIEXPORT jint JNICALL Java_oracle_ntpg_jnls_JNLSTool_nativeSetLibPath(JNIEnv *env, jobject self,
                                                                      jbyteArray nativeLibPath)
{
    jsize n = (*env)->GetArrayLength(env, nativeLibPath);
    if (n >= (jsize)sizeof lib_path)
        return JNT_INVALIDPARAM;
    (*env)->GetByteArrayRegion(env, nativeLibPath, 0, n, (jbyte *)lib_path);
    lib_path[n] = '\0';
    return JNT_SUCCESS;
}
