/*
 * Names the audio files of the game as relative path strings, each built by appending a file name
 * to one of two base folders. Changing a folder means editing only its base string.
 */
package game.dir;

public class SoundsDir {

    // The base directory
    public static final String DBASE_MUSIC = "game/audio/music/";

    public static final String TITLE = DBASE_MUSIC + "title.wav";
    public static final String AMBIENT_Z1 = DBASE_MUSIC + "ambient_z1.wav";

    // The base directory
    public static final String DBASE_SFX = "game/audio/sfx/";
    
    /**
     * Each value is a compile-time constant, so Java copies its text into the classes that read
     * it, and those classes must be recompiled after it changes.
     */
    public static final String BIRD_DEAD_01 = DBASE_SFX + "bird_dead_01.wav";
    public static final String EGG_BREAK_01 = DBASE_SFX + "egg_break_01.wav";
    public static final String PIG_COLLISION = DBASE_SFX + "pig_collision.wav";
    public static final String PIG_LAUNCH = DBASE_SFX + "pig_launch.wav";

    public static final String LV_COMP = DBASE_SFX + "lv_comp.wav";
    public static final String LV_FAIL = DBASE_SFX + "lv_fail.wav";

    public static final String WOOD_DMG_01 = DBASE_SFX + "wood_dmg_01.wav";
    public static final String GLASS_DMG_01 = DBASE_SFX + "glass_dmg_01.wav";
    public static final String ROCK_DMG_01 = DBASE_SFX + "rock_dmg_01.wav";

}
