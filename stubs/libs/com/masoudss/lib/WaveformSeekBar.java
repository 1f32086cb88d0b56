// Stand-in for com.github.massoudss:waveformSeekBar, which the registry does not serve: a plain view
// that draws one bar, filled in a darker colour up to the progress (0 to 100). The audio it is set
// from is kept but not decoded.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class WaveformSeekBar extends View {
    private static final float MAX_PROGRESS = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private String sample;

    public WaveformSeekBar(Context context) {
        this(context, null);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The colours are fixed here and attrs are never read, unlike the library, which takes its
        // wave colours from XML attributes.
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.DKGRAY);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setSampleFrom(File audio) {
        setSampleFrom(audio.getPath());
    }

    public void setSampleFrom(String audio) {
        this.sample = audio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sample == null) return;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float barHeight = Math.max(2f, (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f);
        float top = (getHeight() - barHeight) / 2f;
        float radius = barHeight / 2f;
        rect.set(left, top, right, top + barHeight);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float fraction = Math.max(0f, Math.min(1f, progress / MAX_PROGRESS));
        rect.right = left + (right - left) * fraction;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
