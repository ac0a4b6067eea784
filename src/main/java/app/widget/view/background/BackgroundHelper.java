/*
 * Builds a view's background from styled attributes that the constructor reads into public fields.
 * applyBackground configures the lazily created normal GradientDrawable (gradient or solid color,
 * shape, corners, stroke) and sets it on the view. When ripple is enabled, that drawable is
 * wrapped in a RippleDrawable on API 21 and later. Below API 21, a StateListDrawable pairs a
 * pressed drawable with the normal one instead. setSolidColor updates the normal drawable
 * immediately, but other field changes show only after the next applyBackground call.
 */
package app.widget.view.background;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.calendar.style.StyleableAttrs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

/**
 * 背景助手类，用于管理视图的背景属性设置
 * 注意：该类使用了 @RequiresApi(16) 注解，表示在 API 级别 16 及以上可用
 */
@RequiresApi(16)
public final class BackgroundHelper {
    public final View view;
    public int shapeType;             // 形状类型
    public int solidColor;            // 实心颜色
    public int rippleColor;           // 水波纹颜色
    public int strokeColor;           // 描边颜色
    public int strokeWidth;           // 描边宽度
    public int cornerRadius;          // 圆角半径
    /**
     * -1 means every corner uses cornerRadius; any other value is a bit set (1, 2, 4, 8 for
     * top-left, top-right, bottom-right, bottom-left) read by buildCornerRadii.
     */
    public int cornerFlags = -1;      // 圆角标志位
    public boolean rippleEnabled;     // 是否启用水波纹
    public int gradientStartColor;    // 渐变起始颜色
    public int gradientEndColor;      // 渐变结束颜色
    public int gradientOrientation;   // 渐变方向

    /**
     * Each drawable is created on first access through its getter; pressedDrawable and
     * stateDrawable are touched only by the pre-API-21 ripple path.
     */
    public final Lazy normalDrawable = LazyKt.lazy(ShapeGradientFactory.INSTANCE);

    public final Lazy pressedDrawable = LazyKt.lazy(GradientFactory.INSTANCE);

    public final Lazy stateDrawable = LazyKt.lazy(StateListFactory.INSTANCE);

    static {
        new Companion(null);
    }

    /**
     * 获取普通状态的 GradientDrawable
     * @return GradientDrawable 对象
     */
    public final GradientDrawable getNormalDrawable() {
        return (GradientDrawable) normalDrawable.getValue();
    }

    /**
     * 获取按压状态的 GradientDrawable
     * @return GradientDrawable 对象
     */
    public final GradientDrawable getPressedDrawable() {
        return (GradientDrawable) pressedDrawable.getValue();
    }

    /**
     * 获取状态列表 Drawable
     * @return StateListDrawable 对象
     */
    public final StateListDrawable getStateDrawable() {
        return (StateListDrawable) stateDrawable.getValue();
    }

    /**
     * 设置实心颜色
     * @param newColor 新颜色
     */
    public final void setSolidColor(int newColor) {
        // Unchanged colors return early, so the constructor's call with the default 0 does not
        // force creation of the normal drawable.
        if (solidColor == newColor) {
            return;
        }
        solidColor = newColor;
        getNormalDrawable().setColor(newColor);
    }

    /**
     * 检查标志位是否包含在整体标志中
     * @param totalFlags 整体标志
     * @param targetFlag 目标标志
     * @return 是否包含目标标志
     */
    public final boolean hasFlag(int totalFlags, int targetFlag) {
        // True when every bit of targetFlag is already in totalFlags: totalFlags 5 with target 4
        // gives 5 == 5, true; with target 2 gives 7 != 5, false.
        return (totalFlags | targetFlag) == totalFlags;
    }

    /**
     * 构建圆角半径数组
     * @return 圆角半径数组
     */
    public final float[] buildCornerRadii() {
        // Eight values, an x and y radius per corner in setCornerRadii order; unselected corners
        // stay 0. Example: cornerFlags 3, cornerRadius 12 gives {12,12,12,12,0,0,0,0}.
        float[] radii = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
        float radius = (float) cornerRadius;

        if (hasFlag(cornerFlags, 1)) {
            radii[0] = radius;
            radii[1] = radius;
        }

        if (hasFlag(cornerFlags, 2)) {
            radii[2] = radius;
            radii[3] = radius;
        }

        if (hasFlag(cornerFlags, 4)) {
            radii[4] = radius;
            radii[5] = radius;
        }

        if (hasFlag(cornerFlags, 8)) {
            radii[6] = radius;
            radii[7] = radius;
        }

        return radii;
    }

