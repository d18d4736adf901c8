/*
 * Draws an image view whose picture is clipped to a circle or to a rounded rectangle with
 * per-corner radii. The image can be tinted by a mask color and ringed by an outer border and, in
 * circle mode only, an inner border. Attributes read in the constructor, or dp values passed to
 * the setters, fill the size fields. calculateRadii and the init*RectF methods turn those fields
 * into radius arrays and rectangles, and onSizeChanged refreshes the rectangles once the view size
 * is known. onDraw draws the image into an offscreen layer, erases what lies outside the shape
 * with a PorterDuff mode chosen by API level, and then strokes the borders on top.
 */
package com.norbelia.total.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.norbelia.total.R;

public class NiceImageView extends AppCompatImageView {

    /**
     * Outer border stroke in pixels; it also shrinks the image and insets the border rectangle and
     * corner radii.
     */
    private int borderWidth;
    /**
     * Inner border stroke in pixels, kept only in circle mode: clearInnerBorderWidth sets it to 0
     * otherwise.
     */
    private int innerBorderWidth;
    private int borderColor  = 0xFFFFFFFF;
    private int innerBorderColor =0xFFFFFFFF;
    /**
     * Uniform corner radius in pixels; when above 0 it overrides the four per-corner radii in
     * calculateRadii.
     */
    private int cornerRadius;
    /**
     * 0 means no overlay; any other color fills the clip shape over the image.
     */
    private int maskColor;
    private boolean isCircle;
    /**
     * When true the image keeps its full size instead of being scaled down inside the borders, and
     * in rectangle mode the clip rectangle becomes the border rectangle.
     */
    private boolean isCoverSrc;
    private int cornerTopLeftRadius;
    private int cornerTopRightRadius;
    private int cornerBottomLeftRadius;
    private int cornerBottomRightRadius;
    /**
     * Eight values, an x/y pair per corner in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect expects.
     */
    private float[] borderRadii;
    /**
     * Border radii less half the border width; radius 20 with border 4 gives 18.
     */
    private float[] srcRadii;
    private RectF borderRectF;
    private RectF srcRectF;
    private Paint paint;
    /**
     * Shared by the clip shape and both borders, so it is reset before each use.
     */
    private Path path;
    /**
     * Only created above API O_MR1, where it holds the area to erase.
     */
    private Path srcPath;
    private Xfermode xfermode;
    /**
     * Circle radius, set by initSrcRectF only in circle mode and read by onDraw and drawBorders.
     */
    private float radius;
    /**
     * View size, 0 until onSizeChanged runs.
     */
    private int width;
    private int height;
    private Context context;

    public NiceImageView(Context context) {
        this(context,null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // getIndexCount covers only attributes that carry a value, so unset fields keep their
        // defaults: white for both border colors, 0 or false elsewhere.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView, 0, 0);

        for (int i = 0; i < array.getIndexCount(); i++) {

            int index = array.getIndex(i);

            if (index == R.styleable.NiceImageView_niv_is_cover_src) {
                isCoverSrc = array.getBoolean(index, isCoverSrc);
            } else if (index == R.styleable.NiceImageView_niv_is_circle) {
                isCircle = array.getBoolean(index, isCircle);
            } else if (index == R.styleable.NiceImageView_niv_border_width) {
                borderWidth = array.getDimensionPixelSize(index, borderWidth);
            } else if (index == R.styleable.NiceImageView_niv_border_color) {
                borderColor = array.getColor(index, borderColor);
            } else if (index == R.styleable.NiceImageView_niv_inner_border_width) {
                innerBorderWidth = array.getDimensionPixelSize(index, innerBorderWidth);
            } else if (index == R.styleable.NiceImageView_niv_inner_border_color) {
                innerBorderColor = array.getColor(index, innerBorderColor);
            } else if (index == R.styleable.NiceImageView_niv_corner_radius) {
                cornerRadius = array.getDimensionPixelSize(index, cornerRadius);
            } else if (index == R.styleable.NiceImageView_niv_corner_top_left_radius) {
                cornerTopLeftRadius = array.getDimensionPixelSize(index, cornerTopLeftRadius);
            } else if (index == R.styleable.NiceImageView_niv_corner_top_right_radius) {
                cornerTopRightRadius = array.getDimensionPixelSize(index, cornerTopRightRadius);
            } else if (index == R.styleable.NiceImageView_niv_corner_bottom_left_radius) {
                cornerBottomLeftRadius = array.getDimensionPixelSize(index, cornerBottomLeftRadius);
            } else if (index == R.styleable.NiceImageView_niv_corner_bottom_right_radius) {
                cornerBottomRightRadius = array.getDimensionPixelSize(index, cornerBottomRightRadius);
            } else if (index == R.styleable.NiceImageView_niv_mask_color) {
                maskColor = array.getColor(index, maskColor);
            }

        }

        array.recycle();

        borderRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        srcRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        borderRectF = new RectF();
        srcRectF = new RectF();
        paint = new Paint();
        path = new Path();

        // Up to API 27 the shape is drawn with DST_IN; later versions erase the surrounding area
        // with DST_OUT, which needs srcPath.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            srcPath = new Path();
        }

        // Sizes are still 0 here, so only the radii are computed; the rectangles wait for
        // onSizeChanged.
        calculateRadii();

        // Runs after the attribute loop, so an inner border given in XML is dropped for views that
        // are not circles.
        clearInnerBorderWidth();

    }

