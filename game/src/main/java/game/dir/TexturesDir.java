/*
 * Collects the image paths of the game as string constants, grouped by folder: each group has a
 * base directory, and its entries append a file name to that base. The paths are relative and use
 * forward slashes. Nothing here opens or checks a file, so a typo or a renamed image shows up only
 * when some caller loads the path. Every entry is built from literals and other constants, so Java
 * treats each one as a compile-time constant and copies its text into any class that reads it.
 * Those classes must be recompiled after a path changes.
 */
package game.dir;

/**
 * All members are static, so callers reach them through the class name without creating an
 * instance.
 */
public class TexturesDir {

    // The base directory
    public static final String DBASE_GUI = "game/images/gui/";

    /**
     * Each GUI entry is DBASE_GUI followed by its file name; for example MM_B_PLAY becomes
     * game/images/gui/mm_b_play.png.
     */
    public static final String MM_B_PLAY = DBASE_GUI + "mm_b_play.png";
    public static final String MM_B_QUIT = DBASE_GUI + "mm_b_quit.png";
    public static final String MM_B_SETTINGS = DBASE_GUI + "mm_b_settings.png";
    public static final String MM_L_TITLE = DBASE_GUI + "mm_l_title.png";

    /**
     * In this run of five, each file name is its constant name in lower case plus .png, so a new
     * entry of the same kind can follow that pattern.
     */
    public static final String MM_CB_AUDIO = DBASE_GUI + "mm_cb_audio.png";
    public static final String MM_CB_PATH = DBASE_GUI + "mm_cb_path.png";
    public static final String MM_CB_ABOUT = DBASE_GUI + "mm_cb_about.png";
    public static final String MM_CB_INFO = DBASE_GUI + "mm_cb_info.png";
    public static final String MM_CB_FIN = DBASE_GUI + "mm_cb_fin.png";

    /**
     * This is the only entry with this prefix; its file name is also the lower-case constant name.
     */
    public static final String IC_DISABLED = DBASE_GUI + "ic_disabled.png";

    /**
     * Two entries share this prefix, and each file name again matches the lower-case constant
     * name.
     */
    public static final String IG_B_PAUSE = DBASE_GUI + "ig_b_pause.png";
    public static final String IG_B_VIEW = DBASE_GUI + "ig_b_view.png";

    /**
     * These two end in the same COMP and FAIL suffixes as LV_COMP and LV_FAIL in the sound
     * constants.
     */
    public static final String IG_IM_COMP = DBASE_GUI + "ig_im_comp.png";
    public static final String IG_IM_FAIL = DBASE_GUI + "ig_im_fail.png";

    /**
     * Five entries share this prefix, each with a file name that matches the lower-case constant
     * name.
     */
    public static final String PG_B_RESUME = DBASE_GUI + "pg_b_resume.png";
    public static final String PG_B_HELP = DBASE_GUI + "pg_b_help.png";
    public static final String PG_B_INST = DBASE_GUI + "pg_b_inst.png";
    public static final String PG_B_RESTART = DBASE_GUI + "pg_b_restart.png";
    public static final String PG_B_LV_SELEC = DBASE_GUI + "pg_b_lv_selec.png";

    /**
     * These four do not follow the naming pattern above: their files are back.png, next.png,
     * next_1.png and close.png. Searching the image folder by constant name will not find them.
     */
    public static final String MM_B_RETURN = DBASE_GUI + "back.png";
    public static final String MM_B_NEXT = DBASE_GUI + "next.png";
    public static final String MM_B_NEXT1 = DBASE_GUI + "next_1.png";
    public static final String MM_B_CLOSE = DBASE_GUI + "close.png";
    
    /**
     * Level images have their own folder. DBASE_BLKS below spells out a subfolder of this path as
     * a separate literal instead of building on DBASE_LEVELS, so moving this folder means editing
     * both strings.
     */
    public static final String DBASE_LEVELS = "game/images/levels/";

