package com.sollelix.piggydropLITE;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Mesh.PrimitiveType;
import com.sollelix.tools.Texture;
import com.sollelix.tools.Texture.TextureFilter;
import com.sollelix.tools.Texture.TextureWrap;

import javax.microedition.khronos.opengles.GL10;

public class PiggyDrop extends GameActivity implements GameListener {
	Texture[] editorTexture = new Texture[9];
	Texture pigsheet;
	Mesh sunbeams;
	Texture sunbeamstexture;
	Texture sky;
	Texture cloudTexture;
	Mesh[] clouds = new Mesh[10];
	Mesh gras1;
	Mesh gras2;
	Mesh gras3;

	private boolean skip;
	Mesh[] schriften = new Mesh[5];
	Texture schriftenTexture;
	float secondTimer2;
	long mLastTime2;
	double elapsed;
	Texture backgroundTexture;
	int quality;
	public SharedPreferences.Editor editor;
	public Resources res;
	// per figure: gravity, ground acceleration, air acceleration, bounce, max charge
	float[][] stats;
	float maxCharge;
	float pigG;
	float pigAGround;
	float pigAAir;
	float bounce;

	/**
	 * Builds all menu meshes and textures and places six objects. Every field set here must exist
	 * before DisposeMenuResources runs.
	 */
	public void LoadMenuResources(Resources res, GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_l);
		// The width of the low-quality background is passed as the last argument to the cloud and
		// text meshes, whatever quality is chosen later.
		int s = b.getWidth();
		clouds[0] = createMesh2(gl, -112, 62, 225, 125, 21, 6, 220, 172, s);
		clouds[1] = createMesh2(gl, -112, 62, 225, 125, 293, 20, 205, 130, s);
		clouds[2] = createMesh2(gl, -112, 62, 225, 125, 25, 206, 210, 162, s);
		clouds[3] = createMesh2(gl, -112, 62, 225, 125, 288, 198, 202, 145, s);
		clouds[4] = createMesh2(gl, -112, 62, 225, 125, 303, 337, 120, 110, s);
		clouds[5] = createMesh2(gl, -70, 60, 140, 120, 21, 6, 220, 172, s);
		clouds[6] = createMesh2(gl, -70, 60, 140, 120, 293, 20, 205, 130, s);
		clouds[7] = createMesh2(gl, -70, 60, 140, 120, 25, 206, 210, 162, s);
		clouds[8] = createMesh2(gl, -70, 60, 140, 120, 288, 198, 202, 145, s);
		clouds[9] = createMesh2(gl, -70, 60, 140, 120, 303, 337, 120, 110, s);
		gras2 = createMesh2(gl, -2, 0, 602, 250, 0, 282, 512, 230, 512);
		sunbeams = createMesh2(gl, -512, 512, 1024, 1024);
		gras1 = createMesh2(gl, 0, 30, 682, 175, 10, 5, 480, 145, 512);
		gras3 = createMesh2(gl, 0, 0, 341, 145, 10, 160, 340, 100, 512);
		for (int i = 0; i < 5; i++) {
			// Each entry differs only by i * 104, giving 0, 104, 208, 312 and 416.
			schriften[i] = createMesh2(gl, 0, 0, 512, 104, 0, i * 104, 512, 103, s);
		}