    /**
     * Fills borderRadii and srcRadii from the corner fields. In circle mode it returns without
     * touching them, so they keep their earlier values.
     */
    private void calculateRadii() {

        if (isCircle) {
            return;
        }

        // A uniform radius wins: with cornerRadius 20 and borderWidth 4, every border value is 20
        // and every src value is 18, whatever the per-corner fields hold.
        if (cornerRadius > 0) {
            for (int i = 0; i < borderRadii.length; i++) {
                borderRadii[i] = cornerRadius;
                srcRadii[i] = cornerRadius - borderWidth / 2f;
            }
            return;
        }

        borderRadii[0] = borderRadii[1] = cornerTopLeftRadius;
        borderRadii[2] = borderRadii[3] = cornerTopRightRadius;
        borderRadii[4] = borderRadii[5] = cornerBottomRightRadius;
        borderRadii[6] = borderRadii[7] = cornerBottomLeftRadius;

        srcRadii[0] = srcRadii[1] = cornerTopLeftRadius - borderWidth / 2f;
        srcRadii[2] = srcRadii[3] = cornerTopRightRadius - borderWidth / 2f;
        srcRadii[4] = srcRadii[5] = cornerBottomRightRadius - borderWidth / 2f;
        srcRadii[6] = srcRadii[7] = cornerBottomLeftRadius - borderWidth / 2f;

    }

    /**
     * Shared tail of the radius and border setters: it recomputes the radii, re-insets the border
     * rectangle and redraws. The per-corner setters pass true, so the uniform radius drops to 0
     * and stops overriding their values.
     */
    private void calculateRadiiAndRectF(boolean isClearCorner) {

        // if user called setCorner Radius , clear current ImageView radius
        if (isClearCorner){
            cornerRadius = 0 ;
        }

        calculateRadii();
        initBorderRectF();
        invalidate();

    }

    private void clearInnerBorderWidth(){
        if (!isCircle) {
            innerBorderWidth = 0;
        }
    }

    /**
     * Converts dp to whole pixels using the display density; 10 dp at density 2.0 gives 20 px.
     * Every public size setter goes through it, so they all take dp.
     */
    private int dp2px(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Strokes the borders after the layer is restored, so the clip does not cut them; rectangle
     * mode draws only the outer border.
     */
    private void drawBorders(Canvas canvas) {

        if (isCircle) {

            if (borderWidth > 0) {
                // The stroke is centered on the path, so the radius is pulled in by half the
                // width: radius 50 with width 4 puts the stroke at 48, covering 46 to 50.
                drawCircleBorder(canvas, borderWidth, borderColor, radius - borderWidth / 2f);
            }

            if (innerBorderWidth > 0) {
                // The inner ring sits just inside the outer one: radius 50, border 4 and inner
                // border 2 put it at 45, covering 44 to 46.
                drawCircleBorder(canvas, innerBorderWidth, innerBorderColor, radius - borderWidth - innerBorderWidth / 2f);
            }

        } else {

            if (borderWidth > 0) {
                drawRectFBorder(canvas, borderWidth, borderColor, borderRectF, borderRadii);
            }

        }

    }

    private void drawCircleBorder(Canvas canvas, int borderWidth, int borderColor, float radius) {

        initBorderPaint(borderWidth, borderColor);

        path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CCW);
        canvas.drawPath(path, paint);

    }

    private void drawRectFBorder(Canvas canvas, int borderWidth, int borderColor, RectF rectF, float[] radii) {

        initBorderPaint(borderWidth, borderColor);

        path.addRoundRect(rectF, radii, Path.Direction.CCW);
        canvas.drawPath(path, paint);

    }