    /**
     * Two slingshot images, numbered from 01 with two digits.
     */
    public static final String SLINGSHOT_01 = DBASE_LEVELS + "slingshot_01.png";
    public static final String SLINGSHOT_02 = DBASE_LEVELS + "slingshot_02.png";

    /**
     * Five ground images, numbered 01 to 05.
     */
    public static final String GROUND_01 = DBASE_LEVELS + "ground_01.png";
    public static final String GROUND_02 = DBASE_LEVELS + "ground_02.png";
    public static final String GROUND_03 = DBASE_LEVELS + "ground_03.png";
    public static final String GROUND_04 = DBASE_LEVELS + "ground_04.png";
    public static final String GROUND_05 = DBASE_LEVELS + "ground_05.png";

    /**
     * PARALAX entries carry two numbers, a group and an image within it. Groups 01 and 02 have
     * three images each, group 03 has six and group 04 has four, so code that walks them cannot
     * assume one count per group.
     */
    public static final String PARALAX_01_01 = DBASE_LEVELS + "paralax_01_01.png";
    public static final String PARALAX_01_02 = DBASE_LEVELS + "paralax_01_02.png";
    public static final String PARALAX_01_03 = DBASE_LEVELS + "paralax_01_03.png";

    /**
     * Second group, three images, same pattern as the first.
     */
    public static final String PARALAX_02_01 = DBASE_LEVELS + "paralax_02_01.png";
    public static final String PARALAX_02_02 = DBASE_LEVELS + "paralax_02_02.png";
    public static final String PARALAX_02_03 = DBASE_LEVELS + "paralax_02_03.png";

    /**
     * Third group, the largest, with six images from 01 to 06.
     */
    public static final String PARALAX_03_01 = DBASE_LEVELS + "paralax_03_01.png";
    public static final String PARALAX_03_02 = DBASE_LEVELS + "paralax_03_02.png";
    public static final String PARALAX_03_03 = DBASE_LEVELS + "paralax_03_03.png";
    public static final String PARALAX_03_04 = DBASE_LEVELS + "paralax_03_04.png";
    public static final String PARALAX_03_05 = DBASE_LEVELS + "paralax_03_05.png";
    public static final String PARALAX_03_06 = DBASE_LEVELS + "paralax_03_06.png";

    /**
     * Fourth group, four images from 01 to 04.
     */
    public static final String PARALAX_04_01 = DBASE_LEVELS + "paralax_04_01.png";
    public static final String PARALAX_04_02 = DBASE_LEVELS + "paralax_04_02.png";
    public static final String PARALAX_04_03 = DBASE_LEVELS + "paralax_04_03.png";
    public static final String PARALAX_04_04 = DBASE_LEVELS + "paralax_04_04.png";

    /**
     * Six SKIE images, numbered 01 to 06.
     */
    public static final String SKIE_01 = DBASE_LEVELS + "skie_01.png";
    public static final String SKIE_02 = DBASE_LEVELS + "skie_02.png";
    public static final String SKIE_03 = DBASE_LEVELS + "skie_03.png";
    public static final String SKIE_04 = DBASE_LEVELS + "skie_04.png";
    public static final String SKIE_05 = DBASE_LEVELS + "skie_05.png";
    public static final String SKIE_06 = DBASE_LEVELS + "skie_06.png";

    /**
     * The NIVEL entries form a grid of sixteen paths: numbers 01 to 04, each in a plain form and
     * with suffixes _1, _2 and _3. Each file name is the lower-case constant name plus .png.
     */
    public static final String NIVEL_01 = DBASE_LEVELS + "nivel_01.png";
    public static final String NIVEL_02 = DBASE_LEVELS + "nivel_02.png";
    public static final String NIVEL_03 = DBASE_LEVELS + "nivel_03.png";
    public static final String NIVEL_04 = DBASE_LEVELS + "nivel_04.png";

