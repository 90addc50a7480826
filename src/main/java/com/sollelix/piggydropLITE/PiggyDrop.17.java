package com.sollelix.piggydropLITE;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;

import javax.microedition.khronos.opengles.GL10;

/**
 * Game screen and physics for the falling pig. Screen y grows downward: 400 is the bottom edge and
 * -300 is near the top. Positions are offset by scroll.
 */
public class PiggyDrop extends GameActivity implements GameListener {

    private int kFrame;
    Texture[] backgroundTexturesHigh = new Texture[5];
    Texture[] hg_vs = new Texture[5];
    Texture[] hg_vs2 = new Texture[2];


    Mesh backgroundMesh, fullTexture;
    int bg1F, bg2F;
    float bg1y, bg2y, bg3y, bg4y;
    int particles;

    double elapsed;         //Time since last update


    float maxCharge;

    int level, starCount;
    int pigMode;
    float pigX, pigY, pigVx, pigVy;
    float pigG, pigAGround, pigAAir, bounce, rotate;

    private float wallTimer;

    float roboTimer;
    boolean robo;
    private boolean scratch;

    float fireTimer;               //Timer for the fire effect (change the max depending of the particles estate)

    //Power: Fire:
    boolean burning;               //If the pig is burning
    float burnTimer;               //Time that will burn

    //Power: Aura
    boolean aura;                  //If the aura power is on
    float auraTimer;

    float aurasTimer;               //Timer for the auras effect: change the max depending on the particles estate

    //Mole power
    float moleTimer;               //Time left for the mole warp
    float platformDestructionTimer; //Time left while the power up is being used
    boolean platformDestruction;   //Whether the power is active

    //Fart power
    private boolean fart;
    float fartTimer;
    private float kungFuT;
    private boolean kungFu;
    float freezingTimer, freezingDistance;
    float scroll;
    int chosenFigure;

    int mode;

    int pFrame;
    int walkFrame;

    public float pFrameTimer;

    float facing;
    float specialCharge;

    private double roboT;
    private moveAbleObject[] powerUPs;


    /**
     * Spawns as many sparks as strength (a fractional strength rounds up, since i < strength).
     * Spawns none when particles is 0 or below.
     */
    void createFireSpark(float x, float y, float strength) {
        if (particles > 0) {
            for (int i = 0; i < strength; i++) {
                addObject(x, y, (float) (Math.random() * 20 - 10), (float) (Math.random() * 40 + 10), 0, 11, 0, 0, 0, 0, 0, true, false);
            }
        }
    }

