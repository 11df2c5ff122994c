/* Stand-in for the game's native engine: the JNI functions that NativeLibrary declares take the
 * calls and do nothing. */
#include <jni.h>

#define NATIVE(aName, ...) JNIEXPORT void JNICALL \
	Java_com_telvavan_vtt3dfree_NativeLibrary_##aName(JNIEnv *aEnv, jclass aClass, ##__VA_ARGS__) {}

NATIVE(applicationInit)
NATIVE(applicationShutdown)
NATIVE(fileInit, jstring aFilesDir)
NATIVE(assetInit, jobject aAssetManager)
NATIVE(gameInit, jboolean aIsGL2GPU)
NATIVE(gameShow, jboolean aShown)
NATIVE(gameTouch, jint aAction, jfloat aX, jfloat aY)
NATIVE(gameStep)
NATIVE(gameShutdown)
NATIVE(surfaceCreated)
NATIVE(surfaceChanged, jint aWidth, jint aHeight)
NATIVE(drawFrame)
NATIVE(graphicsShutdown)
