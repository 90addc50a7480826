package com.sollelix.piggydropLITE;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import com.sollelix.tools.Texture.TextureFilter;
import com.sollelix.tools.Texture.TextureWrap;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * The activity is its own GameListener. Loading builds every mesh and texture, so it needs a live
 * GL context, and stats must already be allocated.
 */
public class PiggyDrop extends GameActivity implements GameListener {
    Texture font, pigsheet, backgroundTexture, cloudTexture, sparkleTex, sparkleTex2, sparkleTex3, sky,
            editorTexture[] = new Texture[9], menubuttonTexture, buttonTexture, sunbeamstexture, about, boxen, schriftenTexture, scoreloopTex, black, white;
    private Texture etc;
    Mesh pig, tapToChange, button3, gras2, gras1, gras3, sunbeams, button, menubutton, letters, pigFrame2, pigFrame3, blackBox,
            pigFrame, clouds[] = new Mesh[10], specialButtons, scoreloop, schriften[] = new Mesh[5], fullVersion, fullTexture, twoswitch, triswitch, popUp, newStar, lavaPlateMesh;
    private Mesh specialField, specialField2;
    /**
     * resources used for loading
     */
    public Resources res;
    GameActivity _activity;
    float stats[][];
    int quality, chosenFigure;
    /**
     * The array list containing this stages plates
     */
    private ArrayList<plate> plates;
    /**
     * The array of all moving objects
     */
    private moveAbleObject objects[];
    /**
     * The array of all moving power ups
     */
    private moveAbleObject powerUPs[];
    /**
     * The array list containing all buttons
     */
    private ArrayList<button> buttons, previewButtons;
    private Mesh particleMesh;
    private Texture particleTexture;
    private moveAbleObject[] lavaplates;