    /**
     * Draws three layers. The far layer scrolls at a quarter of scroll and the near layers at
     * half. It also keeps level and starCount in step with bg3y.
     */
    public void renderBg(GL10 gl) {
        //Render background (the last argument selects the sprite)
        if (bg2y > -3200) {
            renderPic(backgroundTexturesHigh[0], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 0);
        } else if (bg2y == -3200) {
            renderPic(backgroundTexturesHigh[0], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 2);
        } else if (bg2y > -8000) {
            renderPic(backgroundTexturesHigh[1], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 0);
        } else if (bg2y == -8000) {
            renderPic(backgroundTexturesHigh[1], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 2);
        } else if (bg2y > -12800) {
            renderPic(backgroundTexturesHigh[2], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 0);
        } else if (bg2y == -12800) {
            renderPic(backgroundTexturesHigh[2], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 2);
        } else if (bg2y > -17600) {
            renderPic(backgroundTexturesHigh[3], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 0);
        } else if (bg2y == -17600) {
            renderPic(backgroundTexturesHigh[3], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 2);
        } else if (bg2y > -22400) {
            renderPic(backgroundTexturesHigh[4], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 0);
        } else if (bg2y == -22400) {
            renderPic(backgroundTexturesHigh[4], backgroundMesh, 0, bg2y + (scroll / 4f), 0, gl, 2);
        }

        // starCount is refilled only when the level changes, not on every frame. For example,
        // particles 2 on entering level 3 gives 2*30/2 = 30 stars. Level 5 reuses the level 4
        // factor.
        if (bg3y > -3200) {
            renderPic(backgroundTexturesHigh[0], backgroundMesh, 0, bg3y + (scroll / 4f), 0, gl, 1);
            if (level != 1) {
                starCount = (int) (particles * 10 / 2f);
            }
            level = 1;
        } else if (bg3y > -8000) {
            renderPic(backgroundTexturesHigh[1], backgroundMesh, 0, bg3y + (scroll / 4f), 0, gl, 1);
            if (level != 2) {
                starCount = (int) (particles * 20 / 2f);
            }
            level = 2;
        } else if (bg3y > -12800) {
            renderPic(backgroundTexturesHigh[2], backgroundMesh, 0, bg3y + (scroll / 4f), 0, gl, 1);
            if (level != 3) {
                starCount = (int) (particles * 30 / 2f);
            }
            level = 3;
        } else if (bg3y > -17600) {
            renderPic(backgroundTexturesHigh[3], backgroundMesh, 0, bg3y + (scroll / 4f), 0, gl, 1);
            if (level != 4) {
                starCount = (int) (particles * 40 / 2f);
            }
            level = 4;
        } else if (bg3y > -22400) {
            renderPic(backgroundTexturesHigh[4], backgroundMesh, 0, bg3y + (scroll / 4f), 0, gl, 1);
            if (level != 5) {
                starCount = (int) (particles * 40 / 2f);
            }
            level = 5;
        } else {
            //Space time
            if (level != 6) {
                starCount = (int) (particles * 50 / 2f);
                // This runs once, on the first frame past -22400, because level is 6 from then on.
                unlock(1);
            }
            level = 6;
        }

        if (bg1y > -25600) {
            // bg1F must stay in 0..4 to index hg_vs.
            renderPic(hg_vs[bg1F], fullTexture, 0, bg1y + (scroll / 2f), 0, gl, 482f, 802f);
        } else if (bg1y == -25600) {
            renderPic(hg_vs[4], fullTexture, 0, bg1y + (scroll / 2f), 0, gl, 482f, 802f);
        } else if (bg1y > -35200) {
            renderPic(hg_vs2[0], fullTexture, 0, bg1y + (scroll / 2f), 0, gl, 482f, 802f);
        } else if (bg1y == -35200) {
            renderPic(hg_vs2[1], fullTexture, 0, bg1y + (scroll / 2f), 0, gl, 482f, 802f);
        }

        if (bg4y > -25600) {
            renderPic(hg_vs[bg2F], fullTexture, 0, bg4y + (scroll / 2f), 0, gl, 482f, 802f);
        } else if (bg4y > -35200) {
            renderPic(hg_vs2[0], fullTexture, 0, bg4y + (scroll / 2f), 0, gl, 482f, 802f);
        }
    }