    /**
     * The _1 form of each of the four numbers.
     */
    public static final String NIVEL_01_1 = DBASE_LEVELS + "nivel_01_1.png";
    public static final String NIVEL_02_1 = DBASE_LEVELS + "nivel_02_1.png";
    public static final String NIVEL_03_1 = DBASE_LEVELS + "nivel_03_1.png";
    public static final String NIVEL_04_1 = DBASE_LEVELS + "nivel_04_1.png";

    /**
     * The _2 form, in the same order from 01 to 04.
     */
    public static final String NIVEL_01_2 = DBASE_LEVELS + "nivel_01_2.png";
    public static final String NIVEL_02_2 = DBASE_LEVELS + "nivel_02_2.png";
    public static final String NIVEL_03_2 = DBASE_LEVELS + "nivel_03_2.png";
    public static final String NIVEL_04_2 = DBASE_LEVELS + "nivel_04_2.png";

    /**
     * The _3 form, the last of the four rows.
     */
    public static final String NIVEL_01_3 = DBASE_LEVELS + "nivel_01_3.png";
    public static final String NIVEL_02_3 = DBASE_LEVELS + "nivel_02_3.png";
    public static final String NIVEL_03_3 = DBASE_LEVELS + "nivel_03_3.png";
    public static final String NIVEL_04_3 = DBASE_LEVELS + "nivel_04_3.png";

    /**
     * The file name keeps an upper-case B, nivel_B.png, unlike every other file name in this
     * class. Many file systems and archive entries compare names with case, so the string must
     * match the file exactly.
     */
    public static final String NIVEL_B = DBASE_LEVELS + "nivel_B.png";

    /**
     * Zone images sit in a folder beside the levels folder, not inside it.
     */
    public static final String DBASE_ZONES = "game/images/zones/";

    /**
     * ZONA_01 has a single file, zona1.png. ZONA_02 to ZONA_04 each have a plain constant pointing
     * at a _nb file and a _B constant pointing at a _b file. The file names use one-digit numbers,
     * while the constants use two.
     */
    public static final String ZONA_01 = DBASE_ZONES + "zona1.png";
    public static final String ZONA_02 = DBASE_ZONES + "zona2_nb.png";
    public static final String ZONA_02_B = DBASE_ZONES + "zona2_b.png";
    public static final String ZONA_03 = DBASE_ZONES + "zona3_nb.png";
    public static final String ZONA_03_B = DBASE_ZONES + "zona3_b.png";
    public static final String ZONA_04 = DBASE_ZONES + "zona4_nb.png";
    public static final String ZONA_04_B = DBASE_ZONES + "zona4_b.png";

    /**
     * Five CINTA images in the zones folder, numbered 01 to 05.
     */
    public static final String CINTA_01 = DBASE_ZONES + "cinta_01.png";
    public static final String CINTA_02 = DBASE_ZONES + "cinta_02.png";
    public static final String CINTA_03 = DBASE_ZONES + "cinta_03.png";
    public static final String CINTA_04 = DBASE_ZONES + "cinta_04.png";
    public static final String CINTA_05 = DBASE_ZONES + "cinta_05.png";

    // BLK DIR
    public static final String DBASE_BLKS = "game/images/levels/blocks/";

    /**
     * Block entries follow the pattern prefix_size_dmgN. There are three prefixes, WSB, GSB and
     * RSB, each with four images DMG0 to DMG3, for each of seven sizes: 84 paths in all. For
     * example WSB_1X10_DMG2 becomes game/images/levels/blocks/wsb_1x10_dmg2.png.
     */
    public static final String WSB_1X10_DMG0 = DBASE_BLKS + "wsb_1x10_dmg0.png";
    public static final String WSB_1X10_DMG1 = DBASE_BLKS + "wsb_1x10_dmg1.png";
    public static final String WSB_1X10_DMG2 = DBASE_BLKS + "wsb_1x10_dmg2.png";
    public static final String WSB_1X10_DMG3 = DBASE_BLKS + "wsb_1x10_dmg3.png";
    public static final String GSB_1X10_DMG0 = DBASE_BLKS + "gsb_1x10_dmg0.png";
    public static final String GSB_1X10_DMG1 = DBASE_BLKS + "gsb_1x10_dmg1.png";
    public static final String GSB_1X10_DMG2 = DBASE_BLKS + "gsb_1x10_dmg2.png";
    public static final String GSB_1X10_DMG3 = DBASE_BLKS + "gsb_1x10_dmg3.png";
    public static final String RSB_1X10_DMG0 = DBASE_BLKS + "rsb_1x10_dmg0.png";
    public static final String RSB_1X10_DMG1 = DBASE_BLKS + "rsb_1x10_dmg1.png";
    public static final String RSB_1X10_DMG2 = DBASE_BLKS + "rsb_1x10_dmg2.png";
    public static final String RSB_1X10_DMG3 = DBASE_BLKS + "rsb_1x10_dmg3.png";

