package com.sollelix.piggydropLITE;

import android.content.SharedPreferences;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PiggyDrop extends GameActivity implements GameListener{
	Texture font;
	Mesh letters;
	public static void renderPic ( Texture texture, Mesh mesh, float x, float y, float rotate,
			   float a, float r, float g, float b, GL10 gl, float sc, float width, float height, int sprite )
	{
		texture.bind( );
		gl.glPushMatrix( );
		// Colours and alpha run 0..255 and RGB is premultiplied by alpha, so r=255, a=128 gives
		// about 0.5 red at about 0.5 alpha.
		gl.glColor4f( r / 255f * a / 255f, g / 255f * a / 255f, b / 255f * a / 255f, a / 255f);
		// Positions are divided by 400 to get GL units, so x=200 becomes 0.5.
		gl.glTranslatef( x / 400f, y / 400f, 0 );
		if (rotate != 0)
		gl.glRotatef( -rotate, 0, 0, 1 );
		// The non-uniform scale is applied only when neither width nor height is 1.
		if (width != 1 && height != 1)
			gl.glScalef(width, height, 1f);
		if (sc != 1)
			gl.glScalef( sc, sc, 1f );
		// Each sprite owns four consecutive vertices in the mesh, so sprite 3 starts at vertex 12.
		mesh.render( Mesh.PrimitiveType.TriangleFan, sprite * 4, 4 );
		// Restores opaque white so later draws are not tinted by this colour.
		gl.glColor4f( 1, 1, 1, 1 );
		gl.glPopMatrix( );
	}
	
	public static void renderPic ( Texture texture, Mesh mesh, float x, float y, float rotate,
			   float a, float r, float g, float b, GL10 gl, float sc, int sprite )
	{
		texture.bind( );
		gl.glPushMatrix( );
		gl.glColor4f( r / 255f * a / 255f, g / 255f * a / 255f, b / 255f * a / 255f, a / 255f);
		gl.glTranslatef( x / 400f, y / 400f, 0 );
		if (rotate != 0)
		gl.glRotatef( -rotate, 0, 0, 1 );
		if (sc != 1)
			gl.glScalef( sc, sc, 1f );
		mesh.render( Mesh.PrimitiveType.TriangleFan, sprite * 4, 4 );
		gl.glColor4f( 1, 1, 1, 1 );
		gl.glPopMatrix( );
	}
	char[] textDecode;
	float textOffset;
	public void write(String _text, float x, float y, GL10 gl, float r, float g, float b) {
		textDecode = _text.toCharArray();
		textOffset = 0;

		for (int n = 0; n < textDecode.length; n++) {
			char _char = textDecode[n];
			// renderDecode3 advances the textOffset field, so each glyph is drawn right of the
			// last. write resets it to 0 per call, so two writes must not interleave.
			renderDecode3(_char, x, y, textOffset, gl, 255f, r, g, b, false, 0f, 0f, 0f, 0f, 1f);
		}
	}
	
	public void write(String _text, float x, float y, GL10 gl, float a, float r, float g, float b) {
		textDecode = _text.toCharArray();
		textOffset = 0;

		for (int n = 0; n < textDecode.length; n++) {
			char _char = textDecode[n];
			renderDecode3(_char, x, y, textOffset, gl, a, r, g, b, false, 0f, 0f, 0f, 0f, 1f);
		}
	}

	public void write(String _text, float x, float y, GL10 gl) {
		textDecode = _text.toCharArray();
		textOffset = 0;

		for (int n = 0; n < textDecode.length; n++) {
			char _char = textDecode[n];
			renderDecode3(_char, x, y, textOffset, gl, 255f, 0f, 0f, 0f,false, 0f, 0f, 0f, 0f, 1f);
		}
	}
	public void write(String _text, float x, float y, GL10 gl, float a, float r, float g,
			float b, boolean border, float a2, float r2, float g2, float b2) {
		textDecode = _text.toCharArray();
		textOffset = 0;
		for (int n = 0; n < textDecode.length; n++) {
			char _char = textDecode[n];
			renderDecode3(_char, x, y, textOffset, gl, a, r, g, b, border, a2, r2, g2, b2, 1f);
		}
	}
	public void write(String _text, float x, float y, GL10 gl, float a, float r, float g,
			float b, boolean border, float a2, float r2, float g2, float b2, float scaleFactor) {
		textDecode = _text.toCharArray();
		textOffset = 0;

		for (int n = 0; n < textDecode.length; n++) {
			char _char = textDecode[n];
			renderDecode3(_char, x, y, textOffset, gl, a, r, g, b, border, a2, r2, g2, b2, scaleFactor);
		}
	}
	// Draws one glyph from the font sheet and advances textOffset by its width
	void renderDecode3(char _char, float x, float y, float offset, GL10 gl, float a, float r,
			float g, float b, boolean border, float a2, float r2, float g2, float b2, float sc) {
		if (_char >= 'A' && _char <= 'Z') {
			// A-Z map to sprites 0..25, '1'..'9' to 26..34 and '0' to 35. Any other character
			// draws nothing but still advances by 15*0.7*sc.
			renderPic(font, letters, x + offset, y, 0, a, r, g, b,gl,sc, _char-65);
			textOffset += getSize( _char )*0.7f * sc;
		} else if ( _char >= 'a' && _char <= 'z' ) {
			// Lowercase reuses the uppercase glyph at 0.7 size, moved down 7*sc, and advances by
			// 0.48 of the width.
			renderPic(font, letters, x + offset,y-7f*sc, 0, a, r, g, b,gl,sc*0.7f, _char-97);
			textOffset += getSize( _char )*0.48f * sc;
		} else if (_char == '0') {
			renderPic(font, letters, x + offset, y, 0, a, r, g, b,gl,sc, 35);
			textOffset += getSize( _char ) * 0.7f * sc;
		} else if (_char > '0' && _char <= '9') {
			renderPic(font, letters, x + offset, y, 0, a, r, g, b,gl,sc, _char-48+25);
			textOffset += getSize( _char )*0.7f * sc;
		} else {
			textOffset += getSize( _char )*0.7f * sc;
		}
	}
	
	/**
	 * This sums the unscaled half widths, without the 0.7 or 0.48 factor that renderDecode3
	 * applies.
	 */
	int getSize( String _string ) {
		int size=0;
		char[] chars = _string.toCharArray();
		for ( int n = 0; n < _string.length( ); n++ )
			size += getSize( chars[n] );
		return size;
	}
	
	int getRealSize( String _string ) {
		int size=0;
		char[] chars = _string.toCharArray();
		for ( int n = 0; n < _string.length( ); n++ )
			size += getRealSize( chars[n] );
		return size;
	}
	
	int getSize(char _char) {
		int size;
		// Lowercase shares the uppercase width, and the table value is halved with integer
		// division, so 'A' gives 32.
		if ( _char >= 'a' && _char <= 'z' ) _char -= 32;
		switch ( _char ) {
	    	case 'A': size=65; break;
	    	case 'B': size=60; break;
	    	case 'C': size=60; break;
	    	case 'D': size=65; break;
	    	case 'E': size=60; break;
	    	case 'F': size=60; break;
	    	case 'G': size=70; break;
	    	case 'H': size=70; break;
	    	case 'I': size=50; break;
	    	case 'J': size=65; break;
	    	case 'K': size=60; break;
	    	case 'L': size=55; break;
	    	case 'M': size=80; break;
	    	case 'N': size=75; break;
	    	case 'O': size=75; break;
	    	case 'P': size=50; break;
	    	case 'Q': size=85; break;
	    	case 'R': size=60; break;
	    	case 'S': size=60; break;
	    	case 'T': size=70; break;
	    	case 'U': size=65; break;
	    	case 'V': size=65; break;
	    	case 'W': size=85; break;
	    	case 'X': size=75; break;
	    	case 'Y': size=65; break;
	    	case 'Z': size=70; break;
	    	case '0': size=60; break;
	    	case '1': size=40; break;
	    	case '2': size=55; break;
	    	case '3': size=55; break;
	    	case '4': size=60; break;
	    	case '5': size=55; break;
	    	case '6': size=55; break;
	    	case '7': size=60; break;
	    	case '8': size=55; break;
	    	case '9': size=55; break;
			default:size=30;break;
    	}
		return size / 2;
	}
	
	int getRealSize( char _char ) {
		float scale = 0.7f;
		if ( _char >= 'a' && _char <= 'z' ) {
			_char -= 32;
			scale = 0.48f;
		}
		int size;
		switch ( _char ) {
	    	case 'A': size=65; break;
	    	case 'B': size=60; break;
	    	case 'C': size=60; break;
	    	case 'D': size=65; break;
	    	case 'E': size=60; break;
	    	case 'F': size=60; break;
	    	case 'G': size=70; break;
	    	case 'H': size=70; break;
	    	case 'I': size=50; break;
	    	case 'J': size=65; break;
	    	case 'K': size=60; break;
	    	case 'L': size=55; break;
	    	case 'M': size=80; break;
	    	case 'N': size=75; break;
	    	case 'O': size=75; break;
	    	case 'P': size=50; break;
	    	case 'Q': size=85; break;
	    	case 'R': size=60; break;
	    	case 'S': size=60; break;
	    	case 'T': size=70; break;
	    	case 'U': size=65; break;
	    	case 'V': size=65; break;
	    	case 'W': size=85; break;
	    	case 'X': size=75; break;
	    	case 'Y': size=65; break;
	    	case 'Z': size=70; break;
	    	case '0': size=60; break;
	    	case '1': size=40; break;
	    	case '2': size=55; break;
	    	case '3': size=55; break;
	    	case '4': size=60; break;
	    	case '5': size=55; break;
	    	case '6': size=55; break;
	    	case '7': size=60; break;
	    	case '8': size=55; break;
	    	case '9': size=55; break;
			default:size=30;break;
    	}
		// This matches the renderDecode3 advance at sc=1 except for truncation. 'A' gives
		// (int)22.75 = 22 and 'a' gives (int)15.6 = 15.
		return (int) (size * 0.5f * scale);
	}
	
	// Builds one row of plates at height y with one or two holes, reusing unused plates where possible
	void createPlate( float y) {
		// Once scaleTimer reaches 0, every later row resets scaling to 0.
		if (scaleTimer > 0)
			scaleTimer--;
		else
			scaling = 0;
		float r = (float) Math.random();
		// The chance of a one-hole row is (scrollspeed-10)/6, so 13 gives 0.5, and 10 or less
		// always gives two holes while 16 or more always gives one.
		if ( r < (scrollspeed-10f)/6f ) {
			int i;
			float hole1X1, hole1X2;
			if ( y > -100000 ) {
				hole1X1 = (float) ( Math.random( )*440 );
				// The hole is 100 + scaling*40 wide, and the loop retries until it ends at or
				// before 480.
				hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
				while ( hole1X2 > 480 ) {
					hole1X1 = (float) ( Math.random( )*440 );
					hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
				}
			} else {
				// Deep rows use narrower holes of 90 + sca*30, with negative scaling clamped to 0.
				int sca = scaling; if ( sca < 0 ) sca = 0;
				hole1X1 = (float) ( Math.random( )*440 );
				hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 90 + sca*30 ) );
				while ( hole1X2 > 480 ) {
					hole1X1 = (float) ( Math.random( )*440 );
					hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 90 + sca*30 ) );
				}
			}
			boolean done = false;
			// Only the first unused plate is recycled, and a new one is appended only if none is
			// free, so each row takes exactly two or three plates.
			for ( i = 0; i < plates.size( ); i++ ) {
				plate p = plates.get(i);
				if ( p.unused && !done ) {
					p.unused = false;
					p.passed = false;
					p.frozen = freezing;
					p.adjust = false;
					// The row runs 0..480 and plates sit at -240..240, so the left plate starts 20
					// past the edge at -260.
					p.x = -260;
					p.y = y;
					p.w = 20 + hole1X1;
					if ( p.w > 40 ) {
						int c;
						// Widths are always 40 plus a multiple of 30, rounded up here. For
						// hole1X1=100, w=120 becomes 130 and x moves by -10, then by -15 below,
						// ending at -285.
						c = (int) (p.w-40)/30 + 1;
						p.x += p.w - (c*30+40);
						p.w = c*30+40;
					}
					else 
						p.w = 40;
					p.x -= 15;
					p.type = 0;
					p.level = level;
					if ( level == 5 )
						p.color = getRandomColor();
					p.tint = scaling;
					done = true;
				}
			}
			if (!done) {
				plate p = new plate();
				p.x = -260;
				p.y = y;
				p.w = 20 + hole1X1;
				if ( p.w > 40 ) {
					int c;
					c = (int) (p.w-40)/30 + 1;
					p.x += p.w - (c*30+40);
					p.w = c*30+40;
				}
				else 
					p.w = 40;
				p.x -= 15;
				p.type = 0;
				p.unused = false;
				p.passed = false;
				p.frozen = freezing;
				p.level = level;
				p.adjust = false;
				if ( level == 5 )
					p.color = getRandomColor();
				p.tint = scaling;
				plates.add( p );
			}
			
			done = false;
			for ( i = 0; i < plates.size( ); i++ ) {
				plate p = plates.get(i);
				if ( p.unused && !done ) {
					p.unused = false;
					p.passed = false;
					p.frozen = freezing;
					p.adjust = false;
					// The right plate starts at the hole end, and its widened part grows to the
					// right because x is not shifted.
					p.x = hole1X2 - 240;
					p.y = y;
					p.w = 480 - hole1X2 + 20;
					if ( p.w > 40 ) {
						int c;
						c = (int) (p.w-40)/30 + 1;
						p.w = c*30+40;
					}
					else 
						p.w = 40;
					p.type = 2;
					p.level = level;
					if ( level == 5 )
						p.color = getRandomColor();
					p.tint = scaling;
					done = true;
				}
			}
			if (!done) {
				plate p = new plate();
				p.x = hole1X2 - 240;
				p.y = y;
				p.w = 480 - hole1X2 + 20;
				if ( p.w > 40 ) {
					int c;
					c = (int) (p.w-40)/30 + 1;
					p.w = c*30+40;
				}
				else 
					p.w = 40;
				p.type = 2;
				p.unused = false;
				p.passed = false;
				p.frozen = freezing;
				p.level = level;
				p.adjust = false;
				if ( level == 5 )
					p.color = getRandomColor();
				p.tint = scaling;
				plates.add( p );
			}
		} else {
			int i;
			// In a two-hole row the first hole starts before 330, and the second starts after the
			// first with at least 70 of space left before 480.
			float hole1X1 = (float) ( Math.random( )*330 );
			float hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
			float hole2X1 = (float) ( hole1X2 + Math.random( )*( 480 - hole1X2 - 70) );
			float hole2X2 = (float) ( hole2X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
			
			// Retries until the holes are at least 40 apart and the second hole ends by 480.
			while ( hole2X1 - hole1X2 < 40 || hole2X2 > 480 ) {
				hole1X1 = (float) ( Math.random( )*330 );
				hole1X2 = (float) ( hole1X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
				hole2X1 = (float) ( hole1X2 + Math.random( )*( 480 -hole1X2 - 70) );
				hole2X2 = (float) ( hole2X1 + ( Math.random( )*0 + 100 + scaling*40 ) );
			}
			
			
			boolean done = false;
			for ( i = 0; i < plates.size( ); i++ ) {
				plate p = plates.get(i);
				if ( p.unused && !done ) {
					p.unused = false;
					p.passed = false;
					p.frozen = freezing;
					p.adjust = false;
					p.x = -260;
					p.y = y;
					p.w = 20f + hole1X1;
					if ( p.w > 40 ) {
						int c;
						c = (int) (p.w-40)/30 + 1;
						p.x += p.w - (c*30+40);
						p.w = c*30+40;
					}
					else 
						p.w = 40;
					p.x -= 15;
					p.type = 0;
					p.level = level;
					if ( level == 5 )
						p.color = getRandomColor();
					p.tint = scaling;
					done = true;
				}
			}
			if (!done) {
				plate p = new plate();
				p.x = -260;
				p.y = y;
				p.w = 20f + hole1X1;
				if ( p.w > 40 ) {
					int c;
					c = (int) (p.w-40)/30 + 1;
					p.x += p.w - (c*30+40);
					p.w = c*30+40;
				}
				else 
					p.w = 40;
				p.x -= 15;
				p.type = 0;
				p.unused = false;
				p.passed = false;
				p.frozen = freezing;
				p.level = level;
				p.adjust = false;
				if ( level == 5 )
					p.color = getRandomColor();
				p.tint = scaling;
				plates.add( p );
			}
			
			
			done = false;
			for ( i = 0; i < plates.size( ); i++ ) {
				plate p = plates.get(i);
				if ( p.unused && !done ) {
					p.unused = false;
					p.passed = false;
					p.frozen = freezing;
					p.adjust = false;
					p.x = hole1X2 - 240;
					p.y = y;
					p.w = hole2X1 - hole1X2;
					if ( p.w > 40 ) {
						int c;
						// The middle plate rounds down, without the +1, and moves x by half the
						// trimmed width. A gap of 105 gives w=100 and x -= 2.5.
						c = (int) (p.w-40)/30;
						p.x -= (p.w - (c*30+40)) / 2f;
						p.w = c*30+40;
					}
					else 
						p.w = 40;
					// Plate types are 0 for left, 1 for middle and 2 for right.
					p.type = 1;
					p.level = level;
					if ( level == 5 )
						p.color = getRandomColor();
					p.tint = scaling;
					done = true;
				}
			}
			if (!done) {
				plate p = new plate();
				p.x = hole1X2 - 240;
				p.y = y;
				p.w = hole2X1 - hole1X2;
				if ( p.w > 40 ) {
					int c;
					c = (int) (p.w-40)/30;
					p.x -= (p.w - (c*30+40)) / 2f;
					p.w = c*30+40;
				}
				else 
					p.w = 40;
				p.type = 1;
				p.unused = false;
				p.passed = false;
				p.frozen = freezing;
				p.level = level;
				p.adjust = false;
				if ( level == 5 ){
					p.color = getRandomColor();
				}
				p.tint = scaling;
				plates.add( p );
			}
			
			done = false;
			for ( i = 0; i < plates.size( ); i++ ) {
				plate p = plates.get(i);
				if ( p.unused && !done ) {
					p.unused = false;
					p.passed = false;
					p.frozen = freezing;
					p.adjust = false;
					p.x = hole2X2 - 240;
					p.y = y;
					p.w = 480 - hole2X2 + 20;
					if ( p.w > 40 ) {
						int c;
						c = (int) (p.w-40)/30 + 1;
						p.w = c*30+40;
					}
					else 
						p.w = 40;
					p.type = 2;
					p.level = level;
					if ( level == 5 )
						p.color = getRandomColor();
					p.tint = scaling;
					done = true;
				}
			}
			if (!done) {
				plate p = new plate();
				p.x = hole2X2 - 240;
				p.y = y;
				p.w = 480 - hole2X2 + 20;
				if ( p.w > 40 ) {
					int c;
					c = (int) (p.w-40)/30 + 1;
					p.w = c*30+40;
				}
				else 
					p.w = 40;
				p.type = 2;
				p.unused = false;
				p.passed = false;
				p.frozen = freezing;
				p.adjust = false;
				p.level = level;
				if ( level == 5 )
					p.color = getRandomColor();
				p.tint = scaling;
				plates.add( p );
			}
		}
	}
		
	private int[] getRandomColor() {
		double r = Math.random();
		int[] c = new int[4];
		if (r>0.83) {
			// There are six colours in bands of about one sixth, and an r of exactly 0 leaves the
			// colour black.
			c[0]=255;c[1]=0;c[2]=0;
		} else if (r>0.66) {
			c[0]=0;c[1]=255;c[2]=0;
		} else if (r>0.49) {
			c[0]=0;c[1]=0;c[2]=255;
		} else if (r>0.33) {
			c[0]=255;c[1]=255;c[2]=0;
		} else if (r>0.17) {
			c[0]=255;c[1]=0;c[2]=255;
		} else if (r>0) {
			c[0]=0;c[1]=255;c[2]=255;
		}
		// The fourth entry is a random whole number from 0 to 359.
		c[3]=(int)(Math.random()*360f);
		return c;
	}
	float scrollspeed;
	int scaleTimer;
	private int scaling;
	public void unlock(int i) {
		// i must be 0..8, or the array read throws before the i <= 1 test. Only indices 0 and 1
		// can be unlocked, and only while unlocked[i] is still nonzero.
		if ( unlocked[i] != 0 && i <= 1 ) {
			unlocking = true;
			news[i]=1;
			unlocked[i]=0;
			String newss = "";
			int j;
			// Both arrays are stored as comma-separated digits, such as "1,0,0,0,0,0,0,0,0".
			for (j = 0; j < news.length; j++) {
				newss += news[j];
				if (j != news.length-1)
					newss += ",";
			}
			editor.putString("news", newss);
			String unlock = "";
			for (j = 0; j < unlocked.length; j++) {
				unlock += unlocked[j];
				if (j != unlocked.length-1)
					unlock += ",";
			}
			editor.putString("unlock", unlock);
			// This needs editor to be set beforehand, and commit writes the values synchronously.
			editor.commit();
		}
	}
	public SharedPreferences.Editor editor;
	byte[] unlocked = new byte[9];
	byte[] news = new byte[9];
	boolean unlocking;
	private ArrayList<plate> plates;
	boolean freezing;
	plate p;
	int level;
}
