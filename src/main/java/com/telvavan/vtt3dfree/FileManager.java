/*
 * Passes the absolute path of the context's private files folder to the native engine as a string.
 */
package com.telvavan.vtt3dfree;

import android.content.Context;

/**
 * Hands the engine the app's private files folder, where it keeps its saves.
 */
public class FileManager
{
	public static void init(Context aContext)
	{
		NativeLibrary.fileInit(aContext.getFilesDir().getAbsolutePath());
	}
}