    /**
     * Size 1X8, with the same three prefixes and four numbered images each as 1X10.
     */
    public static final String WSB_1X8_DMG0 = DBASE_BLKS + "wsb_1x8_dmg0.png";
    public static final String WSB_1X8_DMG1 = DBASE_BLKS + "wsb_1x8_dmg1.png";
    public static final String WSB_1X8_DMG2 = DBASE_BLKS + "wsb_1x8_dmg2.png";
    public static final String WSB_1X8_DMG3 = DBASE_BLKS + "wsb_1x8_dmg3.png";
    public static final String GSB_1X8_DMG0 = DBASE_BLKS + "gsb_1x8_dmg0.png";
    public static final String GSB_1X8_DMG1 = DBASE_BLKS + "gsb_1x8_dmg1.png";
    public static final String GSB_1X8_DMG2 = DBASE_BLKS + "gsb_1x8_dmg2.png";
    public static final String GSB_1X8_DMG3 = DBASE_BLKS + "gsb_1x8_dmg3.png";
    public static final String RSB_1X8_DMG0 = DBASE_BLKS + "rsb_1x8_dmg0.png";
    public static final String RSB_1X8_DMG1 = DBASE_BLKS + "rsb_1x8_dmg1.png";
    public static final String RSB_1X8_DMG2 = DBASE_BLKS + "rsb_1x8_dmg2.png";
    public static final String RSB_1X8_DMG3 = DBASE_BLKS + "rsb_1x8_dmg3.png";

    /**
     * Size 1X4, same layout: twelve paths.
     */
    public static final String WSB_1X4_DMG0 = DBASE_BLKS + "wsb_1x4_dmg0.png";
    public static final String WSB_1X4_DMG1 = DBASE_BLKS + "wsb_1x4_dmg1.png";
    public static final String WSB_1X4_DMG2 = DBASE_BLKS + "wsb_1x4_dmg2.png";
    public static final String WSB_1X4_DMG3 = DBASE_BLKS + "wsb_1x4_dmg3.png";
    public static final String GSB_1X4_DMG0 = DBASE_BLKS + "gsb_1x4_dmg0.png";
    public static final String GSB_1X4_DMG1 = DBASE_BLKS + "gsb_1x4_dmg1.png";
    public static final String GSB_1X4_DMG2 = DBASE_BLKS + "gsb_1x4_dmg2.png";
    public static final String GSB_1X4_DMG3 = DBASE_BLKS + "gsb_1x4_dmg3.png";
    public static final String RSB_1X4_DMG0 = DBASE_BLKS + "rsb_1x4_dmg0.png";
    public static final String RSB_1X4_DMG1 = DBASE_BLKS + "rsb_1x4_dmg1.png";
    public static final String RSB_1X4_DMG2 = DBASE_BLKS + "rsb_1x4_dmg2.png";
    public static final String RSB_1X4_DMG3 = DBASE_BLKS + "rsb_1x4_dmg3.png";

