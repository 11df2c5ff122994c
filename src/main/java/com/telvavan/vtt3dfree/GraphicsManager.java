/*
 * Connects a GLSurfaceView to the native renderer. Init registers this object as the view's
 * renderer, and resume and pause are forwarded to the view. The view's GL thread calls the three
 * callbacks, which pass surface creation, each new size and each frame to the engine.
 */
package com.telvavan.vtt3dfree;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders through the engine into the activity's GLSurfaceView.
 */
public class GraphicsManager implements GLSurfaceView.Renderer
{
	private GLSurfaceView mGLSurfaceView;

	public void init(GLSurfaceView aGLSurfaceView)
	{
		mGLSurfaceView = aGLSurfaceView;
		mGLSurfaceView.setRenderer(this);
	}

	public void onResume()
	{
		mGLSurfaceView.onResume();
	}

	public void onPause()
	{
		mGLSurfaceView.onPause();
	}

	public void shutdown()
	{
		NativeLibrary.graphicsShutdown();
	}

	public void onSurfaceCreated(GL10 aGL, EGLConfig aConfig)
	{
		NativeLibrary.surfaceCreated();
	}

	public void onSurfaceChanged(GL10 aGL, int aWidth, int aHeight)
	{
		NativeLibrary.surfaceChanged(aWidth, aHeight);
	}

	public void onDrawFrame(GL10 aGL)
	{
		NativeLibrary.drawFrame();
	}
}