    @Override
    /**
     * Loading the gaming ressources
     */
    public void Loading(GameActivity _activity, GL10 gl) {
        this._activity = _activity;
        // The viewport overhangs the screen by a third of its width on each side. With a 480 wide
        // screen, x starts at -160 and the width is 800, so the span runs from -160 to 640.
        gl.glViewport((int) (-_activity.getViewportWidth() * 0.3333333f), 0, (int) (_activity.getViewportWidth() * 1.6666666f), _activity.getViewportHeight());
        int textWidth;
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // The source colour is added unscaled, so texture colours must already be multiplied by
        // their alpha. Otherwise semi-transparent edges come out too bright.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // With depth testing off, overlap is decided only by the order in which meshes are drawn.
        gl.glDisable(GL10.GL_DEPTH_TEST);
        // Rows 0 to 8 of stats follow the same animal order as editorTexture below. The table must
        // hold at least 9 rows of 5 entries before this runs.
        Bitmap img;

        // pig
        stats[0][0] = 210;
        stats[0][1] = 10;
        stats[0][2] = 5;
        stats[0][3] = 4.9f;
        stats[0][4] = 150;
        // panda
        stats[1][0] = 240;
        stats[1][1] = 5;
        stats[1][2] = 2.5f;
        stats[1][3] = 4.6f;
        stats[1][4] = 300;
        // katze
        stats[2][0] = 125;
        stats[2][1] = 17.5f;
        stats[2][2] = 7.5f;
        stats[2][3] = 3;
        stats[2][4] = 150;
        // pinguin
        stats[3][0] = 160;
        stats[3][1] = 5;
        stats[3][2] = 10;
        stats[3][3] = 4.5f;
        stats[3][4] = 375;
        // teddy
        stats[4][0] = 200;
        stats[4][1] = 5;
        stats[4][2] = 5;
        stats[4][3] = 5.2f;
        stats[4][4] = 75;
        // drache
        stats[5][0] = 230;
        stats[5][1] = 3;
        stats[5][2] = 8;
        stats[5][3] = 4.2f;
        stats[5][4] = 150;
        // elefant
        stats[6][0] = 280;
        stats[6][1] = 2;
        stats[6][2] = 1.5f;
        stats[6][3] = 4;
        stats[6][4] = 150;
        // maulwurf
        stats[7][0] = 200;
        stats[7][1] = 7.5f;
        stats[7][2] = 5;
        stats[7][3] = 4.9f;
        stats[7][4] = 150;
        // tiger
        stats[8][0] = 230;
        stats[8][1] = 4;
        stats[8][2] = 3;
        stats[8][3] = 5;
        stats[8][4] = 150;

        // res must be set before any decodeResource call below.
        res = _activity.getContext().getResources();

        // This bitmap is decoded only to read its width. textWidth is passed to every sheet-based
        // createMesh2 call that follows.
        img = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_l);
        textWidth = img.getWidth();
        gras1 = createMesh2(gl, 0, 30, 682, 175, 10, 5, 480, 145, textWidth);
        gras3 = createMesh2(gl, 0, 0, 341, 145, 10, 160, 340, 100, textWidth);
        gras2 = createMesh2(gl, -2, 0, 602, 250, 0, 282, 512, 230, textWidth);
        sunbeams = createMesh2(gl, -512, 512, 1024, 1024);
        pig = createMesh2(gl, -30, 30, 60, 60);
        pigFrame = createMesh5(gl, -60, 60, 120, 120, 4, 4);
        pigFrame2 = createMesh5(gl, 60, 60, -120, 120, 4, 4);
        pigFrame3 = createMesh5(gl, -60, 60, 120, 120, 2, 2);
        clouds[0] = createMesh2(gl, -112, 62, 225, 125, (float) 21, (float) 6, (float) 220, (float) 172, textWidth);
        clouds[1] = createMesh2(gl, -112, 62, 225, 125, (float) 293, (float) 20, (float) 205, (float) 130, textWidth);
        clouds[2] = createMesh2(gl, -112, 62, 225, 125, (float) 25, (float) 206, (float) 210, (float) 162, textWidth);
        clouds[3] = createMesh2(gl, -112, 62, 225, 125, (float) 288, (float) 198, (float) 202, (float) 145, textWidth);
        clouds[4] = createMesh2(gl, -112, 62, 225, 125, (float) 303, (float) 337, (float) 120, (float) 110, textWidth);
        clouds[5] = createMesh2(gl, -70, 60, 140, 120, (float) 21, (float) 6, (float) 220, (float) 172, textWidth);
        clouds[6] = createMesh2(gl, -70, 60, 140, 120, (float) 293, (float) 20, (float) 205, (float) 130, textWidth);
        clouds[7] = createMesh2(gl, -70, 60, 140, 120, (float) 25, (float) 206, (float) 210, (float) 162, textWidth);
        clouds[8] = createMesh2(gl, -70, 60, 140, 120, (float) 288, (float) 198, (float) 202, (float) 145, textWidth);
        clouds[9] = createMesh2(gl, -70, 60, 140, 120, (float) 303, (float) 337, (float) 120, (float) 110, textWidth);
        specialField = createMesh2(gl, -65, 68, 130, 140, 8, 308, 199, 199, textWidth);
        specialField2 = createMesh2(gl, -43, 45, 86, 90, 220, 320, 150, 150, textWidth);
        specialButtons = createMesh5(gl, -65, 68, 130, 140, 4, 4);
        scoreloop = createMesh2(gl, 0, 0, 120, 74);
        particleMesh = createMesh5(gl, -0.5f, 0.5f, 1, 1, 2, 2);
        // The source offset steps by 104 while the height passed is 103. For example, i = 4 starts
        // at 416.
        for (int i = 0; i < schriften.length; i++)
            schriften[i] = createMesh2(gl, 0, 0, 512, 104, 0, i * 104, 512, 103, textWidth);
        fullVersion = createMesh2(gl, -100, 60, 270, 125, 14, 18, 270, 125, textWidth);
        tapToChange = createMesh2(gl, 50, -220, -100, -440, 405, 1, 105, 445, textWidth);
        newStar = createMesh2(gl, 0, 0, 100, 50, 297, 16, 200, 118, textWidth);
        twoswitch = createMesh2(gl, 0, 0, 50, 50, 117, 171, 45, 45, textWidth);
        triswitch = createMesh2(gl, 0, 0, 30, 50, 117, 171, 45, 45, textWidth);
        popUp = createMesh2(gl, -180, 140, 360, 280, 2, 3, 400, 300, textWidth);
        blackBox = createMesh2(gl, 0, 0, 2, 2, 2, 3, 400, 300, textWidth);
        fullTexture = createMesh2(gl, -0.5f, 0.5f, 1, 1);
        letters = createMesh5(gl, 0, 0, 30, 30, 6, 6);
        button3 = createMesh2(gl, 0, 90, 345, 90, 25, 315, 460, 105, textWidth);
        lavaPlateMesh = createMesh5(gl, -100, 100, 200, 200, 2, 2);

        button = createMesh5(gl, -35, 35, 70, 70, 4, 4);
        menubutton = createMesh5(gl, -35, 35, 70, 70, 2, 2);