    /**
     * Size 1X2, same layout: twelve paths.
     */
    public static final String WSB_1X2_DMG0 = DBASE_BLKS + "wsb_1x2_dmg0.png";
    public static final String WSB_1X2_DMG1 = DBASE_BLKS + "wsb_1x2_dmg1.png";
    public static final String WSB_1X2_DMG2 = DBASE_BLKS + "wsb_1x2_dmg2.png";
    public static final String WSB_1X2_DMG3 = DBASE_BLKS + "wsb_1x2_dmg3.png";
    public static final String GSB_1X2_DMG0 = DBASE_BLKS + "gsb_1x2_dmg0.png";
    public static final String GSB_1X2_DMG1 = DBASE_BLKS + "gsb_1x2_dmg1.png";
    public static final String GSB_1X2_DMG2 = DBASE_BLKS + "gsb_1x2_dmg2.png";
    public static final String GSB_1X2_DMG3 = DBASE_BLKS + "gsb_1x2_dmg3.png";
    public static final String RSB_1X2_DMG0 = DBASE_BLKS + "rsb_1x2_dmg0.png";
    public static final String RSB_1X2_DMG1 = DBASE_BLKS + "rsb_1x2_dmg1.png";
    public static final String RSB_1X2_DMG2 = DBASE_BLKS + "rsb_1x2_dmg2.png";
    public static final String RSB_1X2_DMG3 = DBASE_BLKS + "rsb_1x2_dmg3.png";

    /**
     * Size 1X1, the last of the sizes that start with 1.
     */
    public static final String WSB_1X1_DMG0 = DBASE_BLKS + "wsb_1x1_dmg0.png";
    public static final String WSB_1X1_DMG1 = DBASE_BLKS + "wsb_1x1_dmg1.png";
    public static final String WSB_1X1_DMG2 = DBASE_BLKS + "wsb_1x1_dmg2.png";
    public static final String WSB_1X1_DMG3 = DBASE_BLKS + "wsb_1x1_dmg3.png";
    public static final String GSB_1X1_DMG0 = DBASE_BLKS + "gsb_1x1_dmg0.png";
    public static final String GSB_1X1_DMG1 = DBASE_BLKS + "gsb_1x1_dmg1.png";
    public static final String GSB_1X1_DMG2 = DBASE_BLKS + "gsb_1x1_dmg2.png";
    public static final String GSB_1X1_DMG3 = DBASE_BLKS + "gsb_1x1_dmg3.png";
    public static final String RSB_1X1_DMG0 = DBASE_BLKS + "rsb_1x1_dmg0.png";
    public static final String RSB_1X1_DMG1 = DBASE_BLKS + "rsb_1x1_dmg1.png";
    public static final String RSB_1X1_DMG2 = DBASE_BLKS + "rsb_1x1_dmg2.png";
    public static final String RSB_1X1_DMG3 = DBASE_BLKS + "rsb_1x1_dmg3.png";

    /**
     * The 2X sizes follow, 2X4 and then 2X2. The order of declaration has no effect on any value,
     * since each is built only from literals and DBASE_BLKS.
     */
    public static final String WSB_2X4_DMG0 = DBASE_BLKS + "wsb_2x4_dmg0.png";
    public static final String WSB_2X4_DMG1 = DBASE_BLKS + "wsb_2x4_dmg1.png";
    public static final String WSB_2X4_DMG2 = DBASE_BLKS + "wsb_2x4_dmg2.png";
    public static final String WSB_2X4_DMG3 = DBASE_BLKS + "wsb_2x4_dmg3.png";
    public static final String GSB_2X4_DMG0 = DBASE_BLKS + "gsb_2x4_dmg0.png";
    public static final String GSB_2X4_DMG1 = DBASE_BLKS + "gsb_2x4_dmg1.png";
    public static final String GSB_2X4_DMG2 = DBASE_BLKS + "gsb_2x4_dmg2.png";
    public static final String GSB_2X4_DMG3 = DBASE_BLKS + "gsb_2x4_dmg3.png";
    public static final String RSB_2X4_DMG0 = DBASE_BLKS + "rsb_2x4_dmg0.png";
    public static final String RSB_2X4_DMG1 = DBASE_BLKS + "rsb_2x4_dmg1.png";
    public static final String RSB_2X4_DMG2 = DBASE_BLKS + "rsb_2x4_dmg2.png";
    public static final String RSB_2X4_DMG3 = DBASE_BLKS + "rsb_2x4_dmg3.png";