    /**
     * 应用背景设置
     */
    public final void applyBackground() {
        GradientDrawable backgroundDrawable = getNormalDrawable();
        // 设置渐变色
        if (gradientStartColor != gradientEndColor) {
            backgroundDrawable.setColors(new int[]{gradientStartColor, gradientEndColor});

            // Orientation 0 is top-to-bottom, 1 is left-to-right; any other value keeps the
            // drawable's current orientation.
            switch (gradientOrientation) {
                case 0:
                    backgroundDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    break;
                case 1:
                    backgroundDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                case 2:
                default:
                    break;
            }
        } else {
            // 设置实心颜色
            backgroundDrawable.setColor(solidColor);
        }
        // 设置形状
        switch (shapeType) {
            case 0:
                backgroundDrawable.setShape(0);
                break;
            case 1:
                backgroundDrawable.setShape(1);
                break;
            case 2:
                backgroundDrawable.setShape(2);
                break;
            case 3:
                backgroundDrawable.setShape(3);
        }
        // 设置圆角半径
        if (cornerFlags == -1) {
            backgroundDrawable.setCornerRadius((float) cornerRadius);
        } else {
            backgroundDrawable.setCornerRadii(buildCornerRadii());
        }
        // 设置描边
        if (strokeColor != 0) {
            backgroundDrawable.setStroke(strokeWidth, strokeColor);
        }
        // 设置背景,Drawable
        Drawable background;
        if (rippleEnabled) {
            // From API 21 the ripple uses rippleColor and takes the normal drawable as its
            // content.
            if (Build.VERSION.SDK_INT >= 21) {
                background = new RippleDrawable(ColorStateList.valueOf(rippleColor), getNormalDrawable(), null);
            } else {
                // The pressed drawable copies shape and stroke, but always uses the single
                // cornerRadius regardless of cornerFlags.
                GradientDrawable pressedDrawable = getPressedDrawable();
                pressedDrawable.setColor(rippleColor);

                switch (shapeType) {
                    case 0:
                        pressedDrawable.setShape(0);
                        break;
                    case 1:
                        pressedDrawable.setShape(1);
                        break;
                    case 2:
                        pressedDrawable.setShape(2);
                        break;
                    case 3:
                        pressedDrawable.setShape(3);
                }

                pressedDrawable.setCornerRadius((float) cornerRadius);
                pressedDrawable.setStroke(strokeWidth, strokeColor);

                StateListDrawable stateListDrawable = getStateDrawable();
                background = stateListDrawable;

                // The pressed entry must come before the empty state set, because the empty set
                // matches any state and the first match wins.
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getPressedDrawable());

                stateListDrawable.addState(new int[]{}, getNormalDrawable());
            }
        } else {
            background = getNormalDrawable();
        }
        view.setBackground(background);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * 构造函数，初始化背景助手
     * @param view 目标视图
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyleAttr 默认样式属性
     * @param defStyleRes 默认样式资源
     */
    public BackgroundHelper(View view, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(context, "context");
        this.view = view;
        TypedArray typedArray;
        // Both branches obtain the same typed array; from API 29 the resolved attributes are also
        // saved on the view through saveAttributeDataForStyleable.
        if (Build.VERSION.SDK_INT >= 29) {
            typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.attrs, defStyleAttr, defStyleRes);
            view.saveAttributeDataForStyleable(context, StyleableAttrs.attrs, attrs, typedArray, defStyleAttr, defStyleRes);
        } else {
            typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.attrs, defStyleAttr, defStyleRes);
        }

        shapeType = typedArray.getInt(StyleableAttrs.attrIndex0, 0);
        // Goes through setSolidColor rather than the field, so a non-zero color reaches the normal
        // drawable right away.
        setSolidColor(typedArray.getColor(StyleableAttrs.attrIndex1, 0));
        rippleColor = typedArray.getColor(StyleableAttrs.attrIndex2, -10066330);
        strokeColor = typedArray.getColor(StyleableAttrs.attrIndex3, 0);
        strokeWidth = typedArray.getDimensionPixelSize(StyleableAttrs.attrIndex4, 0);
        cornerRadius = typedArray.getDimensionPixelSize(StyleableAttrs.attrIndex5, 0);
        // Defaulting to -1 keeps uniform corners unless a per-corner flag value is set.
        cornerFlags = typedArray.getInt(StyleableAttrs.attrIndex6, -1);
        rippleEnabled = typedArray.getBoolean(StyleableAttrs.attrIndex7, false);
        gradientStartColor = typedArray.getColor(StyleableAttrs.attrIndex8, 0);
        gradientEndColor = typedArray.getColor(StyleableAttrs.attrIndex9, 0);
        gradientOrientation = typedArray.getInt(StyleableAttrs.attrIndex10, 0);
        // After recycle the array must not be read, so every attribute is copied into a field
        // first.
        typedArray.recycle();
    }

    // 带默认参数的构造函数：mask 中对应位被置位时使用默认值 0
    public BackgroundHelper(View view, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        // Bit 8 resets defStyleAttr and bit 0x10 resets defStyleRes; mask 0x18 passes 0 for both,
        // and mask 8 keeps defStyleRes.
        this(view, context, attrs, (mask & 8) != 0 ? 0 : defStyleAttr, (mask & 0x10) != 0 ? 0 : defStyleRes);
    }
}
