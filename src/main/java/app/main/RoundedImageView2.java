/*
 * Draws its image clipped to a rounded rectangle, with either one radius for every corner or a
 * separate radius per corner. The constructors read five dimensions from the RoundedImageView2
 * styleable into fields and copy the per-corner ones into the radii array in Path order.
 * onSizeChanged sets the rectangle to the view's bounds, and onDraw rebuilds the path from these
 * values on each draw, clips the canvas and lets the image view paint inside it. The setters
 * update only fields and radii, so a change shows at the next draw.
 */
package app.main;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.pandroid.rllccts.R;
import app.ads.text.base.StringTable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.LinkedHashMap;

public final class RoundedImageView2 extends AppCompatImageView {
   public float leftBottomRadius;
   public float leftTopRadius;
   /**
    * Empty until onSizeChanged sets it to the view's bounds, so a draw before the first size
    * change clips everything away.
    */
   public RectF rect;
   public float rightBottomRadius;
   public float rightTopRadius;
   /**
    * Eight values, an x and a y radius per corner, kept equal pair by pair.
    */
   public final float[] radii;
   public final Path path;
   /**
    * A nonzero value makes every corner use it, and radii is then ignored.
    */
   public float radius;

   static {
      new Defaults(null);
   }

   public RoundedImageView2(Context context, AttributeSet attrs) {
      // Mask 4 selects a defStyleAttr of 0 while keeping attrs, as a Kotlin default argument
      // would.
      this(context, attrs, 0, 4, null);
      Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
   }

   public RoundedImageView2(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public RoundedImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
      new LinkedHashMap();
      this.path = new Path();
      this.rect = new RectF();
      this.radii = new float[8];
      this.loadAttributes(attrs);
   }

   public final void loadAttributes(AttributeSet attrs) {
      // Missing attributes fall back to 0, which gives square corners. The TypedArray is recycled
      // once its values are copied.
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.RoundedImageView2);
      Intrinsics.checkNotNullExpressionValue(array, StringTable.decode(""));
      this.radius = array.getDimension(R.styleable.RoundedImageView2_radius, 0.0F);
      this.leftTopRadius = array.getDimension(R.styleable.RoundedImageView2_leftTopRadius, 0.0F);
      this.rightTopRadius = array.getDimension(R.styleable.RoundedImageView2_rightTopRadius, 0.0F);
      this.leftBottomRadius = array.getDimension(R.styleable.RoundedImageView2_leftBottomRadius, 0.0F);
      this.rightBottomRadius = array.getDimension(R.styleable.RoundedImageView2_rightBottomRadius, 0.0F);
      // Corner pairs in Path order: top-left, top-right, bottom-right, bottom-left
      float leftTop = this.leftTopRadius;
      float[] corners = this.radii;
      float rightTop = this.rightTopRadius;
      corners[0] = leftTop;
      corners[1] = leftTop;
      corners[2] = rightTop;
      corners[3] = rightTop;
      float rightBottom = this.rightBottomRadius;
      corners[4] = rightBottom;
      corners[5] = rightBottom;
      float leftBottom = this.leftBottomRadius;
      corners[6] = leftBottom;
      corners[7] = leftBottom;
      array.recycle();
   }

   @Override
   public void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, StringTable.decode(""));
      // Without a drawable super.onDraw is skipped as well, so nothing is painted.
      if(this.getDrawable() != null) {
         boolean noRadius;
         if(this.radius == 0.0F) {
            noRadius = true;
         } else {
            noRadius = false;
         }

         // reset clears the previous draw's shape, so the rounded rectangles do not pile up in the
         // path.
         this.path.reset();
         // A uniform radius wins over the per-corner radii
         if(!noRadius) {
            // Example: radius 12 rounds all four corners by 12 px even if leftTopRadius is 30.
            // With radius 0 and leftTopRadius 30, only the top-left corner rounds.
            this.path.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
         } else {
            this.path.addRoundRect(this.rect, this.radii, Path.Direction.CW);
         }

         // Clipping before super.onDraw keeps the painted image inside the path.
         canvas.clipPath(this.path);
         super.onDraw(canvas);
      }
   }

   @Override
   public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Spans from the origin to the new width and height, so the clip follows each size change.
      this.rect = new RectF(0.0F, 0.0F, width, height);
   }

   /**
    * Keeps radii in step, so the next draw uses the value whenever radius is 0.
    */
   public final void setLeftBottomRadius(float value) {
      this.leftBottomRadius = value;
      float[] corners = this.radii;
      corners[6] = value;
      corners[7] = value;
   }

   public final void setLeftTopRadius(float value) {
      this.leftTopRadius = value;
      float[] corners = this.radii;
      corners[0] = value;
      corners[1] = value;
   }

   /**
    * Only stores the value. Setting 0 hands the corners back to the per-corner radii.
    */
   public final void setRadius(float value) {
      this.radius = value;
   }

   public final void setRightBottomRadius(float value) {
      this.rightBottomRadius = value;
      float[] corners = this.radii;
      corners[4] = value;
      corners[5] = value;
   }

   public final void setRightTopRadius(float value) {
      this.rightTopRadius = value;
      float[] corners = this.radii;
      corners[2] = value;
      corners[3] = value;
   }

   public static final class Defaults {
      public Defaults() {
      }

      public Defaults(DefaultConstructorMarker marker) {
         this();
      }
   }
}
