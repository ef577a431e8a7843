package d.a.a;

public final class a_2 {
    /**
     * Indices into the CircleImageView array below, used to read each attribute from the styled
     * attributes by position.
     */
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    public static final int[] CircleImageView = {2130903241, 2130903242, 2130903243, 2130903244};
}
