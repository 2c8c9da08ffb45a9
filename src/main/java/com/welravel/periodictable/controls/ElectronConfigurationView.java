/*
 * Draws an animated atom model: a nucleus, a ring for each shell and that shell's electrons spaced
 * evenly on its ring and rotating. setElectronConfiguration supplies the count per shell and marks
 * the sizes for recomputation. onDraw runs init on the first frame after that; on every frame it
 * advances each shell's angle by the shell's speed times the elapsed time, draws nucleus, rings
 * and electrons, and invalidates itself to schedule the next frame. All radii come from half the
 * view height divided into shell-count-plus-two units.
 */
package com.welravel.periodictable.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class ElectronConfigurationView extends View {
    private boolean isInit = false;
    private int width;
    private int height;
    private int margin;
    private float speed = 1;
    private Paint whiteBrushFill;
    private Paint whiteBrushStroke;
    private Paint textPaint;
    /**
     * Electron count per shell, innermost first; while it is null nothing is drawn.
     */
    private int[] electronConfiguration = null;
    private float nucleusRadius;
    private float electronRadius;
    /**
     * Radians per second for each shell, filled by generateShellSpeeds.
     */
    private ArrayList<Float> shellSpeeds = new ArrayList<>();
    /**
     * Despite the name, holds each shell's current rotation angle, advanced every frame by
     * calculateCurrentElectronAngle.
     */
    private ArrayList<Float> initialShellElectronAngles = new ArrayList<>();
    /**
     * Time of the previous frame in milliseconds; deltaTime is measured from it.
     */
    private long lastUpdateTime;
    private long deltaTime = 0;
    private Random random = new Random();
    private boolean useRandomSpeed = false;
    private boolean isPaused = false;

    private String elementName;
    private String electronsPerShellLabel;
    private String electronsPerShellText;

    public ElectronConfigurationView(Context context) {
        super(context);
    }

    public ElectronConfigurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectronConfigurationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getElectronConfiguration() == null) {
            return;
        }

        // Sizes and paints are computed on the first draw after a configuration is set, when the
        // view is measured. A size set later does not resize them.
        if (!isInit) {
            init();

            isInit = true;
        }

        long now = System.currentTimeMillis();

        // Milliseconds elapsed since the previous frame, which set the rotation step.
        deltaTime = (int) (now - lastUpdateTime);

        lastUpdateTime = now;

        update(canvas, deltaTime);

        // Requesting another draw here keeps the view redrawing continuously while a configuration
        // is set; the early return on null ends the loop.
        invalidate();
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;

        invalidate();
        requestLayout();
    }

    public String getElectronsPerShellLabel() {
        return electronsPerShellLabel;
    }

    public void setElectronsPerShellLabel(String electronsPerShellLabel) {
        this.electronsPerShellLabel = electronsPerShellLabel;

        invalidate();
        requestLayout();
    }

    public int[] getElectronConfiguration() {
        return electronConfiguration;
    }

    public void setElectronConfiguration(int[] electronConfiguration) {
        this.electronConfiguration = electronConfiguration;
        // Clearing isInit makes the next onDraw recompute radii, speeds and angles for the new
        // shell count.
        isInit = false;

        invalidate();
        requestLayout();
    }

    private void init() {
        width = getWidth();
        height = getHeight();

        margin = 0;

        // Integer divisions truncate. With a height of 800 and 3 shells, the cap is 80, the unit
        // 400/5 = 80, the nucleus 80 and the electrons 80/8 = 10, with rings at 160, 240 and 320.
        // With one shell the unit would be 400/3 = 133, so the nucleus is capped at 80.
        float maxNucleusSize = height / 10;

        nucleusRadius = ((height - margin) / 2) / (electronConfiguration.length + 2);

        if (nucleusRadius > maxNucleusSize) {
            nucleusRadius = maxNucleusSize;
        }

        int orbitWidth = ((height - margin) / 2) / 32;

        electronRadius = (((height - margin) / 2) / (electronConfiguration.length + 2)) / 8;

        whiteBrushFill = new Paint();
        whiteBrushFill.setStyle(Paint.Style.FILL);
        whiteBrushFill.setColor(Color.parseColor("#9affffff"));

        whiteBrushStroke = new Paint();
        whiteBrushStroke.setStyle(Paint.Style.STROKE);
        whiteBrushStroke.setStrokeWidth(1);
        whiteBrushStroke.setColor(Color.parseColor("#33ffffff"));

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#9affffff"));
        textPaint.setTextSize(24);
        textPaint.setTextAlign(Paint.Align.CENTER);

        generateShellSpeeds();
        generateInitialElectronAngles();
        generateElectronsPerShellText();
    }

    private void update(Canvas canvas, long delta) {
        if (!isPaused) {
            calculateElectronAngles();
        }

        drawNucleus(canvas);

        drawOrbits(canvas);

        drawShells(canvas);
    }

    private void generateShellSpeeds() {
        shellSpeeds.clear();

        for (int i = 0; i < electronConfiguration.length; i++) {
            // At speed 1 this is π/32 rad per second, one turn in 64 s; random speeds lie between
            // π/32 and π/16, 64 s to 32 s per turn. Speed is read only here during init, so
            // setSpeed takes effect after the next setElectronConfiguration.
            float speed = getSpeed() * (float) (Math.PI / 32);

            if (useRandomSpeed) {
                float atLeast = getSpeed() * (float) (Math.PI / 32);
                float upTo = getSpeed() * (float) (Math.PI / 16);

                float range = upTo - atLeast;

                speed = atLeast + (range * random.nextFloat());
            }

            shellSpeeds.add(speed);
        }
    }

    private void generateInitialElectronAngles() {
        initialShellElectronAngles.clear();

        for (int i = 0; i < electronConfiguration.length; i++) {
            // Every shell starts at angle 0, so electron 0 of each shell starts directly right of
            // the center.
            initialShellElectronAngles.add(0f);
        }
    }

    private void calculateElectronAngles() {
        for (int i = 0; i < electronConfiguration.length; i++) {
            calculateCurrentElectronAngle(i);
        }
    }

    private void calculateCurrentElectronAngle(int shellPosition) {
        float speed = shellSpeeds.get(shellPosition);
        // deltaTime is turned into seconds; at π/32 rad/s a 16 ms frame adds about 0.00157 rad.
        float currentAngle = initialShellElectronAngles.get(shellPosition) + (speed * (deltaTime / 1000f));

        // wrap back to the start once a full turn is completed
        if (currentAngle > (2 * Math.PI) || currentAngle < 0) {
            // Resetting to 0 instead of subtracting 2π drops the small overshoot of that frame.
            currentAngle = 0;
        }

        initialShellElectronAngles.set(shellPosition, currentAngle);
    }

    private void drawShells(Canvas canvas) {
        for (int i = 0; i < electronConfiguration.length; i++) {
            drawShell(canvas, i);
        }
    }

    private void drawShell(Canvas canvas, int shellPosition) {
        int count = electronConfiguration[shellPosition];

        for (int i = 0; i < count; i++) {
            drawElectron(canvas, shellPosition, i);
        }
    }

    private void drawNucleus(Canvas canvas) {
        canvas.drawCircle(width / 2, (height - margin) / 2, nucleusRadius, whiteBrushFill);
    }

    private void drawOrbit(Canvas canvas, int shellPosition) {
        // Shell i sits i+2 units from the center, so the outermost shell, at shell count plus one
        // units, stays one unit inside half the height.
        float radius = (((height - margin) / 2) / (electronConfiguration.length + 2)) * (shellPosition + 2);
        canvas.drawCircle(width / 2, (height - margin) / 2, radius, whiteBrushStroke);
    }

    private void drawOrbits(Canvas canvas) {
        for (int i = 0; i < electronConfiguration.length; i++) {
            drawOrbit(canvas, i);
        }
    }

    private void drawElectron(Canvas canvas, int shellPosition, int electronPosition) {
        float radius = (((height - margin) / 2) / (electronConfiguration.length + 2)) * (shellPosition + 2);

        int centerX = width / 2;
        int centerY = (height - margin) / 2;

        // An 8-electron shell spaces electrons π/4 apart; a shell with 0 electrons never reaches
        // this, because drawShell's loop does not run.
        float angleStep = (float) (2 * Math.PI) / electronConfiguration[shellPosition];

        float angle = angleStep * electronPosition;

        // Adding the shell's shared angle makes all electrons of a shell rotate together while
        // keeping their spacing.
        angle += initialShellElectronAngles.get(shellPosition);

        double x = centerX + (radius * Math.cos(angle));
        // Canvas y grows downward, so a growing angle moves the electron clockwise on screen.
        double y = centerY + (radius * Math.sin(angle));

        canvas.drawCircle((float) x, (float) y, electronRadius, whiteBrushFill);
    }

    private void writeElementName(Canvas canvas) {
        canvas.drawText(getElectronsPerShellLabel(), width / 2, height - 60, textPaint);

        if (!TextUtils.isEmpty(electronsPerShellText)) {
            canvas.drawText(electronsPerShellText, width / 2, height - 30, textPaint);
        }
    }

    /**
     * Joins the counts with commas, so {2, 8, 1} gives "2, 8, 1"; the first value goes in without
     * a separator because the text is still empty.
     */
    private void generateElectronsPerShellText() {
        if (getElectronConfiguration() == null) {
            electronsPerShellText = "";

            return;
        }

        String number = "";

        for (int i = 0; i < getElectronConfiguration().length; i++) {
            if (TextUtils.isEmpty(number)) {
                number = String.valueOf(getElectronConfiguration()[i]);
            } else {
                number += ", " + String.valueOf(getElectronConfiguration()[i]);
            }

        }

        electronsPerShellText = number;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        // Read only in generateShellSpeeds, so the new value applies once init runs again.
        this.speed = speed;
    }

    public boolean getUseRandomSpeed() {
        return useRandomSpeed;
    }

    public void setUseRandomSpeed(boolean useRandomSpeed) {
        this.useRandomSpeed = useRandomSpeed;
    }

    /**
     * isPaused is never cleared. While paused, frames are still drawn but the
     * angles stay fixed.
     */
    public void Pause() {
        this.isPaused = true;
    }
}