    /**
     * Advances the pig by one frame. Velocities are scaled by 5*elapsed when moved, and y
     * decreases as pigVy grows.
     */
    void updatePigPhysics(GameActivity game, GL10 gl) {
        if (game.getAccelerationOnXAxis() < 0) {
            facing = 0;
        } else if (game.getAccelerationOnXAxis() > 0) {
            facing = 1;
        }
        pigMode = 1;
        // This is the floor bounce. A negative pigVy moves the pig down toward 400. The pig is
        // snapped just above the floor and its speed is reversed and scaled by bounce/10. Example:
        // pigVy -100 with bounce 3 becomes 30, which vibrates for 30/5 = 6.
        if (pigY + 30 + scroll > 400 && pigVy < 0) {
            pigY = 400 - scroll - 40;
            pigVy *= -(bounce / 10);
            if (pigVy > 5) {
                doVib((int) (pigVy / 5));
            }
        }

        if (moleTimer > 0) {
            moleTimer -= elapsed;
        } else {
            moleTimer = 0;
        }

        if (platformDestructionTimer > 0) {
            platformDestructionTimer -= elapsed;
            platformDestruction = true;
        } else {
            platformDestruction = false;
            platformDestructionTimer = 0;
        }
        if (fart && !platformDestruction) {
            setStatistics(chosenFigure);
            if (aura) {
                increaseStatistics(2f);
            }
            fart = false;
            pFrame = 4;
        }
        if (scratch && !platformDestruction) {
            setStatistics(chosenFigure);
            if (aura) {
                increaseStatistics(2f);
            }
            scratch = false;
            pFrame = 4;
        }

        if (kungFu && !platformDestruction) {
            kungFu = false;
            pFrame = 4;
        }

        //The trail of fart particles
        if (fart) {
            fartTimer += elapsed;
            if (fartTimer > (0.2f - (0.2f * (particles - 2)))) {
                createFart(pigX, pigY, 1);
                fartTimer -= (0.2f - (0.2f * (particles - 2)));
            }
        }

        //Robo power timeout
        if (robo) {
            roboTimer -= elapsed;
            if (roboTimer < 0) {
                robo = false;
                setStatistics(chosenFigure);
                if (aura) {
                    increaseStatistics(2f);
                }
            }
        }

        //SpecialCharge
        specialCharge += elapsed * 2f;

        // The charge grows 2 per second. Once it reaches maxCharge it jumps to maxCharge+1, so the
        // range test fails afterwards and the burst fires only once.
        if (specialCharge >= maxCharge && specialCharge < (maxCharge + 1)) {
            //Explosion of particles!
            for (int k = 0; k < 10; k++) {
                specialCharge = maxCharge + 1;

                addObject(0 + (((float) Math.random()) * 100 - 50), -330 + (((float) Math.random()) * 100 - 50), (float) Math.random() * 10 - 5,
                        (float) Math.random() * 10 - 5, ((float) Math.random()) * 10 - 5, 2, 255, 360 * ((float) Math.random()), -4, -0.02f, 0, false);
            }
        }


        // The walk animation speed follows |pigVx|. At pigVx 100 the timer gains 100*elapsed, so
        // it steps roughly every 0.03 s.
        pFrameTimer += elapsed * Math.abs(pigVx / 20f) * 20f;

        if (pFrameTimer > 3) {
            pFrameTimer -= 3;
            // The cycle is 0→1→2→16, then back to 0. From 0 there is a 20% chance of going to 3,
            // and 3 leads to 1.
            switch (walkFrame) {
                case 0:
                    walkFrame = 1;
                    break;
                case 1:
                    walkFrame = 2;
                    break;
                case 2:
                    walkFrame = 16;
                    break;
                case 3:
                    walkFrame = 1;
                    break;
                default:
                    walkFrame = 0;
                    if (Math.random() > 0.8f) {
                        walkFrame = 3;
                    }
            }
        }
        if (pigMode != 0 && pigVy > 0) {
            pFrame = 4;
        } else if (pigMode != 0 && pigVy < 0) {
            pFrame = 5;
        }
        //Check collision...
        checkCollision(game);
        //Check if we passed a level or not
        checkPass();
        if ((freezingTimer > 8) && (pigY > freezingDistance)) {
            pigY = freezingDistance;
        }
        if (pigMode == 0) {
            pFrame = walkFrame;
        }
        if (chosenFigure == 3 && pigMode == 2) {
            pFrame = 8;

        }
        // While farting, the frame follows the remaining destruction time: above 0.8 s frame 8,
        // above 0.6 s frame 9, above 0.4 s frame 10, otherwise frame 11.
        if ((fart && (platformDestructionTimer > 0.8f))) {
            pFrame = 8;
        } else if (fart && (platformDestructionTimer > 0.6f)) {
            pFrame = 9;
        } else if (fart && (platformDestructionTimer > 0.4f)) {
            pFrame = 10;
        } else if (fart) {
            pFrame = 11;
        }

        // The attack frames cycle 8→9→10→11 every 0.06 s. Any other kFrame restarts at 8.
        if (kungFu || scratch) {
            kungFuT += elapsed;
            if (kungFuT > 0.06f) {
                kungFuT -= 0.06f;
                if (kFrame == 8) {
                    kFrame = 9;
                } else if (kFrame == 9) {
                    kFrame = 10;
                } else if (kFrame == 10) {
                    kFrame = 11;
                } else {
                    kFrame = 8;
                }
            }
            pFrame = kFrame;

        }

        if (kungFu) {
            // Kung fu lifts the pig faster as the power runs down. For example, 1 s left gives
            // 300. It also pulls pigX toward the center by 5*elapsed of its offset each frame.
            pigVy = (((4 - platformDestructionTimer) * 100));
            pigVx = 0;
            pigX -= pigX * elapsed * 5;
        }
        if (chosenFigure == 4) {
            // Figure 4 shows its aura only in the first and last half second of the robo power.
            if (robo && (roboTimer > 9.5 || roboTimer < 0.5)) {
                roboT += elapsed;
                if (roboT > (0.03f - (0.03f * (particles - 2)))) {
                    roboT -= (0.03f - (0.03f * (particles - 2)));
                    createPowerAura(pigX, pigY, 1);
                }
            }
        } else if (chosenFigure == 6) {
            if (robo) {
                roboT += elapsed;
                if (roboT > (0.03f - (0.03f * (particles - 2)))) {
                    roboT -= (0.03f - (0.03f * (particles - 2)));
                    createPowerAura2(pigX, pigY, 1);
                }
            }
        } else if (chosenFigure == 8) {
            if (robo) {
                roboT += elapsed;
                if (roboT > (0.03f - (0.03f * (particles - 2)))) {
                    roboT -= (0.03f - (0.03f * (particles - 2)));
                    createPowerAura3(pigX, pigY, 1);
                }
            }
        }
        if (fart || scratch) {
            if (pigVx > 0) {
                facing = 1;
            } else if (pigVx < 0) {
                facing = 0;
            }
        }
        //Check if pig has LOST the game!
        if (pigY - 30 + scroll > 400) {
            objectsClear();
            mode = 6;
            doVib(200);
        }

        if (pigMode == 1) {
            if (rotate > game.getAccelerationOnXAxis() / 2 + 5) {
                rotate -= 180f * elapsed;
            } else if (rotate < game.getAccelerationOnXAxis() / 2 - 5) {
                rotate += 180f * elapsed;
            } else {
                rotate = game.getAccelerationOnXAxis() / 2f;
            }
        }
        if (pigMode == 2 && chosenFigure == 3) {
            // Horizontal speed is eased toward a target of pigG*2*sin(tilt in degrees). Each call
            // closes a fixed fraction of the gap, independent of elapsed. For example, pigAAir 3
            // closes 3% per frame, and figure 3 on the ground closes pigAGround*5%.
            pigVx += (((float) (pigG * 2 * Math.sin(Math.toRadians(game.getAccelerationOnXAxis()))) - pigVx) / ((100 / (pigAGround * 5))));
        } else if (pigMode == 2 && chosenFigure != 3) {
            pigVx += (((float) (pigG * 2 * Math.sin(Math.toRadians(game.getAccelerationOnXAxis()))) - pigVx) / ((100 / (pigAGround * 0.25f))));
        } else if (pigMode != 0) {
            // Only airborne modes add gravity to pigVy.
            pigVy += pigG * 2 * elapsed;
            pigVx += (((float) (pigG * 2 * Math.sin(Math.toRadians(game.getAccelerationOnXAxis()))) - pigVx) / ((100 / pigAAir)));
        } else {
            pigVx += (((float) (pigG * 2 * Math.sin(Math.toRadians(game.getAccelerationOnXAxis()))) - pigVx) / ((100 / pigAGround)));
        }
        float beforeX = pigX;

        pigX += pigVx * 5 * elapsed;
        pigY -= pigVy * 5 * elapsed;
        aurasTimer += elapsed;

        // wallTimer decays at 1 per second and gains 1 per wall hit. Reaching 8 therefore needs
        // rapid repeated hits.
        if (wallTimer > 0) {
            wallTimer -= elapsed;
        } else {
            wallTimer = 0;
        }
        // Every figure except 7 bounces off walls at ±210 with the same bounce/10 damping.
        if (chosenFigure != 7) {
            if (pigX > 210) {
                pigX = 210;
                pigVx = -pigVx * (bounce / 10);
                if (beforeX != pigX && game.getVib() != null) {
                    doVib((int) (-pigVx) / 5);
                    wallTimer++;
                }
            }
            if (pigX < -210) {
                pigX = -210;
                pigVx = -pigVx * (bounce / 10);
                if (beforeX != pigX && game.getVib() != null) {
                    doVib((int) (pigVx) / 5);
                    wallTimer++;
                }
            }
        } else {
            //Sonic tubes!
            if (pigX > 210) {
                if (pigX > 240) {
                    //Disable gravity...
                    pigVy = 0;
                    pigY += pigVy * 5 * elapsed;
                }
                if (beforeX != pigX && game.getVib() != null) {
                    doVib((int) (-pigVx) / 5);
                }

                if (aurasTimer > (0.1f - (0.1f * (particles - 2))))
                    createSmoke(220, pigY, 2);
            }
            if (pigX < -210) {
                if (pigX < -240) {
                    //Disable gravity...
                    pigVy = 0;
                    pigY += pigVy * 5 * elapsed;
                }
                if (beforeX != pigX && game.getVib() != null) {
                    doVib((int) (pigVx) / 5);
                }
                if (aurasTimer > (0.1f - (0.1f * (particles - 2))))
                    createSmoke(-220, pigY, 2);
            }
            // Figure 7 wraps from one side to the other at ±300. With mole power it also warps
            // 100–300 units upward, but never above the -300 screen top.
            if (pigX > 300) {
                pigX = -300;
                if (moleTimer > 0) {
                    pigY = (float) (pigY - (Math.random() * 200 + 100));
                    pigVx = 100;
                    if (pigY + scroll < -300) {
                        pigY = -300 - scroll;
                    }
                }
            }
            if (pigX < -300) {
                pigX = 300;
                if (moleTimer > 0) {
                    pigY = (float) (pigY - (Math.random() * 200 + 100));
                    pigVx = -100;
                    if (pigY + scroll < -300) {
                        pigY = -300 - scroll;
                    }
                }
            }
        }
        if (wallTimer >= 8) unlock(7);


        fireTimer += elapsed;

        //Check if the power of fire is on
        if (burning) {
            // Only one spark is made per frame here. fireTimer is reduced at the end of the
            // method, so all checks in this frame see the same value.
            if (fireTimer > (0.1f - (0.1f * (particles - 2)))) {
                createFire(pigX, pigY, 1);
            }
            burnTimer -= elapsed;
            if (burnTimer <= 0) {
                burning = false;
                if (!aura && (chosenFigure == 5)) {
                    setStatistics(chosenFigure);
                }
            }
        }
        //Check if the power of aura is on
        if (aura) {
            if (aurasTimer > (0.1f - (0.1f * (particles - 2)))) {
                createAura(pigX, pigY, 1);
            }
            auraTimer -= elapsed;
            if (auraTimer <= 0) {
                aura = false;
                // After the base stats are restored, an active robo power puts its own values back
                // on top.
                setStatistics(chosenFigure);
                if (robo) {
                    pigG = 500;
                    pigAGround = 3;
                    pigAAir = 3;
                    bounce = 3;
                }
            }
        }
        //Update the PowerUP's positions; those with gravity are attracted to the player
        moveAbleObject s;

        // powerUPs must hold at least 10 entries. Null and unused slots are skipped.
        for (int i = 0; i < 10; i++) {
            s = powerUPs[i];
            if (s != null) {
                if (!s.unused) {
                    // A non-gravity power-up is retired once it falls past the bottom edge.
                    if ((s.y + scroll) > 400 && !s.gravity) {
                        s.unused = true;
                    }
                    // Gravity is cleared only for the update call and then restored. Afterwards
                    // the object closes 10*elapsed of its distance to the pig. For example, 100
                    // units away at elapsed 0.016 means it moves 16 units.
                    if (s.gravity) {
                        s.vx = 0;
                        s.vy = 0;
                        s.gravity = false;
                        s.update((float) elapsed);
                        s.gravity = true;

                        s.vx = pigX - s.x;
                        s.vy = pigY - s.y;
                        s.x += s.vx * elapsed * 10;
                        s.y += s.vy * elapsed * 10;
                    } else {
                        s.update((float) elapsed);
                    }
                    if (s.type == 9 && fireTimer > (0.1f - (0.1f * (particles - 2)))) {
                        // Effects are spawned only for power-ups on screen.
                        if (s.y + scroll < 400 && s.y + scroll > -400) {
                            createFire(s.x, s.y, 1);
                        }
                    }
                    if (s.type == 12 && fireTimer > (0.1f - (0.1f * (particles - 2)))) {
                        if (s.y + scroll < 400 && s.y + scroll > -400) {
                            createAura(s.x, s.y, 1);
                        }
                    }
                }
            }
        }
        //Create stars progressively while the level raises
        if (fireTimer > (0.1f - (0.1f * (particles - 2))) && starCount > 0) {
            starCount--;
            addObject((float) (100 + (Math.random() * 100)), 370, ((float) Math.random() * 10 - 5), ((float) Math.random()) * 10 - 5, ((float) Math.random()) * 10 - 5, 2, 255, 360 * ((float) Math.random()), -4, -0.02f, 0, false);
        }
        // The period is 0.1 s at particles 2 and 0.2 s at particles 1. Subtracting whole periods
        // keeps the remainder, so spawn timing does not drift.
        while (fireTimer > (0.1f - (0.1f * (particles - 2)))) {
            fireTimer -= (0.1f - (0.1f * (particles - 2)));
        }
        while (aurasTimer > (0.1f - (0.1f * (particles - 2)))) {
            aurasTimer -= (0.1f - (0.1f * (particles - 2)));
        }
    }

}
