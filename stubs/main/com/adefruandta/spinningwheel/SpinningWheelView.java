// Stand-in for the spinning-wheel library's view, which no registry here serves: a wheel of slices,
// one an item of a string array, that turns by a random amount and reports the item under the
// pointer at the top when it stops.
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SpinningWheelView extends View {

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private String[] items = new String[0];
    private OnRotationListener<String> listener;
    /** Degrees the wheel has turned clockwise; slice 0 starts at 3 o'clock when it is 0. */
    private float angle;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(int arrayRes) {
        items = getResources().getStringArray(arrayRes);
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    public void setWheelTextSize(float textSize) {
        paint.setTextSize(textSize);
    }

    /** Turns for duration ms, by up to maxAngle degrees each interval, slowing down, from a random start. */
    public void rotate(float maxAngle, long duration, long interval) {
        angle += random.nextInt(360);
        new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                angle = (angle + maxAngle * millisUntilFinished / duration) % 360;
                invalidate();
                listener.onRotation();
            }

            @Override
            public void onFinish() {
                listener.onStopRotation(items[itemUnderPointer()]);
            }
        }.start();
    }

    private int itemUnderPointer() {
        float sweep = 360f / items.length;
        return (int) (((270 - angle) % 360 + 360) % 360 / sweep);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        RectF oval = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        float sweep = 360f / items.length;
        for (int i = 0; i < items.length; i++) {
            paint.setColor(i % 2 == 0 ? Color.rgb(233, 30, 99) : Color.rgb(248, 187, 208));
            canvas.drawArc(oval, angle + i * sweep, sweep, true, paint);
            double middle = Math.toRadians(angle + (i + 0.5) * sweep);
            paint.setColor(Color.BLACK);
            canvas.drawText(items[i], oval.centerX() + (float) Math.cos(middle) * radius * 0.7f,
                    oval.centerY() + (float) Math.sin(middle) * radius * 0.7f, paint);
        }
        canvas.drawRect(oval.centerX() - 3, oval.top, oval.centerX() + 3, oval.top + radius / 5, paint);
    }
}
