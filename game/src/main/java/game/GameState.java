package game;

import game.zones.Level;
import game.zones.Zone;
import game.zones.z3.Zone3;
import game.zones.z4.Zone4;

import java.util.ArrayList;
import java.util.HashSet;

import media.sound.SoundPlayer;

import physics.d2d.common.MathUtils.Vec2;
import physics.d2d.dynamics.World;

/**
 * The state of the run: the physics world, the music, the zones, what is selected and the
 * player's progress (the levels completed and the eggs broken).
 */
public class GameState {

    public static final World WORLD = new World(new Vec2(0f, -10f), 10);
    public static final SoundPlayer BG_SOUND = new SoundPlayer();
    public static final ArrayList<Zone> ZONES = new ArrayList<>();

    private static final HashSet<Level> COMPLETED_LEVELS = new HashSet<>();
    private static final HashSet<String> BROKEN_EGGS = new HashSet<>();
    private static int selectedZone = 0;
    private static Level currentLevel;

    public static void createZones() {
        ZONES.add(new Zone3());
        ZONES.add(new Zone4());
        ZONES.forEach(Zone::createZone);
    }

    public static void selectZone(int i) {
        selectedZone = i;
    }

    public static int getSelectedZoneIndex() {
        return selectedZone;
    }

    /**
     * Starts level i of the selected zone; it becomes the level being played.
     */
    public static void selectLevelAtSelectedZone(int i) {
        currentLevel = ZONES.get(selectedZone).LEVELS.get(i);
        currentLevel.start();
    }

    public static Level getCurrentLevel() {
        return currentLevel;
    }

    /**
     * Level 0 is always open and level i+1 opens when level i is completed; with all open, the
     * zone's level count.
     */
    public static int getFirstLockedLevelAtSelectedZone() {
        ArrayList<Level> levels = ZONES.get(selectedZone).LEVELS;
        for (int i = 1; i < levels.size(); i++)
            if (!COMPLETED_LEVELS.contains(levels.get(i - 1)))
                return i;
        return levels.size();
    }

    /**
     * Zone 0 is always open; zone i opens once enough of zone i-1's eggs are broken.
     */
    public static boolean isZoneOpen(int i) {
        if (i == 0)
            return true;
        Zone before = ZONES.get(i - 1);
        long broken = before.LEVELS.stream().flatMap(l -> l.EGGS.stream()).filter(e -> BROKEN_EGGS.contains(e.NAME)).count();
        return broken >= before.numberOfEggsToCompleteZone;
    }

    public static void completeLevel(Level level) {
        COMPLETED_LEVELS.add(level);
    }

    public static void breakEgg(String name) {
        BROKEN_EGGS.add(name);
    }

    /**
     * 1 to 10: one more than the levels completed.
     */
    public static int getPlayerLevel() {
        return Math.min(10, 1 + COMPLETED_LEVELS.size());
    }
}
