/*
 * Positions and texture coordinates are appended in step by vertex(), which pairs each position
 * with the pair last passed to texCoord(); render() then rewinds both buffers and draws any range
 * of them, enabling the client arrays only around its glDrawArrays call.
 */
package com.sollelix.tools;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A fixed number of vertices, each with an optional texture coordinate, kept in direct buffers and
 * drawn with glDrawArrays. The game asks for neither colours nor normals.
 */
public class Mesh {
	public enum PrimitiveType {
		TriangleFan(GL10.GL_TRIANGLE_FAN);

		final int glValue;

		PrimitiveType(int glValue) {
			this.glValue = glValue;
		}
	}

	private final GL10 gl;
	private final int vertices;
	private FloatBuffer vertexBuffer;
	private FloatBuffer texCoordBuffer;
	/**
	 * Start at 0, 0, so vertices written before any texCoord call get that pair.
	 */
	private float u, v;

	public Mesh(GL10 gl, int vertices, boolean colors, boolean texCoords, boolean normals) {
		this.gl = gl;
		this.vertices = vertices;
		vertexBuffer = allocate(vertices * 3);
		if (texCoords)
			texCoordBuffer = allocate(vertices * 2);
	}

	private static FloatBuffer allocate(int floats) {
		// Four bytes per float, in native byte order so GL reads the values as the platform stores
		// them.
		return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/** Sets the texture coordinate of the next vertex. */
	public void texCoord(float u, float v) {
		this.u = u;
		this.v = v;
	}

	public void vertex(float x, float y, float z) {
		vertexBuffer.put(x).put(y).put(z);
		if (texCoordBuffer != null)
			texCoordBuffer.put(u).put(v);
	}

	public void render(PrimitiveType type) {
		render(type, 0, vertices);
	}

	public void render(PrimitiveType type, int offset, int count) {
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		// vertex() leaves the position at the end of what was written, and GL reads from the
		// current position.
		vertexBuffer.position(0);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		if (texCoordBuffer != null) {
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			texCoordBuffer.position(0);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
		}
		gl.glDrawArrays(type.glValue, offset, count);
		if (texCoordBuffer != null)
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public void dispose() {
		vertexBuffer = null;
		texCoordBuffer = null;
	}
}
