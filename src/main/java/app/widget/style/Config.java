/*
 * Builds read-only settings objects through ConfigBuilder: callers fill the builder, and build()
 * normalizes it, then wraps it in a Config. Config copies nothing; every getter reads the
 * builder's field at call time. ValueSpec is a nested group of range settings with chainable
 * setters. Normalization drops out-of-range numbers, turns an untouched ValueSpec into null, and
 * clears spec fields whose sticky or strict flag is not true.
 */
package app.widget.style;

public class Config {

    /**
     * Kept by reference, so any later change to this builder, such as another setSpec or normalize
     * call, shows through this Config's getters.
     */
    private ConfigBuilder builder;

    /**
     * Private, so outside code can obtain a Config only through ConfigBuilder.build().
     */
    private Config(ConfigBuilder builder) {
        this.builder = builder;
    }


    /**
     * Wrapper return types mean every getter here returns null for a value never given or dropped
     * by normalize.
     */
    public Integer getCount() {
        return builder.count;
    }

    public Float getScale() {
        return builder.scale;
    }

    public String getTag() {
        return builder.tag;
    }

    public String getName() {
        return builder.name;
    }

    public Float getMargin() {
        return builder.margin;
    }

    public Float getRadius() {
        return builder.radius;
    }

    public Integer getMode() {
        return builder.mode;
    }

    public Float getOpacity() {
        return builder.opacity;
    }

    public Float getPaddingStart() {
        return builder.paddingStart;
    }

    public Float getStart() {
        return builder.start;
    }

    public Boolean getChecked() {
        return builder.checked;
    }

    public Integer getLevel() {
        return builder.level;
    }

    public String getLabel() {
        return builder.label;
    }

    /**
     * Null if no spec was set, or if the spec had never had a setter called when build ran.
     */
    public ValueSpec getSpec() {
        return builder.spec;
    }

    public Boolean getClickable() {
        return builder.clickable;
    }

    public String getTitle() {
        return builder.title;
    }

    public Float getMinWidth() {
        return builder.minWidth;
    }

    public Float getMaxWidth() {
        return builder.maxWidth;
    }

    public String getKey() {
        return builder.key;
    }

    public Float getRotation() {
        return builder.rotation;
    }

    public Float getElevation() {
        return builder.elevation;
    }

    public Boolean getEnabled() {
        return builder.enabled;
    }

    public Boolean getHidden() {
        return builder.hidden;
    }

    public Boolean getVisible() {
        return builder.visible;
    }

    public Float getWeight() {
        return builder.weight;
    }

    public Boolean getSelected() {
        return builder.selected;
    }

    public Float getHeight() {
        return builder.height;
    }

    public String getHint() {
        return builder.hint;
    }

    public Boolean getPressed() {
        return builder.pressed;
    }

    /**
     * Unlike the other flags, builder.locked is a primitive, so this returns false rather than
     * null when unset.
     */
    public Boolean getLocked() {
        return builder.locked;
    }

    public static class ValueSpec {
        private Boolean strict;
        private Float minPx;
        private Float maxPx;
        private Integer minSteps;
        private Float fraction;
        private Float ceiling;
        private Integer maxSteps;
        private Float offset;
        private Boolean sticky;
        private Integer steps;
        /**
         * Set by every setter, even when the argument is null; normalize uses it to tell an
         * untouched spec from a used one.
         */
        private boolean modified = false;

        public Float getMaxPx() {
            return maxPx;
        }

        public ValueSpec setCeiling(Float ceiling) {
            this.modified = true;
            this.ceiling = ceiling;
            return this;
        }

        public Integer getMinSteps() {
            return minSteps;
        }

        public ValueSpec setMinSteps(Integer minSteps) {
            this.modified = true;
            this.minSteps = minSteps;
            return this;
        }

        public Float getMinPx() {
            return minPx;
        }

        public Float getCeiling() {
            return ceiling;
        }

        public Boolean getSticky() {
            return sticky;
        }

