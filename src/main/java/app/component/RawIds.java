/*
 * Holds nine literal ints, rawa through rawi, and seven values read from R.raw: four guide images
 * and three avatar images.
 */
package app.component;

import com.norbelia.love.R;

public abstract class RawIds {
    public static int rawa = 2131689486;
    public static int rawb = 2131689487;
    public static int rawc = 2131689488;
    public static int rawd = 2131689489;
    public static int rawe = 2131689503;
    public static int rawf = 2131689763;
    public static int rawg = 2131689764;
    public static int rawh = 2131689765;
    public static int rawi = 2131689766;
    /**
     * Each value below tracks R.raw, while the literal ones above stay fixed when resources are
     * rebuilt.
     */
    public static int guide_1_image = R.raw.guide_1_image;
    public static int guide_2_image = R.raw.guide_2_image;
    public static int guide_3_image = R.raw.guide_3_image;
    public static int guide_4_image = R.raw.guide_4_image;
    public static int ic_avatar_default = R.raw.ic_avatar_default;
    public static int ic_avatar_default_female = R.raw.ic_avatar_default_female;
    public static int ic_avatar_unavailable = R.raw.ic_avatar_unavailable;
}
