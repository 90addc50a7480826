/*
 * The constructor generates a texture name, binds it, sets filtering and wrapping and uploads the
 * bitmap as level 0, so the new texture stays bound afterwards; bind() selects it for later
 * drawing and dispose() deletes it.
 */
package com.sollelix.tools;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * A bitmap uploaded to the GPU. The bitmap may be recycled once the texture is made.
 */
public class Texture {
	public enum TextureFilter {
		Linear(GL10.GL_LINEAR);

		final int glValue;

		TextureFilter(int glValue) {
			this.glValue = glValue;
		}
	}

	public enum TextureWrap {
		Wrap(GL10.GL_REPEAT), ClampToEdge(GL10.GL_CLAMP_TO_EDGE);

		final int glValue;

		TextureWrap(int glValue) {
			this.glValue = glValue;
		}
	}

	private final GL10 gl;
	/**
	 * 0 is never a generated texture name in GL, so it marks a disposed texture.
	 */
	private int id;

	public Texture(GL10 gl, Bitmap bitmap, TextureFilter min, TextureFilter mag, TextureWrap s, TextureWrap t) {
		this.gl = gl;
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		id = ids[0];
		bind();
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, min.glValue);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, mag.glValue);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, s.glValue);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, t.glValue);
		// Uploads into whichever texture is bound, which is why bind() comes before it.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	}

	public void bind() {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
	}

	/** Frees the texture; a second call does nothing. */
	public void dispose() {
		if (id != 0) {
			gl.glDeleteTextures(1, new int[] { id }, 0);
			id = 0;
		}
	}
}
