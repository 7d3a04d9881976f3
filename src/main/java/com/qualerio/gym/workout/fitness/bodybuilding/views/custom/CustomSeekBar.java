/*
 * Draws a non-interactive BMI scale on top of a SeekBar. setData must run first: it stores the BMI
 * value and a list of colored ranges and builds the three paints, and onDraw draws nothing until
 * the list is non-empty. onDraw lays the ranges out as colored bars left to right, labels each
 * bar's upper bound, then sets the progress from the BMI and draws a marker line with the category
 * title. The title comes from fixed BMI cut-offs in getBmiTitle, which read the ranges by
 * position.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.SeekBar;

import com.qualerio.gym.workout.fitness.bodybuilding.models2.BmiRange;

import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressLint("AppCompatCustomView")
public class CustomSeekBar extends SeekBar {

    /**
     * Set only by setData; it picks the title in getBmiTitle and the progress and marker branch in
     * onDraw.
     */
    float bmiValue;
    int minBmi = 10;
    private TextPaint titlePaint, labelPaint, strokePaint;
    /**
     * Ordered left to right as drawn; getBmiTitle reads indices 0 to 5, so a BMI above 35 needs
     * six entries or get(5) throws.
     */
    private ArrayList<BmiRange> ranges = new ArrayList<>();

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context) {
        super(context);
        ranges = new ArrayList<>();
    }

    /**
     * Converts dp to pixels by the screen density; at density 2.0, 14 dp gives 28 px.
     */
    public static float toPixels(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * metrics.density;
    }

    /**
     * Upper bounds are inclusive: 18.5 maps to index 1 and 18.6 to index 2. Any value above 35
     * falls to index 5.
     */
    private String getBmiTitle() {
        if (bmiValue <= 15) {
            return ranges.get(0).getTitle();
        } else if (bmiValue <= 18.5) {
            return ranges.get(1).getTitle();
        } else if (bmiValue <= 25) {
            return ranges.get(2).getTitle();
        } else if (bmiValue <= 30) {
            return ranges.get(3).getTitle();
        } else if (bmiValue <= 35) {
            return ranges.get(4).getTitle();
        } else {
            return ranges.get(5).getTitle();
        }
    }

    /**
     * bmi is stored as bmiValue. The caller's list is copied, so clear() empties only
     * the copy held before, and the same list may be passed again.
     */
    public void setData(ArrayList<BmiRange> dataList, float bmi) {
        ranges.clear();
        this.ranges = new ArrayList<>(dataList);
        bmiValue = bmi;

        // The paints are built here and not in the constructors, so they exist only after setData.
        // onDraw is still safe before then, because ranges stays empty until setData fills it. An
        // empty dataList also leaves the bar blank.
        titlePaint = new TextPaint();
        titlePaint.setColor(Color.BLACK);
        titlePaint.setTextSize(toPixels(getContext(), 14));
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setAntiAlias(true);

        labelPaint = new TextPaint();
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(toPixels(getContext(), 11));
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);

        strokePaint = new TextPaint();
        strokePaint.setColor(Color.BLACK);
        // Used for the marker line, not for text; the round cap softens the line ends.
        strokePaint.setStrokeWidth(toPixels(getContext(), 2.5f));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Guards against drawing before setData, when the paints are still null.
        if (ranges.size() > 0) {
            int width = getWidth();
            int height = getHeight();
            int thumboffset = getThumbOffset();
            int lastEnd = 0;
            // Running BMI at the right end of the current bar; it starts at 10, the value of the
            // first label drawn below.
            double last = 10;
            int i = 0;

            // draw low value to first bar
            canvas.drawText(new DecimalFormat("##.#").format(10.0), lastEnd + toPixels(getContext(), 5), getHeight() - toPixels(getContext(), 2), labelPaint);
            while (i < ranges.size()) {
                BmiRange range = ranges.get(i);
                Paint paint = new Paint();
                paint.setColor(range.getColor());
                // Each bar gets span/40 of the view width; with a width of 400 px, a span of 6
                // gives a 60 px bar.
                int toWidth = lastEnd + (int) (width * range.getSpan() / 40f);
                // Stretches the last bar so it ends 4 dp short of the right edge, whatever its
                // span would give.
                if (i == ranges.size() - 1 && toWidth != width) {
                    toWidth += width - toWidth - (int) toPixels(getContext(), 4f);
                }

                // draw color of bmi range
                Rect r = new Rect();
                // Bars fill from mid-height down to the bottom, less half the thumb offset and 4
                // dp.
                r.set(lastEnd, getHeight() / 2, toWidth, height - thumboffset / 2 - (int) toPixels(getContext(), 4));
                canvas.drawRect(r, paint);

                // draw the label of bmi color bar
                last += range.getSpan();
                // With the ranges from ReportFragment, last reaches 59.5 here, and ceil(49.5)
                // prints 50 near the right edge.
                if (i == ranges.size() - 1) {
                    // draw the value at the end of the last bar
                    DecimalFormat format = new DecimalFormat("##.#");
                    String temp = format.format(Math.ceil(last - 10)).toString();
                    canvas.drawText(temp, toWidth - toPixels(getContext(), 7), getHeight(), labelPaint);
                } else {
                    String temp;
                    DecimalFormat format = new DecimalFormat("##.#");
                    // From the third bar on, the bound is rounded up: 24.5 prints as 25, while the
                    // first two keep one decimal, as in 16 and 18.5.
                    if (i >= 2) {
                        temp = format.format(Math.ceil(last)).toString();
                    } else {
                        temp = format.format(last).toString();
                    }
                    canvas.drawText(temp, toWidth, getHeight() + toPixels(getContext(), 0), labelPaint);
                }
                i++;
                lastEnd = toWidth;
            }


            // draw the bmi category title
            String titleValue = getBmiTitle();

            //measure text width
            Rect bounds = new Rect();
            titlePaint.getTextBounds(titleValue, 0, titleValue.length(), bounds);

            //get the thumb position and draw  label with line
            int paddingLeft = this.getPaddingLeft() - getThumbOffset();
            int paddingRight = this.getPaddingRight() - getThumbOffset();
            // The thumb offset is taken off both paddings, which widens the track the marker moves
            // along.
            int trackWidth = this.getWidth() - paddingLeft - paddingRight;
            // Maps progress to x; for example, progress 13 of a maximum of 40 on a 400 px track
            // puts the marker 130 px past paddingLeft, plus 2 dp.
            float markerX = ((float) this.getProgress() / (float) this.getMax() * trackWidth + paddingLeft + (int) toPixels(getContext(), 2));

            float titleheight = this.getHeight() / 2f - bounds.height();
            // At or below 10 the progress is pinned to 2 and the line moves 8 dp right. The method
            // returns before super.onDraw, so the SeekBar's own drawables are not painted.
            if (bmiValue <= 10) {
                setProgress(2);
                //draw line to indicate
                canvas.drawLine(markerX + (int) toPixels(getContext(), 8), titleheight + toPixels(getContext(), 8), markerX + (int) toPixels(getContext(), 8), this.getHeight() - bounds.height() / 2 - toPixels(getContext(), 8), strokePaint);
                canvas.drawText(titleValue, markerX + bounds.width() / 2, titleheight - toPixels(getContext(), 2), titlePaint);
                return;
            } else {
                if (bmiValue <= 18) {
                    // Progress is clamped to at least 2: a BMI of 11.5 gives (int) 1.5 = 1, raised
                    // to 2, and 17.9 gives 7.
                    setProgress((int) (bmiValue - 10) < 2 ? 2 : (int) (bmiValue - 10));
                    //draw line to indicate
                    canvas.drawLine(markerX, titleheight + toPixels(getContext(), 8), markerX, this.getHeight() - bounds.height() / 2 - toPixels(getContext(), 8), strokePaint);
                    //draw the top bmi range category title
                    canvas.drawText(titleValue, markerX + bounds.width() / 2, titleheight - toPixels(getContext(), 2), titlePaint);
                } else if (bmiValue > 50) {
                    // Above 50 the progress is pinned to 38. The line moves 8 dp left, and the
                    // title is placed left of the marker and 8 dp higher.
                    setProgress(38);
                    //draw line to indicate
                    canvas.drawLine(markerX - (int) toPixels(getContext(), 8), titleheight + toPixels(getContext(), 8), markerX - (int) toPixels(getContext(), 8), this.getHeight() - bounds.height() / 2 - toPixels(getContext(), 8), strokePaint);
                    //draw the top bmi range category title
                    canvas.drawText(titleValue, markerX - bounds.width() / 2, titleheight - (int) toPixels(getContext(), 8) - toPixels(getContext(), 2), titlePaint);
                } else {
                    // Truncates the BMI offset from 10; 23.7 gives progress 13.
                    setProgress((int) (bmiValue - 10));
                    //draw line to indicate
                    canvas.drawLine(markerX, titleheight + toPixels(getContext(), 8), markerX, this.getHeight() - bounds.height() / 2 - toPixels(getContext(), 8), strokePaint);
                    //draw the top bmi range category title
                    canvas.drawText(titleValue, markerX - bounds.width() / 10, titleheight - toPixels(getContext(), 2), titlePaint);
                }
            }

            // Called after the custom bars, so the SeekBar's own progress drawable and thumb paint
            // over them.
            super.onDraw(canvas);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
