package com.sollelix.piggydropLITE;
import android.graphics.Rect;
import com.sollelix.tools.GameActivity;
import com.sollelix.tools.GameListener;
import com.sollelix.tools.Mesh;
import com.sollelix.tools.Texture;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PiggyDrop extends GameActivity implements GameListener {
    boolean a;

    int pigMode;
    float pigX, pigY;
    float pigVx, pigVy;
    float pigG;

    int pFrame;

    float bounce;
    float rotate;
    float facing;
    float scroll;

    private int passCounter;
    private int passCounterGround;
    private int passCounterGround2;
    private boolean wasFrozen;
    int particles;
    int scaleTimer;
    private int scaling;

    int exp;

    int luck;

    Rect rPig;
    Rect rPlate;
    plate p;

    double elapsed;

    Texture pigsheet;
    Mesh pigFrame;

    private ArrayList<plate> plates;
    private moveAbleObject[] powerUPs;

    int chosenFigure;
    boolean robo;
    private boolean fart;
    private boolean scratch;

    float specialCharge;
    float maxCharge;

    boolean adjust;
    float adjustDistance;
    float adjustStartDistance;

    boolean freezing;
    float freezingDistance;
    float freezingTimer;

    boolean platformDestruction;
    float platformDestructionTimer;
    boolean burning;
    float burnTimer;
    boolean aura;
    float auraTimer;

    /**
     * Each call lands or bounces the pig on unpassed plates, bounces it off the ends of passed
     * ones, then applies any power-ups it touches.
     */
    public void checkCollision(GameActivity ga) {
        for (int i = 0; i < plates.size(); i++) {
            p = plates.get(i);
            if (!p.unused && !p.passed) {
                // the pig's box is stretched by the distance it will fall this frame
                rPig.set(
                        (int) pigX - 10,
                        (int) (pigY - 60 - (pigVy + pigG * 2 * elapsed) * 5 * elapsed),
                        (int) pigX + 10,
                        (int) pigY);

                rPlate.set(
                        (int) p.x,
                        (int) p.y - 30,
                        (int) (p.x + p.w),
                        (int) p.y);

                if (Rect.intersects(rPig, rPlate)) {
                    pFrame = 3;
                    passCounterGround++;
                    passCounterGround2++;

                    // passCounterGround2 is cleared only when checkPass counts a type-0 plate. A
                    // second landing without such a pass in between therefore ends the streak held
                    // in passCounterGround.
                    if (passCounterGround2 > 1) {
                        passCounterGround = 0;
                    }

                    if (passCounterGround >= 1) {
                        // Landing n of a streak spawns n - 1 objects and adds n - 1 charge, so the
                        // first landing spawns none. The loop variable hides the field a.
                        for (int a = 1; a < passCounterGround; a++) {
                            addObject(pigX, pigY, (float) Math.random() * 10 - 5, 5 + (float) Math.random() * 20, (float) Math.random() * 10 - 5, 2, 255, (float) Math.random() * 360, -4, -.02f, 0, true, true);

                            specialCharge++;
                            // The burst fires only when the charge first reaches maxCharge.
                            // Pushing it to maxCharge + 1 keeps every later increment outside this
                            // window.
                            if (specialCharge >= maxCharge && specialCharge < maxCharge + 1) {
                                for (int b = 0; b < 10; b++) {
                                    specialCharge = maxCharge + 1;
                                    addObject(0 + (float) Math.random() * 100 - 50, -330 + (float) Math.random() * 100 - 50, (float) Math.random() * 10 - 5, (float) Math.random() * 10 - 5, (float) Math.random() * 10 - 5, 2, 255, (float) Math.random() * 360, -4, -.02f, 0, false);
                                }
                            }
                        }
                        if (passCounterGround == 6) {
                            unlock(2);
                        }
                    }

                    passCounter = 0;
                    if (!platformDestruction) {
                        if (pigVy > 10) {
                            doVib((int) pigVy / 5);
                        }
                        // Figure 6 smashes the plate when falling faster than 350, or faster than
                        // 250 on a frozen plate. pigVy is zeroed, so the rebound below comes out
                        // as zero.
                        if ((pigVy > 350 || (pigVy > 250 && p.frozen)) && chosenFigure == 6) {
                            p.unused = true;
                            p.passed = true;
                            // This makes one smoke puff per 30 units of plate beyond the 40 units
                            // of end caps. For example, w 130 gives 3 puffs.
                            for (int a = 0; a < (p.w - 40) / 30; a++) {
                                createSmoke(p.x + 20 + a * 30, p.y + 20, 1);
                            }
                            doVib(50);
                            pigVy = 0;
                        }
                        // The pig box spans pigY - 60 to pigY, with y growing upward. This puts
                        // its bottom one unit below the plate top, so Rect.intersects still sees
                        // the overlap on the next frame.
                        pigY = p.y + 59;
                        // The rebound is reversed and scaled by bounce / 10. For example, bounce 5
                        // turns a fall of 200 into -100. Upward speed is then capped at 160.
                        pigVy = -pigVy;
                        pigVy *= bounce / 10;
                        if (pigVy < -160) {
                            pigVy = -160;
                        }
                        if (p.frozen) {
                            if (pigVy < -10) {
                                // A frozen plate shatters on a 25% chance, always for robo, or
                                // while the pig is no lower than where it took the ice and
                                // freezingTimer is still above 8.
                                if (Math.random() > .75 || (pigY >= freezingDistance && freezingTimer > 8) || robo) {
                                    freezePlate(p);
                                    p.unused = true;
                                    doVib(50);
                                }
                            }
                            pigVy = 0;
                            pigMode = 2;
                            // Rotation eases toward zero at 180 per unit of elapsed and snaps to
                            // zero within 5.
                            if (rotate > 5) {
                                rotate -= 180 * elapsed;
                            } else if (rotate < -5) {
                                rotate += 180 * elapsed;
                            } else {
                                rotate = 0;
                            }
                            // Other plates on the same row become passed, so they no longer catch
                            // the pig from above and act only as side walls. passCounter becomes 1
                            // if any plate in the list has type 0, so the next counted pass
                            // already spawns an object.
                            for (int a = 0; a < plates.size(); a++) {
                                if (!plates.get(a).unused && plates.get(a).y == plates.get(i).y && plates.get(a) != plates.get(i)) {
                                    plates.get(a).passed = true;
                                }
                                if (passCounter == 0 && plates.get(a).type == 0) {
                                    passCounter = 1;
                                }
                            }
                        } else if (pigVy > -10) {
                            pigVy = 0;
                            rotate /= 1.5f;
                            pigMode = 0;

                            if (wasFrozen) {
                                unlock(3);
                            }

                            for (int a = 0; a < plates.size(); a++) {
                                if (!plates.get(a).unused && plates.get(a).y == plates.get(i).y && plates.get(a) != plates.get(i)) {
                                    plates.get(a).passed = true;
                                }
                                if (passCounter == 0 && plates.get(a).type == 0) {
                                    passCounter = 1;
                                }
                            }
                        }

                    } else {
                        // pX1 and pX2 are the inner edges without the 20-unit end caps. The
                        // branches below compare pigX against a 90-unit margin from each.
                        float pX1 = p.x + 20;
                        float pX2 = p.x + p.w - 20;
                        doVib(30);

                        // When the pig is within 90 of both inner edges, the whole plate is
                        // removed.
                        if (pX1 + 90 > pigX && pX2 - 90 < pigX) {
                            p.unused = true;
                            p.passed = true;
                            for (int a = 0; a < (p.w - 40) / 30; a++) {
                                createSmoke(p.x + 20 + a * 30, p.y + 20, 1);
                            }
                        } else if (pX2 - 90 > pigX && pX1 + 90 < pigX) {
                            plate newPlate = new plate();
                            newPlate.color = p.color;
                            newPlate.level = p.level;
                            newPlate.passed = p.passed;
                            newPlate.type = p.type;
                            newPlate.unused = p.unused;
                            newPlate.w = p.w;
                            newPlate.x = p.x;
                            newPlate.y = p.y;

                            int a = (int) ((pX2 - pigX - 40) / 30);
                            // Widths stay at 40 plus a multiple of 30, the same grid the smoke
                            // count uses.
                            newPlate.w = a * 30 + 40;

                            newPlate.x += p.w - newPlate.w;
                            // The piece is appended to the list being walked, so the loop reaches
                            // it later in this same call.
                            plates.add(newPlate);

                            a = (int) ((pigX - pX1 - 40) / 30);
                            p.w = a * 30 + 40;
                            for (int b = 0; b < 4; b++) {
                                createSmoke(pigX - 60 + b * 30, p.y + 20, 1);
                            }
                        } else if (pX1 + 90 > pigX) {
                            float prefW = p.w;
                            int a = (int) ((pX2 - pigX - 40) / 30);
                            p.w = a * 30 + 40;
                            p.x += prefW - p.w;
                            for (int b = 0; b < 4; b++) {
                                createSmoke(pigX - 60 + b * 30, p.y + 20, 1);
                            }
                        } else if (pX2 - 90 < pigX) {
                            int a = (int) ((pigX - pX1 - 40) / 30);
                            p.w = a * 30 + 40;
                            for (int b = 0; b < 4; b++) {
                                createSmoke(pigX - 60 + b * 30, p.y + 20, 1);
                            }
                        }
                    }
                }
            } else if (!p.unused && p.passed) {
                // Passed plates act only as side walls, and only while pigX is within ±240. The
                // test uses the 20-wide end cap facing the motion.
                if (pigVx > 0 && pigX >= -240 && pigX <= 240) {
                    rPig.set(
                            (int) pigX + 10,
                            (int) (pigY - 60),
                            (int) (pigX + 20 + pigVx * 5 * elapsed),
                            (int) pigY);

                    rPlate.set(
                            (int) p.x,
                            (int) p.y - 30,
                            (int) (p.x + 20),
                            (int) p.y);

                    if (Rect.intersects(rPig, rPlate)) {
                        // This puts the pig's box one unit clear of the plate. pigVx is then
                        // reversed and scaled like the vertical bounce.
                        pigX = p.x - 21;
                        pigVx = -pigVx;
                        pigVx *= bounce / 10;
                        if (pigVx < -5) {
                            doVib((int) -pigVx / 5);
                        }
                    }
                } else if (pigVx < 0 && pigX >= -240 && pigX <= 240) {
                    rPig.set(
                            (int) (pigX - 20 + pigVx * 5 * elapsed),
                            (int) (pigY - 60),
                            (int) (pigX - 10),
                            (int) pigY);

                    rPlate.set(
                            (int) (p.x + p.w - 20),
                            (int) p.y - 30,
                            (int) (p.x + p.w),
                            (int) p.y);

                    if (Rect.intersects(rPig, rPlate)) {
                        pigX = p.x + p.w + 21;
                        pigVx = -pigVx;
                        pigVx *= bounce / 10;
                        if (pigVx > 5) {
                            doVib((int) pigVx / 5);
                        }
                    }
                }
            }
        }
        // rPig here is whichever box the plate loop set last. Null slots are skipped, and each
        // pickup is a 40 by 40 box around its centre.
        for (int i = 0; i < 10; i++) {
            moveAbleObject s = powerUPs[i];
            if (s != null && !s.unused) {
                if (s.type == 9) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        // Statistics count only a pickup that starts burning, and only for figure
                        // 5.
                        if (!burning && chosenFigure == 5) {
                            increaseStatistics(2);
                        }
                        burning = true;
                        burnTimer = 2.5f;
                        createFire(s.x, s.y, 2.5f * particles);
                        if (!aura && !platformDestruction) {
                            int angle = (int) (Math.random() * 360);
                            // Angles from 0 to 180 give a non-negative sine, so figure 5 is never
                            // launched upward.
                            if (chosenFigure == 5) {
                                angle = (int) (Math.random() * 180);
                            }
                            pigVx = (float) (Math.cos(Math.toRadians(angle)) * 150);
                            pigVy = (float) (Math.sin(Math.toRadians(angle)) * 150);
                            doVib(100);
                            platformDestructionTimer = .1f;
                        }
                    }
                }

                if (s.type == 12) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        if (!aura && !fart && !scratch && !robo) {
                            increaseStatistics(2);
                        }
                        aura = true;
                        auraTimer = 7.5f;
                        createAura(s.x, s.y, 2.5f * particles);
                    }
                }

                if (s.type == 7) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        freezing = true;
                        // This records the pig's height at pickup; the frozen-plate check compares
                        // against it.
                        freezingDistance = pigY;
                        freezingTimer = 10;
                        createIce(s.x, s.y, 2.5f * particles);
                    }
                }

                if (s.type == 4) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        scaling = -1;
                        scaleTimer = 10;
                        createSmoke(s.x, s.y, 5, 255, 0, 0);
                    }
                }
                if (s.type == 5) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        createSmoke(s.x, s.y, 5, 255, 0, 0);
                        if (!fart && !scratch) {
                            // Negative pigVy moves the pig up.
                            pigVy = -150;
                            pigVx = 0;
                            doVib(75);
                        }
                    }
                }
                if (s.type == 6) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        scaling = 1;
                        scaleTimer = 10;
                        createSmoke(s.x, s.y, 5, 0, 255, 0);
                    }
                }
                if (s.type == 10) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        createSmoke(s.x, s.y, 5, 175, 50, 175);
                        adjustDistance = s.y;
                        adjustStartDistance = s.y;
                        adjust = true;
                        checkCreation((int) (scroll + 1500));
                    }
                }
                if (s.type == 8) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        createSmoke(s.x, s.y, 3, 255, 255, 255);
                        createSmoke(s.x, s.y, 3, 0, 255, 0);
                        luck++;
                    }
                }
                if (s.type == 11) {
                    rPlate.set(
                            (int) s.x - 20,
                            (int) s.y - 20,
                            (int) (s.x + 20),
                            (int) (s.y + 20));

                    if (Rect.intersects(rPig, rPlate)) {
                        s.unused = true;
                        createSmoke(s.x, s.y, 3, 255, 0, 255);
                        createSmoke(s.x, s.y, 3, 0, 255, 255);
                        exp++;
                    }
                }
            }
        }
    }

    public void checkPass() {
        for (int i = 0; i < plates.size(); i++) {
            p = plates.get(i);
            if (!p.unused && !p.passed) {
                // A plate counts as passed once pigY drops below p.y + 50. A pig resting on it
                // sits at p.y + 59, so a resting pig never passes it.
                if (p.y + 50 > pigY) {
                    p.passed = true;

                    // Only type-0 plates extend the chain. Pass n spawns n - 1 objects and adds n
                    // - 1 charge. It also clears passCounterGround2, so the next landing continues
                    // the streak.
                    if (p.type == 0) {
                        passCounter++;
                        passCounterGround2 = 0;
                        for (int a = 1; a < passCounter; a++) {
                            // This is reached on every pass with passCounter at 6 or more, so
                            // unlock(6) repeats.
                            if (a == 5) {
                                unlock(6);
                            }
                            addObject(pigX, p.y - 20, (float) Math.random() * 10 - 5, 5 + (float) Math.random() * 20, (float) Math.random() * 10 - 5, 2, 255, (float) Math.random() * 360, -4, -.02f, 0, true, true);
                            specialCharge++;
                            if (specialCharge >= maxCharge && specialCharge < maxCharge + 1) {
                                for (int b = 0; b < 10; b++) {
                                    specialCharge = maxCharge + 1;
                                    addObject(0 + (float) Math.random() * 100 - 50, -330 + (float) Math.random() * 100 - 50, (float) Math.random() * 10 - 5, (float) Math.random() * 10 - 5, (float) Math.random() * 10 - 5, 2, 255, (float) Math.random() * 360, -4, -.02f, 0, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void set2DProjection(GL10 gl10, GameActivity ga) {
        // Only the modelview matrix is reset. The projection is left as it was, and ga is not
        // used.
        gl10.glMatrixMode(GL10.GL_MODELVIEW);
        gl10.glLoadIdentity();
    }

    public void renderPig(GL10 gl) {
        int pF = pFrame;
        // Frame 16 is drawn with frame 1's image. Robo uses the frames 8 further on in the sheet.
        if (pF == 16) {
            pF = 1;
        }
        if (robo) {
            pF += 8;
        }
        if (facing == 1) {
            renderPic(pigsheet, pigFrame, pigX, pigY + scroll, rotate, .5f, gl, pF);
        } else {
            renderPic(pigsheet, pigFrame, pigX, pigY + scroll, rotate, .5f, gl, pF, true);
        }
    }
}
