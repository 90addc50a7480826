package com.sollelix.piggydropLITE;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.admob.android.ads.AdView;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import javax.microedition.khronos.opengles.GL10;

public class PiggyDrop extends GameActivity implements GameListener {

	private static com.scoreloop.client.android.core.model.Score score;
	Mesh loading;
	Texture loadingtexture;
	int mode;
	private boolean phys;
	public Resources res;
	Mesh scoreloop;
	private boolean setAdSize;
	private boolean setFullSize;
	private boolean showFps;
	private boolean submitScore;
	byte[] unlocked = new byte[9];
	byte[] news = new byte[9];
	public int[] HighScore;
	public String[] HighScoreName;
	public int[] HighScoreFigure;
	private AdView adView;
	private Handler handler;
	private Handler handler2;
	ScoresController myScoresController;
	boolean request;
	boolean sound;
	boolean vibration;
	int quality;
	int particles;
	float b;
	User myUser;
	
	/**
	 * Both outcomes fill message1 and message2 before popup 5 is raised, so the popup shows the
	 * text just set.
	 */
	private class ScoreSubmitObserver implements RequestControllerObserver {
		
		@Override
		public void requestControllerDidFail(RequestController aRequestController, Exception anException) {
			message1 = "Error";
			message2 = anException.getMessage();
        	activatePopUp(5);
		}
		
		@Override
		public void requestControllerDidReceiveResponse(RequestController aRequestController) {
			message1 = "Successfully uploaded";
			message2 = "your top score";
        	activatePopUp(5);
		}
		
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setGameListener(this);
		
		setContentView(glSurface);
		
		ScoreloopManager.init(this);
		
		LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		
		adView = new AdView(this) {
			@Override
			public void setGoneWithoutAd(boolean f) {
				if (f != true) {
					if (adView.getVisibility() == View.INVISIBLE) {
						setFullSize = true;
					}
					Log.d("Piggy Drop","Full size and stuff");
					request = true;
				} else if (f == true) {
					setAdSize = true;
					adView.setVisibility(View.VISIBLE);
					Log.d("Piggy Drop","Ads size and stuff");
				}	
			}
		};
		adView.setLayoutParams(tlp);
		adView.setBackgroundColor(0x00000000);
		adView.setPrimaryTextColor(0xFFFFFF);
		adView.setSecondaryTextColor(0xCCCCCC);
		
		// The ad starts hidden and is revealed by setGoneWithoutAd or by message 0 on handler.
		adView.setVisibility(View.INVISIBLE);
		adView.requestFreshAd();
		adView.setAdListener(new AdListener());
		adView.setRequestInterval(10);
		adView.requestFreshAd();
		glSurface.requestFocus();
		
		addContentView(adView, tlp);
		
		// Handlers created here are bound to the main thread's looper, so messages posted from the
		// GL thread run their view and network calls on the main thread.
		handler = new Handler() {
	        
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
	            
	            if (msg.what == 0) {
	            	adView.setVisibility(View.VISIBLE);
            		adView.requestFreshAd();
	            }
	            
	        }
	        
	    };
		
	    
	    myUser = Session.getCurrentSession().getUser();
		myScoresController = new ScoresController(new ScoresControllerObserver());
		myScoresController.setSearchList(SearchList.getDefaultScoreSearchList());
		myScoresController.setMode(0);
	    
