package com.sollelix.piggydropLITE;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import com.sollelix.tools.Texture.TextureFilter;
import com.sollelix.tools.Texture.TextureWrap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Activity that also acts as its own GameListener. Its textures live in fixed-size arrays that
 * every quality loader fills at the same indices, so one dispose routine covers any level.
 */
public class PiggyDrop extends GameActivity implements GameListener{

    // game stuff
    double elapsed;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, reset at the end of loading.
     */
    long mLastTime2;
    // drawnable objects
    Mesh platformMesh,backgroundMesh,gameint1,gameint2;
    // Textures
    Texture[] backgroundTexturesHigh = new Texture[5];
    /**
     * Slot 4 holds the lv4v3 image, while lv4v1 and lv4v2 go to hg_vs2. Keep this mapping
     * identical in all four loaders, because callers index by slot, not by quality.
     */
    Texture[] hg_vs = new Texture[5];
    Texture[] hg_vs2 = new Texture[2];
    Texture[] platforms = new Texture[8];
    
    Texture lavaPlate,glow,gameint;
    public Resources res;
    // preferences
	public SharedPreferences.Editor editor;
	/**
	 * After loading this is always 0 to 3. Any stored value other than 1, 2 or 3 becomes 0 in the
	 * ultra low loader.
	 */
	int quality;
	private boolean skip;
	