    /**
     * Size 2X2 closes the block set, again with three prefixes and DMG0 to DMG3.
     */
    public static final String WSB_2X2_DMG0 = DBASE_BLKS + "wsb_2x2_dmg0.png";
    public static final String WSB_2X2_DMG1 = DBASE_BLKS + "wsb_2x2_dmg1.png";
    public static final String WSB_2X2_DMG2 = DBASE_BLKS + "wsb_2x2_dmg2.png";
    public static final String WSB_2X2_DMG3 = DBASE_BLKS + "wsb_2x2_dmg3.png";
    public static final String GSB_2X2_DMG0 = DBASE_BLKS + "gsb_2x2_dmg0.png";
    public static final String GSB_2X2_DMG1 = DBASE_BLKS + "gsb_2x2_dmg1.png";
    public static final String GSB_2X2_DMG2 = DBASE_BLKS + "gsb_2x2_dmg2.png";
    public static final String GSB_2X2_DMG3 = DBASE_BLKS + "gsb_2x2_dmg3.png";
    public static final String RSB_2X2_DMG0 = DBASE_BLKS + "rsb_2x2_dmg0.png";
    public static final String RSB_2X2_DMG1 = DBASE_BLKS + "rsb_2x2_dmg1.png";
    public static final String RSB_2X2_DMG2 = DBASE_BLKS + "rsb_2x2_dmg2.png";
    public static final String RSB_2X2_DMG3 = DBASE_BLKS + "rsb_2x2_dmg3.png";

    /**
     * The birds folder, used by every bird image and the egg.
     */
    public static final String DBASE_BIRDS = "game/images/birds/";

    /**
     * Each of the three bird colors has one still image plus three FLY images numbered 0 to 2.
     * Like the DMG images, these start at 0, where the two-digit numbered files above start at 01.
     */
    public static final String BIRD_RED = DBASE_BIRDS + "bird_red.png";
    public static final String BIRD_RED_FLY_0 = DBASE_BIRDS + "bird_red_fly_0.png";
    public static final String BIRD_RED_FLY_1 = DBASE_BIRDS + "bird_red_fly_1.png";
    public static final String BIRD_RED_FLY_2 = DBASE_BIRDS + "bird_red_fly_2.png";

    /**
     * Same four-image layout as the red set.
     */
    public static final String BIRD_YELLOW = DBASE_BIRDS + "bird_yellow.png";
    public static final String BIRD_YELLOW_FLY_0 = DBASE_BIRDS + "bird_yellow_fly_0.png";
    public static final String BIRD_YELLOW_FLY_1 = DBASE_BIRDS + "bird_yellow_fly_1.png";
    public static final String BIRD_YELLOW_FLY_2 = DBASE_BIRDS + "bird_yellow_fly_2.png";

    /**
     * Same four-image layout as the red set.
     */
    public static final String BIRD_BLUE = DBASE_BIRDS + "bird_blue.png";
    public static final String BIRD_BLUE_FLY_0 = DBASE_BIRDS + "bird_blue_fly_0.png";
    public static final String BIRD_BLUE_FLY_1 = DBASE_BIRDS + "bird_blue_fly_1.png";
    public static final String BIRD_BLUE_FLY_2 = DBASE_BIRDS + "bird_blue_fly_2.png";

    /**
     * EGG is in the birds folder and has no numbered forms.
     */
    public static final String EGG = DBASE_BIRDS + "egg.png";

    /**
     * The pigs folder, with two images.
     */
    public static final String DBASE_PIGS = "game/images/pigs/";
    
    /**
     * One image for each of two pig states, with no numbered forms.
     */
    public static final String PIG_ALIVE = DBASE_PIGS + "pig_alive.png";
    public static final String PIG_IMPACTED = DBASE_PIGS + "pig_impacted.png";

}