        public ValueSpec setSticky(Boolean sticky) {
            this.modified = true;
            this.sticky = sticky;
            return this;
        }

        public ValueSpec setFraction(Float fraction) {
            this.modified = true;
            this.fraction = fraction;
            return this;
        }

        public ValueSpec setMaxSteps(Integer maxSteps) {
            this.modified = true;
            this.maxSteps = maxSteps;
            return this;
        }

        public Integer getMaxSteps() {
            return maxSteps;
        }

        public Float getOffset() {
            return offset;
        }

        /**
         * May return null when strict was never set; normalize treats null the same as false.
         */
        public Boolean isStrict() {
            return strict;
        }

        public ValueSpec setStrict(Boolean strict) {
            this.modified = true;
            this.strict = strict;
            return this;
        }

        public ValueSpec setMaxPx(Float maxPx) {
            this.modified = true;
            this.maxPx = maxPx;
            return this;
        }

        public Integer getSteps() {
            return steps;
        }

        public Float getFraction() {
            return fraction;
        }

        public ValueSpec setMinPx(Float minPx) {
            this.modified = true;
            this.minPx = minPx;
            return this;
        }

        public ValueSpec setSteps(Integer steps) {
            this.modified = true;
            this.steps = steps;
            return this;
        }
    }

    public static class ConfigBuilder {
        private String label;
        private Boolean enabled;
        private Boolean visible;
        private Boolean clickable;
        private ValueSpec spec;
        private String tag;
        private Integer mode;
        private String key;
        private Boolean checked;
        private Float maxWidth;
        private Float minWidth;
        private Float start;
        private String name;
        private Float height;
        private Boolean selected;
        private Boolean pressed;
        private Float radius;
        /**
         * Primitive, so it starts as false, while the other flags start as null.
         */
        private boolean locked;
        private Integer count;
        private String hint;
        private Float weight;
        private Float scale;
        private Float margin;
        private String title;
        private Float elevation;
        private Boolean hidden;
        private Integer level;
        private Float opacity;
        private Float rotation;
        private Float paddingStart;

        public ConfigBuilder setSpec(ValueSpec spec) {
            this.spec = spec;
            return this;
        }

        /**
         * normalize runs on this builder itself, so the values it drops are also gone from the
         * builder and from the ValueSpec the caller passed in.
         */
        public Config build() {
            normalize();

            return new Config(this);
        }

        // Drops values that are out of range or whose enabling flag is not set.
        public final void normalize() {
            // Zero or negative start becomes null: -2.5f is dropped, 0.1f is kept. NaN fails the
            // comparison and is kept.
            if (start != null && start <= 0) {
                start = null;
            }

            if (radius != null && radius <= 0) {
                radius = null;
            }

            // A spec whose modified flag is still false is replaced by null, so getSpec never
            // returns an all-null spec from this path.
            if (spec != null && !spec.modified) {
                spec = null;
            }

            if (spec != null) {
                // Unless sticky is exactly true, minSteps and ceiling are cleared. These setter
                // calls also mark the spec modified again.
                Boolean sticky = spec.getSticky();
                if (sticky == null || !sticky) {
                    spec.setMinSteps(null);
                    spec.setCeiling(null);
                }

                // Unless strict is exactly true, maxSteps, fraction and minPx are cleared, while
                // maxPx, offset and steps stay. With strict null, minPx 4 and maxPx 10, the result
                // is minPx null and maxPx 10.
                Boolean strict = spec.isStrict();
                if (strict == null || !strict) {
                    spec.setMaxSteps(null);
                    spec.setFraction(null);
                    spec.setMinPx(null);
                }

                // This check runs whatever strict holds, so a maxPx of 0 or -3 becomes null even
                // on a strict spec.
                if (spec.getMaxPx() != null && spec.getMaxPx() <= 0) {
                    spec.setMaxPx(null);
                }
            }

            // Only 0, 1 and 2 survive; -1 or 3 becomes null.
            if (mode != null && (mode < 0 || mode > 2)) {
                mode = null;
            }
        }
    }
}