    /**
     * Resets the shared path and turns the paint into a stroke. The anti-alias flag set in onDraw
     * carries over because the paint itself is not reset here.
     */
    private void initBorderPaint(int borderWidth, int borderColor) {

        path.reset();
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);

    }

    private void initBorderRectF() {

        if (!isCircle) {
            // Inset by half the border so the centered stroke stays within bounds; width 200 with
            // border 4 gives a rectangle running from 2 to 198.
            borderRectF.set(borderWidth / 2f, borderWidth / 2f,
                    width - borderWidth / 2f, height - borderWidth / 2f);
        }

    }

    private void initSrcRectF() {

        if (isCircle) {
            // The circle uses the shorter side: a 200 by 100 view gets radius 50 and a centered
            // clip square from (50,0) to (150,100).
            radius = Math.min(width, height) / 2f;
            srcRectF.set(width / 2f - radius, height / 2f - radius,
                    width / 2f + radius, height / 2f + radius);
        } else {
            // A rect of its own: after cover mode the old one is the border rect itself.
            srcRectF = new RectF(0, 0, width, height);
            if (isCoverSrc) {
                // From here srcRectF is the same object as borderRectF, so later calls to
                // initBorderRectF move the clip rectangle too.
                srcRectF = borderRectF;
            }
        }

    }

    /**
     * Switching to rectangle mode zeroes the inner border, and switching back to a circle does not
     * restore it.
     */
    public void isCircle(boolean isCircle) {
        this.isCircle = isCircle;

        clearInnerBorderWidth();
        // Leaving the circle, the corner radii and border rect (skipped while a circle) come back.
        calculateRadiiAndRectF(false);
        // Comes after the mode change because it picks the circle square, the full rectangle or
        // the border rectangle, and sets the radius that drawBorders uses.
        initSrcRectF();
        invalidate();
    }

    /**
     * Changes the clip rectangle and the scaling. In circle mode the flag still controls the
     * scaling, while the circle clip ignores it.
     */
    public void isCoverSrc(boolean isCoverSrc) {
        this.isCoverSrc = isCoverSrc;
        initSrcRectF();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The layer, bounded by srcRectF, confines the PorterDuff erase to the image just drawn
        // rather than to what lies under the view; restore composites it back.
        canvas.saveLayer(srcRectF, null, Canvas.ALL_SAVE_FLAG);

        if (!isCoverSrc) {
            // Shrinks the image around its center by the room both borders take on each side:
            // width 200, border 4 and inner border 2 give (200 - 8 - 4) / 200 = 0.94.
            canvas.scale(1f * (width - borderWidth * 2 - innerBorderWidth * 2) / width,
                    1f * (height - borderWidth * 2 - innerBorderWidth * 2) / height,
                    width / 2f, height / 2f);
        }

        super.onDraw(canvas);

        // Clears the stroke settings that drawBorders left on the previous frame.
        paint.reset();
        path.reset();

        if (isCircle) {
            path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CCW);
        } else {
            path.addRoundRect(srcRectF, srcRadii, Path.Direction.CCW);
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        paint.setXfermode(xfermode);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // DST_IN keeps only the pixels inside the path
            canvas.drawPath(path, paint);
        } else {
            // DST_OUT clears everything outside the path
            srcPath.reset();
            srcPath.addRect(srcRectF, Path.Direction.CCW);
            // Subtracting the shape from the layer rectangle leaves only the corners, or the area
            // outside the circle, to erase.
            srcPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(srcPath, paint);
        }

        // Removed before the mask and borders so they paint normally.
        paint.setXfermode(null);

        // The mask is drawn inside the layer, so it covers only the clipped shape.
        if (maskColor != 0) {
            paint.setColor(maskColor);
            canvas.drawPath(path, paint);
        }

        canvas.restore();

        drawBorders(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        width = w;
        height = h;

        // The border rectangle is set first, then the clip rectangle; in cover mode the clip
        // rectangle becomes the border rectangle, and in circle mode the radius follows the new
        // size.
        initBorderRectF();
        initSrcRectF();

    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * Updates srcRadii and the border rectangle but not srcRectF; circle borders read the new
     * width at the next draw.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = dp2px(borderWidth);
        calculateRadiiAndRectF(false);
    }

    public void setCornerBottomLeftRadius(int cornerBottomLeftRadius) {
        this.cornerBottomLeftRadius = dp2px(cornerBottomLeftRadius);
        calculateRadiiAndRectF(true);
    }

    public void setCornerBottomRightRadius(int cornerBottomRightRadius) {
        this.cornerBottomRightRadius = dp2px(cornerBottomRightRadius);
        calculateRadiiAndRectF(true);
    }

    /**
     * Keeps the per-corner values, which come back into use if this is later set to 0.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = dp2px(cornerRadius);
        calculateRadiiAndRectF(false);
    }

    public void setCornerTopLeftRadius(int cornerTopLeftRadius) {
        this.cornerTopLeftRadius = dp2px(cornerTopLeftRadius);
        calculateRadiiAndRectF(true);
    }

    public void setCornerTopRightRadius(int cornerTopRightRadius) {
        this.cornerTopRightRadius = dp2px(cornerTopRightRadius);
        calculateRadiiAndRectF(true);
    }

    public void setInnerBorderColor(int innerBorderColor) {
        this.innerBorderColor = innerBorderColor;
        invalidate();
    }

    /**
     * Outside circle mode the value is set back to 0 at once.
     */
    public void setInnerBorderWidth(int innerBorderWidth) {
        this.innerBorderWidth = dp2px(innerBorderWidth);
        clearInnerBorderWidth();
        invalidate();
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

}