		b = BitmapFactory.decodeResource(res, R.drawable.sonnenstrahlen);
		sunbeamstexture = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap,
				TextureWrap.Wrap);

		// quality 0 or 1 uses the _l background; 2 and above use _mh.
		if (this.quality < 2)
			b = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_l);
		else
			b = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_mh);
		backgroundTexture = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap,
				TextureWrap.Wrap);
		b = BitmapFactory.decodeResource(res, R.drawable.himmel);
		sky = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		b = BitmapFactory.decodeResource(res, R.drawable.wolken);
		cloudTexture = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.schweinlauf);
		editorTexture[0] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.pandalauf);
		editorTexture[1] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.katzelauf);
		editorTexture[2] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.pinguinlauf);
		editorTexture[3] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.teddylauf);
		editorTexture[4] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.drachelauf);
		editorTexture[5] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.elefantlauf);
		editorTexture[6] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.maulwurflauf);
		editorTexture[7] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.tigerlauf);
		editorTexture[8] = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b = BitmapFactory.decodeResource(res, R.drawable.schriften);
		schriftenTexture = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
		b.recycle();

		// Three passes give six objects. The first x lies in -310 to -290, -20 to 0, and 270 to
		// 290; the second in -760 to -740, -180 to -160, and 400 to 420.
		for (int i = 0; i < 3; i++) {
			addObject((float) (-310 + Math.random() * 20 + i * 290), (float) (-80 - Math.random() * 20), -0.3f, 0, 0,
					10, 255.0f, 0.0f, 0.0f, 0.0f, 1, false);
			addObject((float) (-760 + Math.random() * 20 + i * 580), (float) (-40 - Math.random() * 20), -0.15f, 0, 0,
					10, 255.0f, 0.0f, 0.0f, 0.0f, 0, false);
		}
		secondTimer2 = 27f;

		// The time reference is taken last, so loading time is not counted in later elapsed
		// values.
		mLastTime2 = System.currentTimeMillis();
		elapsed = 0;
		skip = true;
	}

	/**
	 * Releases exactly what LoadMenuResources created, but not pigsheet. Calling it before loading
	 * throws a NullPointerException.
	 */
	public void DisposeMenuResources() {
		clouds[0].dispose();
		clouds[1].dispose();
		clouds[2].dispose();
		clouds[3].dispose();
		clouds[4].dispose();
		clouds[5].dispose();
		clouds[6].dispose();
		clouds[7].dispose();
		clouds[8].dispose();
		clouds[9].dispose();
		gras2.dispose();
		sunbeams.dispose();
		gras1.dispose();
		gras3.dispose();
		for (int i = 0; i < 5; i++) {
			schriften[i].dispose();
		}

		sunbeamstexture.dispose();

		backgroundTexture.dispose();
		sky.dispose();
		cloudTexture.dispose();

		for (int i = 0; i < this.editorTexture.length; i++) {
			editorTexture[i].dispose();
		}
		schriftenTexture.dispose();
	}

	/**
	 * Applies the figure first, then stores its index under "figure". commit writes synchronously,
	 * and editor must be set beforehand.
	 */
	void saveStatistics(int art, GameActivity ga, GL10 gl) {
		setStatistics(art, gl);
		editor.putInt("figure", art);

		editor.commit();
	}

	/**
	 * art must be 0 to 8. Any other value loads no texture, and stats[art] fails if art is outside
	 * stats. The old pigsheet is disposed, so it must already exist.
	 */
	void setStatistics(int art, GL10 gl) {
		if (art == 0)
			setPigStatistics(gl);
		if (art == 1)
			setPandaStatistics(gl);
		if (art == 2)
			setCatStatistics(gl);
		if (art == 3)
			setPinguinStatistics(gl);
		if (art == 4)
			setTeddyStatistics(gl);
		if (art == 5)
			setDracheStatistics(gl);
		if (art == 6)
			setElephantStatistics(gl);
		if (art == 7)
			setMoleStatistics(gl);
		if (art == 8)
			setTigerStatistics(gl);
		pigG = stats[art][0];
		pigAGround = stats[art][1];
		pigAAir = stats[art][2];
		bounce = stats[art][3];
		maxCharge = stats[art][4];

	}

	/**
	 * Copies only the values from stats, with no texture change and no GL context needed.
	 */
	void setStatistics(int art) {
		pigG = stats[art][0];
		pigAGround = stats[art][1];
		pigAAir = stats[art][2];
		bounce = stats[art][3];
		maxCharge = stats[art][4];

	}

	void setPigStatistics(GL10 gl) {
		pigsheet.dispose();
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.schwein);

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);
	}

	void setPandaStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.panda);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setCatStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.katze);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setPinguinStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.pinguin);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setTeddyStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.teddy);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setDracheStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.drache);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setElephantStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.elefant);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setMoleStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.maulwurf);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	void setTigerStatistics(GL10 gl) {
		Bitmap b = BitmapFactory.decodeResource(res, R.drawable.tiger);

		pigsheet.dispose();

		pigsheet = new Texture(gl, b, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
				TextureWrap.ClampToEdge);

	}

	/**
	 * Scales the current figure's movement values by a. Gravity grows by a/1.5, so a = 1.5 leaves
	 * it unchanged and a = 3 doubles it; bounce shrinks by a, and maxCharge is untouched. a must
	 * not be 0, or bounce becomes infinite or NaN.
	 */
	void increaseStatistics(float a) {
		pigG *= a / 1.5f;
		pigAGround *= a;
		pigAAir *= a;
		bounce /= a;

	}

	/**
	 * Positions are divided by 400, so tx = 200 moves by 0.5. The angle is negated, so a positive
	 * ra turns clockwise about the translated point. The matrix push and pop keep the transform
	 * local to this draw.
	 */
	public static void renderPic(Texture texPig, Mesh p, float tx, float ty, float ra, GL10 gl) {
		texPig.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		p.render(PrimitiveType.TriangleFan);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texPig, Mesh p, float tx, float ty, float ra, GL10 gl, float scx, float scy) {
		texPig.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		// Scaling happens only when both factors differ from 1.0, so scx 2 with scy 1 draws
		// unscaled. The overload taking size uses either instead.
		if (scx != 1.0f && scy != 1.0f) {
			gl.glScalef(scx, scy, 1);
		}
		p.render(PrimitiveType.TriangleFan);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texPig, Mesh p, float tx, float ty, float ra, GL10 gl, float scx, float scy,
			int index) {
		texPig.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		if (scx != 1.0f && scy != 1.0f) {
			gl.glScalef(scx, scy, 1);
		}
		// The mesh holds consecutive four-vertex quads, so index 3 draws vertices 12 to 15.
		p.render(PrimitiveType.TriangleFan, index * 4, 4);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texPig, Mesh p, float tx, float ty, float ra, GL10 gl, int index) {

		texPig.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		p.render(PrimitiveType.TriangleFan, index * 4, 4);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texPig, Mesh p, float tx, float ty, float ra, float sc, GL10 gl, int index) {
		texPig.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		if (sc != 1.0f) {
			gl.glScalef(sc, sc, 1);
		}
		p.render(PrimitiveType.TriangleFan, index * 4, 4);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texPig, Mesh p, float tx, float ty, float ra, float sc, GL10 gl, int index,
			boolean flip) {
		texPig.bind();
		gl.glPushMatrix();
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		if (sc != 1.0f) {
			gl.glScalef(sc, sc, 1);
		}
		// Turning 180 degrees about y mirrors the quad horizontally after rotation and scaling.
		if (flip)
			gl.glRotatef(180, 0, 1, 0);

		p.render(PrimitiveType.TriangleFan, index * 4, 4);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texPig, Mesh p, float tx, float ty, float ra, float alpha, GL10 gl) {
		texPig.bind();
		gl.glPushMatrix();
		// The alpha is applied to every channel on a 0 to 255 scale, so 128 gives about 0.502 for
		// r, g, b and a. The color is not part of the matrix stack, so it is reset to white after
		// rendering or it would tint every later draw.
		gl.glColor4f((alpha) / 255, (alpha) / 255, (alpha) / 255, (alpha) / 255);
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		p.render(PrimitiveType.TriangleFan);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texPig, Mesh p, float tx, float ty, float ra, float alpha, GL10 gl, float scx,
			float scy) {
		texPig.bind();
		gl.glPushMatrix();
		gl.glColor4f((alpha) / 255, (alpha) / 255, (alpha) / 255, (alpha) / 255);
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		if (scx != 1.0f && scy != 1.0f) {
			gl.glScalef(scx, scy, 1);
		}
		p.render(PrimitiveType.TriangleFan);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture texPig, Mesh p, float tx, float ty, float ra, float alpha, float r, float g,
			float b, GL10 gl) {
		texPig.bind();
		gl.glPushMatrix();
		// Each channel is r/255 multiplied by alpha/255, so r = 255 with alpha = 127.5 gives 0.5.
		gl.glColor4f(r / 255 * alpha / 255, g / 255 * alpha / 255, b / 255 * alpha / 255, (alpha) / 255);
		gl.glTranslatef(tx / (400f), ty / (400f), 0);
		if (ra != 0)
			gl.glRotatef(-ra, 0, 0, 1);
		p.render(PrimitiveType.TriangleFan);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture t, Mesh m, float x, float y, float angle, float alpha, float r, float g,
			float b, GL10 gl, float size) {
		t.bind();
		gl.glPushMatrix();
		gl.glColor4f(r / 255 * alpha / 255, g / 255 * alpha / 255, b / 255 * alpha / 255, (alpha) / 255);
		gl.glTranslatef(x / (400f), y / (400f), 0);
		if (angle != 0)
			gl.glRotatef(-angle, 0, 0, 1);
		if (size != 1.0f) {
			gl.glScalef(size, size, 1);
		}
		m.render(PrimitiveType.TriangleFan);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	public static void renderPic(Texture t, Mesh m, float x, float y, float angle, float alpha, float r, float g,
			float b, GL10 gl, float size, float scx, float scy) {
		t.bind();
		gl.glPushMatrix();
		gl.glColor4f(r / 255 * alpha / 255, g / 255 * alpha / 255, b / 255 * alpha / 255, (alpha) / 255);
		gl.glTranslatef(x / (400f), y / (400f), 0);
		if (angle != 0)
			gl.glRotatef(-angle, 0, 0, 1);
		if (scx != 1.0f || scy != 1.0f) {
			gl.glScalef(scx, scy, 1);
		}
		// Size is applied on top of scx and scy, so the factors multiply: scx 2 with size 0.5
		// gives 1 in x.
		if (size != 1.0f) {
			gl.glScalef(size, size, 1);
		}

		m.render(PrimitiveType.TriangleFan);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}
}