	    handler2 = new Handler() {
	        
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
	            
	            // Message codes: 0 submits the top local score and then loads the user's page. 1
	            // and 4 load the user's page, 2 loads the next page, 3 the previous page, 5 the
	            // page from rank 1, and 6 the page from rank 250. Each page holds 10 entries.
	            if (msg.what == 0) {
	            	// The best local score is sent as the value, and its figure is sent as the
	            	// level.
	            	com.scoreloop.client.android.core.model.Score score = new com.scoreloop.client.android.core.model.Score(new Double(HighScore[0]), null);
	            	score.setLevel(HighScoreFigure[0]);
	            	ScoreController myScoreController = new ScoreController(new ScoreSubmitObserver());
	        		myScoreController.submitScore(score);
					
	            	myScoresController.setRangeLength(10);
	            	myScoresController.loadRangeForUser(myUser);
	            } else if (msg.what == 1) {
	    			myScoresController.setRangeLength(10);
	            	myScoresController.loadRangeForUser(myUser);
	            } else if (msg.what == 2) {
	    			myScoresController.setRangeLength(10);
	    			myScoresController.loadNextRange();
	            } else if (msg.what == 3) {
	    			myScoresController.setRangeLength(10);
	    			myScoresController.loadPreviousRange();
	            } else if (msg.what == 4) {
	    			myScoresController.setRangeLength(10);
	    			myScoresController.loadRangeForUser(myUser);
	            } else if (msg.what == 5) {
	    			myScoresController.setRangeLength(10);
	    			myScoresController.loadRangeAtRank(1);
	            } else if (msg.what == 6) {
	    			myScoresController.setRangeLength(10);
	    			myScoresController.loadRangeAtRank(250);
	            }
	            
	            
	        }
	        
	    };
        
    }
	
	/**
	 * Corners are used as given, with no /400 scaling. Pass them in the order that matches texture
	 * corners (0,0), (1,0), (1,1), (0,1).
	 */
	public static Mesh updateMesh (GL10 _gl, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        Mesh aux = new Mesh (_gl,4,false,true,false);
        
        aux.texCoord(0.0f,0.0f);
        aux.vertex (x1,y1,0.0f);
        aux.texCoord(1.0f,0.0f);
        aux.vertex (x2,y2,0.0f);
        aux.texCoord(1.0f,1.0f);
        aux.vertex (x3,y3,0.0f);
        aux.texCoord(0.0f,1.0f);
        aux.vertex (x4,y4,0.0f);
        
        return aux;   
    }
	
	/**
	 * Positions are divided by 400, and y grows upward, so height is subtracted. The loading mesh
	 * (-240, 400, 480, 800) spans (-0.6, 1) to (0.6, -1).
	 */
	public static Mesh createMesh2 (GL10 _gl, float x, float y, float width, float height) {
        Mesh aux = new Mesh (_gl,4,false,true,false);
        
        aux.texCoord(0.0f,0.0f);
        aux.vertex(x/400.0f,y/400.0f,0.0f);
        aux.texCoord(1.0f,0.0f);
        aux.vertex((x+width)/400.0f,y/400.0f,0.0f);
        aux.texCoord(1.0f,1.0f);
        aux.vertex((x+width)/400.0f,(y-height)/400.0f,0.0f);
        aux.texCoord(0.0f,1.0f);
        aux.vertex(x/400.0f,(y-height)/400.0f,0.0f);
        
        return aux;   
    }
	
	public static Mesh createMesh2 (GL10 _gl, float x, float y, float width, float height, float x2, float y2, float w2, float h2, float bit) {
		// The scaling cancels: x2/(512/bit)/bit equals x2/512, so texture coordinates are pixel
		// positions on a 512-pixel atlas. For example, x2 = 128 gives 0.25. bit must be nonzero.
		x2/=512.0f/bit;
		y2/=512.0f/bit;
		w2/=512.0f/bit;
		h2/=512.0f/bit;
        Mesh aux = new Mesh (_gl,4,false,true,false);
        
        aux.texCoord(x2/bit,y2/bit);
        aux.vertex(x/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bit,y2/bit);
        aux.vertex((x+width)/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bit,(y2+h2)/bit);
        aux.vertex((x+width)/400.0f,(y-height)/400.0f,0.0f);
        aux.texCoord(x2/bit,(y2+h2)/bit);
        aux.vertex(x/400.0f,(y-height)/400.0f,0.0f);
        
        return aux;   
    }
	
	public static Mesh createMesh2 (GL10 _gl, float x, float y, float width, float height, float x2, float y2, float w2, float h2, float bitx, float bity) {
		x2/=512.0f/bitx;
		y2/=512.0f/bity;
		w2/=512.0f/bitx;
		h2/=512.0f/bity;
        Mesh aux = new Mesh (_gl,4,false,true,false);
        
        aux.texCoord(x2/bitx,y2/bity);
        aux.vertex(x/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bitx,y2/bity);
        aux.vertex((x+width)/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bitx,(y2+h2)/bity);
        aux.vertex((x+width)/400.0f,(y-height)/400.0f,0.0f);
        aux.texCoord(x2/bitx,(y2+h2)/bity);
        aux.vertex(x/400.0f,(y-height)/400.0f,0.0f);
        
        return aux;   
    }
	
	public static Mesh createMesh4 (GL10 _gl, float x, float y, float width, float height, float x2, float y2, float w2, float h2, float bit) {
		// Same as createMesh2, but over a 1024-pixel atlas: x2 = 256 gives 0.25.
		x2/=1024.0f/bit;
		y2/=1024.0f/bit;
		w2/=1024.0f/bit;
		h2/=1024.0f/bit;
        Mesh aux = new Mesh (_gl,4,false,true,false);
        
        aux.texCoord(x2/bit,y2/bit);
        aux.vertex(x/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bit,y2/bit);
        aux.vertex((x+width)/400.0f,y/400.0f,0.0f);
        aux.texCoord((x2+w2)/bit,(y2+h2)/bit);
        aux.vertex((x+width)/400.0f,(y-height)/400.0f,0.0f);
        aux.texCoord(x2/bit,(y2+h2)/bit);
        aux.vertex(x/400.0f,(y-height)/400.0f,0.0f);
        
        return aux;   
    }
	
	public static Mesh createMesh5 (GL10 _gl, float x, float y, float width, float height, float o, float ox) {
		
		// Four vertices per quad, one quad per (v, l) pair. Every quad covers the same screen
		// rectangle; only its texture window moves.
		int u = (int) (4 * o * ox);
        Mesh aux = new Mesh (_gl,u,false,true,false);
        
        for (int v = 0; v < o; v++) {
        	for (int l = 0; l < ox; l++) {
                aux.texCoord(0.0f + 1.0f*l/o,0.0f + 1.0f*v/ox);
                aux.vertex(x/400.0f,y/400.0f,0.0f);
                aux.texCoord(1.0f/o + 1.0f*l/o,0.0f + 1.0f*v/ox);
                aux.vertex((x+width)/400.0f,y/400.0f,0.0f);
                aux.texCoord(1.0f/o + 1.0f*l/o,1.0f/ox + 1.0f*v/ox);
                aux.vertex((x+width)/400.0f,(y-height)/400.0f,0.0f);
                aux.texCoord(0.0f + 1.0f*l/o,1.0f/ox + 1.0f*v/ox);
                aux.vertex(x/400.0f,(y-height)/400.0f,0.0f);
        	}
        }
        return aux;   
    }

	//preloading
	String currentHighscore;
	GL10 _gl;
    int chosenFigure;
    public SharedPreferences settings;
    public SharedPreferences.Editor editor;
	public void setup (GameActivity _gameActivity, GL10 _gl) {
    	
		this._gl = _gl;
		settings = getSharedPreferences("settings", 0);
		String a = settings.getString("h", "0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;0,Unnamed,0;");
		// The stored string holds ten "score,name,figure;" entries. With a limit of 10 the last
		// piece keeps its trailing ";", so "0,Unnamed,0;" splits into "0", "Unnamed", "0;" and the
		// semicolon is stripped below. Fewer than ten entries, or fewer than three fields, throws
		// here.
		String[] aux = a.split(";", 10);
		for (int i = 0; i < 10; i++) {
			String[] aux2 = aux[i].split(",");
			aux2[2]=aux2[2].replace(";", "");
			aux2[0]=aux2[0].replace(",", "");aux2[1]=aux2[1].replace(",", "");

			HighScore[i] = Integer.parseInt(aux2[0]);
			HighScoreName[i] = aux2[1];
			HighScoreFigure[i] = Integer.parseInt(aux2[2]);
		}
				
		sound = 				settings.getBoolean("sound", false);
		vibration = 			settings.getBoolean("vib", true);
		quality = 				settings.getInt("qual", 1);
		particles = 			settings.getInt("part", 1);
		phys = 					settings.getBoolean("menu", true);
		showFps = 				settings.getBoolean("fps", false);
		currentHighscore = 		settings.getString("name", "Unnamed");
		chosenFigure = 			settings.getInt("figure", 0);
		editor = settings.edit();

		String ss = settings.getString("unlock", "0,1,1,1,1,1");
		String sss[] = ss.split(",");
		for (int i = 0; i < unlocked.length; i++) {
			unlocked[i] = 1;
		}
		// Entries missing from the stored list stay at the default of 1. A list longer than nine
		// entries throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < sss.length; i++) {
			unlocked[i] = Byte.parseByte(sss[i]);
		}
		unlocked[0] = 0;
		
		String newss = settings.getString("news", "0,0,0,0,0,0");
		String newsss[] = newss.split(",");
		for (int i = 0; i < news.length; i++) {
			news[i] = 0;
		}
		for (int i = 0; i < newsss.length; i++) {
			news[i] = Byte.parseByte(newsss[i]);
		}
		
		unlocked[0] = 0;
		// Whatever was stored, only index 1 keeps its saved value after this: index 0 is always 0
		// and indices 2 to 8 are always 1.
		for (int i = 2; i < unlocked.length; i++) {
			unlocked[i] = 1;
		}
		
		// Likewise, news entries 2 to 8 are always 0; only indices 0 and 1 come from storage.
		for (int i = 2; i < news.length; i++) {
			news[i] = 0;
		}

		mode = 0;
		
		loading = createMesh2(_gl,-240,400,480,800);
		
		try {
			if (res == null) res = _gameActivity.getContext().getResources();
			Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.loadingscreen);
			loadingtexture = new Texture(_gl, bitmap, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, Texture.TextureWrap.Wrap, Texture.TextureWrap.Wrap);
			// The bitmap is released once the Texture has been built from it.
			bitmap.recycle();
		} catch (Exception e) {
			// Without the loading texture nothing can be drawn, so the process ends.
			System.exit(-1);
		}
		
		renderLoadingScreen(_gameActivity, _gl);
		
    }

}