        // The collections are created only on the first call, so a later Loading keeps existing
        // plates, objects, power ups and lava plates.
        if (plates == null)
            plates = new ArrayList<plate>();
        if (buttons == null)
            buttons = new ArrayList<button>();
        if (previewButtons == null)
            previewButtons = new ArrayList<button>();
        // These are fixed capacities: 150 objects, 10 power ups and 100 lava plates. Growing them
        // means changing these sizes.
        if (objects == null)
            objects = new moveAbleObject[150];
        if (powerUPs == null)
            powerUPs = new moveAbleObject[10];
        if (lavaplates == null)
            lavaplates = new moveAbleObject[100];
        // Each button's frame equals its index in buttons, so list order and frame numbers must
        // stay in step.
        button b;
        b = new button();
        // A width of 345 starting at -172 spans -172 to 173, centred on x = 0.
        b.x = -172;
        b.y = 0;
        b.width = 345;
        b.height = 90;
        b.frame = 0;
        buttons.add(b);
        b = new button();
        // The three 120 wide buttons at y = -355 sit at x = -230, -60 and 110. Their x steps by
        // 170, leaving a 50 unit gap between them.
        b.x = -230;
        b.y = -355;
        b.width = 120;
        b.height = 66;
        b.frame = 1;
        buttons.add(b);
        b = new button();
        b.x = -60;
        b.y = -355;
        b.width = 120;
        b.height = 66;
        b.frame = 2;
        buttons.add(b);
        b = new button();
        b.x = 180;
        b.y = -400;
        b.width = 60;
        b.height = 60;
        b.frame = 3;
        buttons.add(b);
        b = new button();
        b.x = -240;
        b.y = -400;
        b.width = 60;
        b.height = 60;
        b.frame = 4;
        buttons.add(b);
        b = new button();
        // This frame 5 button has exactly the same rectangle as frame 0.
        b.x = -172;
        b.y = 0;
        b.width = 345;
        b.height = 90;
        b.frame = 5;
        buttons.add(b);
        b = new button();
        b.x = 110;
        b.y = -355;
        b.width = 120;
        b.height = 66;
        b.frame = 6;
        buttons.add(b);

        Bitmap i = BitmapFactory.decodeResource(res, R.drawable.lv5hg_h1);
        // Wrap lets texture coordinates outside 0 to 1 repeat. With linear filtering, edge texels
        // also blend with the opposite edge.
        black = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
        i = BitmapFactory.decodeResource(res, R.drawable.lv5hg_h2);
        white = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);

        i = BitmapFactory.decodeResource(res, R.drawable.knoepfe);
        buttonTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
        i = BitmapFactory.decodeResource(res, R.drawable.knoepfemenue);
        menubuttonTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
        i = BitmapFactory.decodeResource(res, R.drawable.sonnenstrahlen);
        sunbeamstexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);

        // A quality below 2 loads the _l background, anything higher the _mh one. textWidth above
        // is always measured on the _l sheet, whichever is loaded here.
        if (quality < 2)
            i = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_l);
        else
            i = BitmapFactory.decodeResource(res, R.drawable.startbildschirm_mh);
        backgroundTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap,
                TextureWrap.Wrap);

        i = BitmapFactory.decodeResource(res, R.drawable.himmel);
        sky = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap,
                TextureWrap.Wrap);

        i = BitmapFactory.decodeResource(res, R.drawable.schwein);
        // ClampToEdge keeps linear filtering at a sheet border from sampling the opposite border.
        pigsheet = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.fontkl);
        font = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.wolken);
        cloudTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);

        // Entries 0 to 8 must keep the animal order used by the stats rows.
        i = BitmapFactory.decodeResource(res, R.drawable.schweinlauf);
        editorTexture[0] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.pandalauf);
        editorTexture[1] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.katzelauf);
        editorTexture[2] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.pinguinlauf);
        editorTexture[3] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.teddylauf);
        editorTexture[4] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.drachelauf);
        editorTexture[5] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.elefantlauf);
        editorTexture[6] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.maulwurflauf);
        editorTexture[7] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.tigerlauf);
        editorTexture[8] = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);

        // This runs only after stats and every editorTexture entry are filled in.
        setStatistics(chosenFigure, gl);

        i = BitmapFactory.decodeResource(res, R.drawable.sparkle);
        sparkleTex = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
        i = BitmapFactory.decodeResource(res, R.drawable.sparkle2);
        sparkleTex2 = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);
        i = BitmapFactory.decodeResource(res, R.drawable.sparkle3);
        sparkleTex3 = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Wrap, TextureWrap.Wrap);

        i = BitmapFactory.decodeResource(res, R.drawable.about);
        about = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.boxen);
        boxen = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.partikel);
        particleTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.etc);
        etc = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.schriften);
        schriftenTexture = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        i = BitmapFactory.decodeResource(res, R.drawable.scoreloop);
        scoreloopTex = new Texture(gl, i, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);

        // This frees only the last decoded bitmap, so i must not be used after this line.
        i.recycle();
    }


}