	// quality: 3 = high, 2 = medium, 1 = low, anything else = ultra low
	private void LoadGameResources(Resources res,GL10 gl)
	{
		
		// The quality-specific textures are loaded first. The meshes and shared textures below are
		// the same at every level.
		if(quality==3){
			LoadHighQuality(res,gl);
		}
		else if(quality==2){
			LoadMediumQuality(res,gl);
		}
		else if(quality==1){
			LoadLowQuality(res,gl);
		}
		else{
			LoadUltraLowQuality(res,gl);
		}
				
		// These meshes and textures are created through the gl passed in, so loading has to run
		// where that GL context is current.
		platformMesh = this.createMesh5(gl, -1.0f, 30.0f, 32.0f, 30.0f, 2, 2);
		// Load Background
		backgroundMesh = this.createMesh5(gl, -480.0f/2-1, 802.0f/2, 482.0f, 802.0f,2,2);
		// 480 of the 512 texture units across are used, and the atlas size passed is 512 by 256.
		gameint1 = this.createMesh2(gl, -240.0f,2.0f,480.0f,40.0f,0.0f,2.0f,512.0f,40.0f,512,256);
		// Same 512 by 256 atlas as gameint1, using a taller band of it.
		gameint2 = this.createMesh2(gl, -240.0f,140.0f,480.0f,140.0f,0.0f,84.0f,512.0f,280.0f,512,256);
		// Platform textures do not depend on quality, so they are loaded once here for every
		// level.
		Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.p1);
		platforms[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p2);
		platforms[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p3);
		platforms[2] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p4);
		platforms[3] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p5);
		platforms[4] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p6);
		platforms[5] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.peis);
		platforms[6] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.peis2);
		platforms[7] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
	
		bitmap = BitmapFactory.decodeResource(res, R.drawable.p5glow);
		glow = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.gameint);
		gameint = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap.recycle();
		// Restarts timing after the uploads, so the time spent decoding and uploading is not
		// counted as elapsed game time.
		mLastTime2 = System.currentTimeMillis();
		elapsed = 0;		
		skip = true;
		// Writes any pending preference edits, including a quality level. editor must be set
		// before this method runs.
		editor.commit();
	}
	/**
	 * Always calls DisposeHighQuality whatever the level, because every loader fills the same
	 * fields that it releases.
	 */
	private void DisposeGameResources(){
		DisposeHighQuality();
		platformMesh.dispose();
		backgroundMesh.dispose();
		gameint1.dispose();
		gameint2.dispose();
		platforms[0].dispose();
		platforms[1].dispose();
		platforms[2].dispose();
		platforms[3].dispose();
		platforms[4].dispose();
		platforms[5].dispose();
		platforms[6].dispose();
		glow.dispose();
		gameint.dispose();
	}
	/**
	 * Sets quality to 3 itself, so a direct call still leaves quality consistent with the textures
	 * in place.
	 */
	private void LoadHighQuality(Resources res2,GL10 gl){
		// Load Background
		quality = 3;
		Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v1_h);
		hg_vs[0] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v2_h);
		hg_vs[1] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v3_h);
		hg_vs[2] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v4_h);
		hg_vs[3] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v3_h);
		hg_vs[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v1_h);
		hg_vs2[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v2_h);
		hg_vs2[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
				
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1h_h);
		backgroundTexturesHigh[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv2h_h);
		backgroundTexturesHigh[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv3h_h);
		backgroundTexturesHigh[2] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4h_h);
		backgroundTexturesHigh[3] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv5h_h);
		backgroundTexturesHigh[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
	
		// The same lava image is used at every quality level. It alone clamps to the edge instead
		// of wrapping, and the other loaders keep that difference.
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lavaplattformen);
		lavaPlate = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
		bitmap.recycle();	
		
	}
	/**
	 * Releases hg_vs, hg_vs2, backgroundTexturesHigh and lavaPlate, whichever loader created them.
	 */
	private void DisposeHighQuality(){
			
	
		hg_vs[0].dispose();
		hg_vs[1].dispose();
		hg_vs[2].dispose();
		hg_vs[3].dispose();
		hg_vs[4].dispose();
		hg_vs2[0].dispose();
		hg_vs2[1].dispose();
	
		backgroundTexturesHigh[0].dispose();
		backgroundTexturesHigh[1].dispose();
		backgroundTexturesHigh[2].dispose();
		backgroundTexturesHigh[3].dispose();
		backgroundTexturesHigh[4].dispose();
	
		lavaPlate.dispose();
		
	}
	/**
	 * Mirrors LoadHighQuality slot for slot, with the _m drawables.
	 */
	private void LoadMediumQuality (Resources res2,GL10 gl){
		// Load Background
		quality = 2;
		Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v1_m);
		hg_vs[0] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v2_m);
		hg_vs[1] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v3_m);
		hg_vs[2] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v4_m);
		hg_vs[3] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v3_m);
		hg_vs[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v1_m);
		hg_vs2[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v2_m);
		hg_vs2[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
				
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1h_m);
		backgroundTexturesHigh[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv2h_m);
		backgroundTexturesHigh[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv3h_m);
		backgroundTexturesHigh[2] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4h_m);
		backgroundTexturesHigh[3] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv5h_m);
		backgroundTexturesHigh[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
	
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lavaplattformen);
		lavaPlate = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
		bitmap.recycle();
	}
	/**
	 * Mirrors LoadHighQuality slot for slot, with the _l drawables.
	 */
	private void LoadLowQuality(Resources res2,GL10 gl){
		// Load Background
		quality = 1;
		Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v1_l);
		hg_vs[0] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v2_l);
		hg_vs[1] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v3_l);
		hg_vs[2] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v4_l);
		hg_vs[3] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v3_l);
		hg_vs[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v1_l);
		hg_vs2[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v2_l);
		hg_vs2[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
				
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1h_l);
		backgroundTexturesHigh[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv2h_l);
		backgroundTexturesHigh[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv3h_l);
		backgroundTexturesHigh[2] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4h_l);
		backgroundTexturesHigh[3] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv5h_l);
		backgroundTexturesHigh[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
	
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lavaplattformen);
		lavaPlate = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
		bitmap.recycle();
	}
	/**
	 * Fallback for any quality value not matched above. It stores 0, so a later reload takes this
	 * branch again.
	 */
	private void LoadUltraLowQuality(Resources res2,GL10 gl){
		// Load Background
		quality = 0;
		Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v1_ul);
		hg_vs[0] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v2_ul);
		hg_vs[1] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v3_ul);
		hg_vs[2] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1v4_ul);
		hg_vs[3] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v3_ul);
		hg_vs[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v1_ul);
		hg_vs2[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4v2_ul);
		hg_vs2[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
				
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv1h_ul);
		backgroundTexturesHigh[0] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv2h_ul);
		backgroundTexturesHigh[1] = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv3h_ul);
		backgroundTexturesHigh[2] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv4h_ul);
		backgroundTexturesHigh[3] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lv5h_ul);
		backgroundTexturesHigh[4] = new Texture(gl,bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
	
		bitmap = BitmapFactory.decodeResource(res, R.drawable.lavaplattformen);
		lavaPlate = new Texture(gl, bitmap, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
		bitmap.recycle();
	}
}
